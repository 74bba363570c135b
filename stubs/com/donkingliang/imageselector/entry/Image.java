package com.donkingliang.imageselector.entry;

import java.io.Serializable;

/**
 * Stand-in for ImageSelector's image entry (com.donkingliang:ImageSelector, not served), with the
 * shortened setter names the app calls: a(int) the type, a(String) the path, c(String) the
 * path of the full-size picture.
 */
public class Image implements Serializable {

    private int type;
    private String path;
    private String originalPath;

    public void a(int type) {
        this.type = type;
    }

    public void a(String path) {
        this.path = path;
    }

    public void c(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
