package com.quavizo.app.core.card_banner.vo;

/**
 * One card of the carousel: its image and two titles.
 */
public class ImageData {

    private Object image;
    private String mainTitle;
    private String subtitle;

    public ImageData(Object image, String mainTitle, String subtitle) {
        this.image = image;
        this.mainTitle = mainTitle;
        this.subtitle = subtitle;
    }

    public Object getImage() {
        return image;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
