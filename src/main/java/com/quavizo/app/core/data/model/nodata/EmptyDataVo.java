package com.quavizo.app.core.data.model.nodata;

/**
 * The row a list shows when it has nothing: an image (a mipmap id, 0 for the default).
 */
public class EmptyDataVo {

    private int res;

    public EmptyDataVo() {
    }

    public EmptyDataVo(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}
