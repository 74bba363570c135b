package com.quavizo.app.core.data.model.mainpage;

/**
 * A row of tag words on the main game page.
 */
public class GameTagVo {
    private String[] tags;

    public String[] getTags() {
        return tags;
    }
}
