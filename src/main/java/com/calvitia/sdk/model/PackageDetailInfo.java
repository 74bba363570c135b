/*
 * Parcelable record of one installed package: its name, platform PackageInfo, file paths, and
 * install and update times. The parcel starts with an int version and then the fields in a fixed
 * order, with PackageInfo written inline through its own writeToParcel and read back through its
 * CREATOR. The Parcel constructor, readFromParcel and writeToParcel share that order, so a change
 * to one must be made in all three.
 */
package com.calvitia.sdk.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

public class PackageDetailInfo implements Parcelable {
    @SuppressWarnings("FieldCanBeLocal")
    private static final int DEFAULT_VERSION = 1;
    @SuppressWarnings("FieldCanBeLocal")
    private int version = DEFAULT_VERSION;

    public String packageName;
    public PackageInfo packageInfo;
    public String apkPath;
    public String odexPath;
    public String sharedLibPath;
    public long installTime;
    public long updateTime;

    public PackageDetailInfo() {
    }

    protected PackageDetailInfo(Parcel in) {
        this.version = in.readInt();
        this.packageName = in.readString();
        // Consumes the bytes that PackageInfo.writeToParcel produced, leaving the parcel
        // positioned at apkPath.
        this.packageInfo = PackageInfo.CREATOR.createFromParcel(in);
        this.apkPath = in.readString();
        this.odexPath = in.readString();
        this.sharedLibPath = in.readString();
        this.installTime = in.readLong();
        this.updateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.packageName);
        // Written without a null marker, so packageInfo must be set before writing; the reader
        // expects its data right after the package name.
        this.packageInfo.writeToParcel(dest, flags);
        dest.writeString(this.apkPath);
        dest.writeString(this.odexPath);
        dest.writeString(this.sharedLibPath);
        dest.writeLong(this.installTime);
        dest.writeLong(this.updateTime);
    }

    public void readFromParcel(Parcel source) {
        this.version = source.readInt();
        this.packageName = source.readString();
        this.packageInfo = PackageInfo.CREATOR.createFromParcel(source);
        this.apkPath = source.readString();
        this.odexPath = source.readString();
        this.sharedLibPath = source.readString();
        this.installTime = source.readLong();
        this.updateTime = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageDetailInfo> CREATOR = new Creator<PackageDetailInfo>() {
        public PackageDetailInfo readInstance(Parcel source) {
            return new PackageDetailInfo(source);
        }

        @Override
        public PackageDetailInfo createFromParcel(Parcel source) {
            return readInstance(source);
        }

        public PackageDetailInfo[] newArrayOf(int size) {
            return new PackageDetailInfo[size];
        }

        @Override
        public PackageDetailInfo[] newArray(int size) {
            return newArrayOf(size);
        }
    };

}
