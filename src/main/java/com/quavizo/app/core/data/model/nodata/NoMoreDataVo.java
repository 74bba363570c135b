package com.quavizo.app.core.data.model.nodata;

/**
 * The footer row of a list that has no more pages.
 */
public class NoMoreDataVo {
    /** The footer's text. */
    public String msg;
}
