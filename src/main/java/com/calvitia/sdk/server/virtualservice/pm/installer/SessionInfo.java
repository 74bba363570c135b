package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of one virtual install session, as PackageInstallerSession reports it; a guest sees it
 * as the platform's PackageInstaller.SessionInfo.
 */
public class SessionInfo implements Parcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
    public int sessionId;
    public String installerPackageName;
    public String resolvedBaseCodePath;
    public float progress;
    public boolean sealed;
    public boolean active;
    public int mode;
    public int installLocation;
    public String appPackageName;
    public Bitmap appIcon;
    public CharSequence appLabel;
    public int parentSessionId;
    public boolean isStaged;
    public boolean isMultiPackage;
    public boolean isCommitted;
    public int[] childSessionIds;

    public SessionInfo() {
    }

    protected SessionInfo(Parcel in) {
        this.sessionId = in.readInt();
        this.installerPackageName = in.readString();
        this.resolvedBaseCodePath = in.readString();
        this.progress = in.readFloat();
        this.sealed = in.readInt() != 0;
        this.active = in.readInt() != 0;
        this.mode = in.readInt();
        this.installLocation = in.readInt();
        this.appPackageName = in.readString();
        this.appIcon = in.readParcelable(Bitmap.class.getClassLoader());
        this.appLabel = in.readString();
        this.parentSessionId = in.readInt();
        this.isStaged = in.readInt() != 0;
        this.isMultiPackage = in.readInt() != 0;
        this.isCommitted = in.readInt() != 0;
        this.childSessionIds = in.createIntArray();
    }

    public PackageInstaller.SessionInfo toSessionInfo() {
        PackageInstaller.SessionInfo info = new PackageInstaller.SessionInfo();
        info.sessionId = this.sessionId;
        info.installerPackageName = this.installerPackageName;
        info.resolvedBaseCodePath = this.resolvedBaseCodePath;
        info.progress = this.progress;
        info.sealed = this.sealed;
        info.active = this.active;
        info.mode = this.mode;
        info.installLocation = this.installLocation;
        info.appPackageName = this.appPackageName;
        info.appIcon = this.appIcon;
        info.appLabel = this.appLabel;
        info.parentSessionId = this.parentSessionId;
        info.isStaged = this.isStaged;
        info.isMultiPackage = this.isMultiPackage;
        info.isCommitted = this.isCommitted;
        info.childSessionIds = this.childSessionIds;
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sessionId);
        dest.writeString(this.installerPackageName);
        dest.writeString(this.resolvedBaseCodePath);
        dest.writeFloat(this.progress);
        dest.writeInt(this.sealed ? 1 : 0);
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.mode);
        dest.writeInt(this.installLocation);
        dest.writeString(this.appPackageName);
        dest.writeParcelable(this.appIcon, flags);
        dest.writeString(this.appLabel != null ? this.appLabel.toString() : null);
        dest.writeInt(this.parentSessionId);
        dest.writeInt(this.isStaged ? 1 : 0);
        dest.writeInt(this.isMultiPackage ? 1 : 0);
        dest.writeInt(this.isCommitted ? 1 : 0);
        dest.writeIntArray(this.childSessionIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
