package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A running service of a guest process as that process reports it, carried to the server and back
 * to a guest as the platform's RunningServiceInfo.
 */
public class RunningServiceInfoEx implements Parcelable {
    public static final Parcelable.Creator<RunningServiceInfoEx> CREATOR = new Parcelable.Creator<RunningServiceInfoEx>() {
        @Override
        public RunningServiceInfoEx createFromParcel(Parcel in) {
            return new RunningServiceInfoEx(in);
        }

        @Override
        public RunningServiceInfoEx[] newArray(int size) {
            return new RunningServiceInfoEx[size];
        }
    };
    public ActivityManager.RunningServiceInfo info;

    public RunningServiceInfoEx(ActivityManager.RunningServiceInfo info) {
        this.info = info;
    }

    protected RunningServiceInfoEx(Parcel in) {
        this.info = ActivityManager.RunningServiceInfo.CREATOR.createFromParcel(in);
    }

    public ActivityManager.RunningServiceInfo toRunningServiceInfo() {
        return this.info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        this.info.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
