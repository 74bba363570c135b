/*
 * Carries one app's label, package name, icon URL, size and version name between Android
 * components through a Parcel. writeToParcel, the Parcel constructor that CREATOR calls, and
 * readFromParcel all use one field order: label, package name, size, version name, icon URL. A
 * change to any one of them must be made to all three. Otherwise the fields read back shifted, or
 * a long is read where a string was written.
 */
package com.quavizo.app.core.view.bipartition.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppItem implements Parcelable {
    private String label;
    private String packageName;
    private String iconUrl;
    /**
     * Size is written with writeLong and read with readLong; its unit is not set in this class.
     */
    private long size;
    private String versionName;

    /**
     * Android looks up this static CREATOR field to rebuild AppItem objects from a Parcel, and it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<AppItem> CREATOR = new Creator<AppItem>() {
        @Override
        public AppItem createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return new AppItem[size];
        }
    };

    /**
     * The empty constructor leaves the strings null and size 0; writeString accepts null, so such
     * an item can still be parcelled.
     */
    public AppItem() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.packageName);
        dest.writeLong(this.size);
        dest.writeString(this.versionName);
        dest.writeString(this.iconUrl);
    }

    /**
     * Refills an existing instance in place, reading in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.label = source.readString();
        this.packageName = source.readString();
        this.size = source.readLong();
        this.versionName = source.readString();
        this.iconUrl = source.readString();
    }

    protected AppItem(Parcel in) {
        this.label = in.readString();
        this.packageName = in.readString();
        this.size = in.readLong();
        this.versionName = in.readString();
        this.iconUrl = in.readString();
    }
}
