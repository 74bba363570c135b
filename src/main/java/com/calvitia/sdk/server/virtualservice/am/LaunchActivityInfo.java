package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The launcher activity of a virtual package with the intent that starts it.
 */
public class LaunchActivityInfo implements Parcelable {
    public static final Parcelable.Creator<LaunchActivityInfo> CREATOR = new Parcelable.Creator<LaunchActivityInfo>() {
        @Override
        public LaunchActivityInfo createFromParcel(Parcel in) {
            return new LaunchActivityInfo(in);
        }

        @Override
        public LaunchActivityInfo[] newArray(int size) {
            return new LaunchActivityInfo[size];
        }
    };
    public ActivityInfo activityInfo;
    public Intent intent;

    public LaunchActivityInfo(ActivityInfo activityInfo, Intent intent) {
        this.activityInfo = activityInfo;
        this.intent = intent;
    }

    protected LaunchActivityInfo(Parcel in) {
        this.activityInfo = in.readParcelable(ActivityInfo.class.getClassLoader());
        this.intent = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.activityInfo, flags);
        dest.writeParcelable(this.intent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
