package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.pm.DataLoaderParams;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of a guest app's install session, taken from the platform's
 * PackageInstaller.SessionParams, in a form the virtual installer can carry across the binder.
 */
public class SessionParams implements Parcelable {
    public static final Parcelable.Creator<SessionParams> CREATOR = new Parcelable.Creator<SessionParams>() {
        @Override
        public SessionParams createFromParcel(Parcel in) {
            return new SessionParams(in);
        }

        @Override
        public SessionParams[] newArray(int size) {
            return new SessionParams[size];
        }
    };
    public int mode;
    public int installFlags;
    public int installLocation;
    public long sizeBytes;
    public String appPackageName;
    public Bitmap appIcon;
    public String appLabel;
    public String abiOverride;
    public String volumeUuid;
    public boolean isMultiPackage;
    public boolean isStaged;
    /** The data loader type (DataLoaderType), 0 when the session has no data loader. */
    public int format;
    public DataLoaderParams dataLoaderParams;
    /** Directory, beside the session's stage directory, that holds the sessions' app metadata. */
    public String metadataDirName = "metadata";

    public SessionParams(int mode) {
        this.mode = mode;
    }

    protected SessionParams(Parcel in) {
        this.mode = in.readInt();
        this.installFlags = in.readInt();
        this.installLocation = in.readInt();
        this.sizeBytes = in.readLong();
        this.appPackageName = in.readString();
        this.appIcon = in.readParcelable(Bitmap.class.getClassLoader());
        this.appLabel = in.readString();
        this.abiOverride = in.readString();
        this.volumeUuid = in.readString();
        this.isMultiPackage = in.readInt() != 0;
        this.isStaged = in.readInt() != 0;
        this.format = in.readInt();
        this.metadataDirName = in.readString();
    }

    public static SessionParams fromSessionParams(PackageInstaller.SessionParams params) {
        SessionParams result = new SessionParams(params.mode);
        result.installFlags = params.installFlags;
        result.installLocation = params.installLocation;
        result.sizeBytes = params.sizeBytes;
        result.appPackageName = params.appPackageName;
        result.appIcon = params.appIcon;
        result.appLabel = params.appLabel;
        result.abiOverride = params.abiOverride;
        result.volumeUuid = params.volumeUuid;
        result.isMultiPackage = params.isMultiPackage;
        result.isStaged = params.isStaged;
        result.dataLoaderParams = params.dataLoaderParams;
        result.format = params.dataLoaderParams != null ? params.dataLoaderParams.getType() : 0;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeInt(this.installFlags);
        dest.writeInt(this.installLocation);
        dest.writeLong(this.sizeBytes);
        dest.writeString(this.appPackageName);
        dest.writeParcelable(this.appIcon, flags);
        dest.writeString(this.appLabel);
        dest.writeString(this.abiOverride);
        dest.writeString(this.volumeUuid);
        dest.writeInt(this.isMultiPackage ? 1 : 0);
        dest.writeInt(this.isStaged ? 1 : 0);
        dest.writeInt(this.format);
        dest.writeString(this.metadataDirName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
