package com.calvitia.sdk.server.virtualservice.am;

import android.app.PendingIntent;
import android.content.IIntentSender;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a guest app asked for when it created a PendingIntent: its package, the intent, the sender's
 * token, the sender type (ActivityManager.INTENT_SENDER_*), the user and the flags.
 */
public class IntentSenderData implements Parcelable {
    public static final Parcelable.Creator<IntentSenderData> CREATOR = new Parcelable.Creator<IntentSenderData>() {
        @Override
        public IntentSenderData createFromParcel(Parcel in) {
            return new IntentSenderData(in);
        }

        @Override
        public IntentSenderData[] newArray(int size) {
            return new IntentSenderData[size];
        }
    };
    public String packageName;
    public Intent intent;
    public IBinder token;
    public int type;
    public int userId;
    public int flags;

    public IntentSenderData(String packageName, Intent intent, IBinder token, int type, int userId, int flags) {
        this.packageName = packageName;
        this.intent = intent;
        this.token = token;
        this.type = type;
        this.userId = userId;
        this.flags = flags;
    }

    protected IntentSenderData(Parcel in) {
        this.packageName = in.readString();
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.token = in.readStrongBinder();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.flags = in.readInt();
    }

    /**
     * The PendingIntent around a sender's binder.
     */
    public static PendingIntent getPendingIntent(IBinder sender) {
        if (sender == null) {
            return null;
        }
        return new PendingIntent(IIntentSender.Stub.asInterface(sender));
    }

    /**
     * Takes the newer record's values; the token stays this record's.
     */
    public void update(IntentSenderData other) {
        this.packageName = other.packageName;
        this.intent = other.intent;
        this.type = other.type;
        this.userId = other.userId;
        this.flags = other.flags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeParcelable(this.intent, flags);
        dest.writeStrongBinder(this.token);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeInt(this.flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
