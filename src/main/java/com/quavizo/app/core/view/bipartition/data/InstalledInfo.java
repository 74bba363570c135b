/*
 * A plain mutable record for one installed app: name, package name, size and version name, plus UI
 * state such as a loaded icon, a selection flag, a category and a priority. Nothing in it computes
 * anything, and callers set and read the fields directly.
 */
package com.quavizo.app.core.view.bipartition.data;

import android.graphics.drawable.Drawable;

public class InstalledInfo {
    private String name;
    private String packageName;
    private long size;
    private String versionName;
    /**
     * Marked transient so Java serialization skips the Drawable; an instance restored that way has
     * a null icon, and the icon must be set again.
     */
    private transient Drawable icon;
    /**
     * Defaults to false, and priority defaults to 0, until a setter runs.
     */
    private boolean selected;
    private String category;
    private int priority;

    public InstalledInfo() {
    }

    /**
     * Leaves icon, selected, category and priority at their defaults.
     */
    public InstalledInfo(String name, String packageName, long size, String versionName) {
        this.name = name;
        this.packageName = packageName;
        this.size = size;
        this.versionName = versionName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
