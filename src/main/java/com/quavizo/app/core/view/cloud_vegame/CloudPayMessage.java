package com.quavizo.app.core.view.cloud_vegame;

import org.litepal.crud.LitePalSupport;

/**
 * A pay page URL a cloud game asked the app to open; kept so that the same URL opens only once.
 */
public class CloudPayMessage extends LitePalSupport {

    private String url;

    public CloudPayMessage() {
    }

    public CloudPayMessage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
