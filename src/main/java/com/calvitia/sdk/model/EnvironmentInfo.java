/*
 * Holds eight directory paths as public, possibly null strings: app, data, external data, obb and
 * media, plus their sdcard counterparts. It carries them across JSON and Parcel. fromJson reads
 * each key through JSONModel.getStringOrNull. toJson writes each one with putOpt, which adds no
 * key for a null value. The Parcel constructor, readFromParcel and writeToParcel all handle the
 * fields in the same fixed order.
 */
package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentInfo implements Parcelable, JSONModel {
    public String dataAppDir;
    public String dataDir;
    public String externalDataDir;
    public String externalObbDir;
    public String externalMediaDir;
    public String sdcardExternalDataDir;
    public String sdcardExternalObbDir;
    public String sdcardExternalMediaDir;

    public static final Creator<EnvironmentInfo> CREATOR = new Creator<EnvironmentInfo>() {
        @Override
        public EnvironmentInfo createFromParcel(Parcel source) {
            return new EnvironmentInfo(source);
        }

        @Override
        public EnvironmentInfo[] newArray(int size) {
            return new EnvironmentInfo[size];
        }
    };

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // A null JSONObject is ignored and leaves every field as it was. A non-null object assigns
        // all eight fields, whichever keys it actually holds.
        if (jsonObject != null) {
            this.dataAppDir = JSONModel.getStringOrNull(jsonObject, "dataAppDir");
            this.dataDir = JSONModel.getStringOrNull(jsonObject, "dataDir");
            this.externalDataDir = JSONModel.getStringOrNull(jsonObject, "externalDataDir");
            this.externalObbDir = JSONModel.getStringOrNull(jsonObject, "externalObbDir");
            this.externalMediaDir = JSONModel.getStringOrNull(jsonObject, "externalMediaDir");
            this.sdcardExternalDataDir = JSONModel.getStringOrNull(jsonObject, "sdcardExternalDataDir");
            this.sdcardExternalObbDir = JSONModel.getStringOrNull(jsonObject, "sdcardExternalObbDir");
            this.sdcardExternalMediaDir = JSONModel.getStringOrNull(jsonObject, "sdcardExternalMediaDir");
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // putOpt skips a null value, so a path that is null produces no key in the output.
        jsonObject.putOpt("dataAppDir", this.dataAppDir);
        jsonObject.putOpt("dataDir", this.dataDir);
        jsonObject.putOpt("externalDataDir", this.externalDataDir);
        jsonObject.putOpt("externalObbDir", this.externalObbDir);
        jsonObject.putOpt("externalMediaDir", this.externalMediaDir);
        jsonObject.putOpt("sdcardExternalDataDir", this.sdcardExternalDataDir);
        jsonObject.putOpt("sdcardExternalObbDir", this.sdcardExternalObbDir);
        jsonObject.putOpt("sdcardExternalMediaDir", this.sdcardExternalMediaDir);
        return jsonObject;
    }

    /**
     * Leaves every path null until fromJson, readFromParcel or direct assignment fills it.
     */
    public EnvironmentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset paths survive the
        // round trip. The order here must match both readers below.
        dest.writeString(this.dataAppDir);
        dest.writeString(this.dataDir);
        dest.writeString(this.externalDataDir);
        dest.writeString(this.externalObbDir);
        dest.writeString(this.externalMediaDir);
        dest.writeString(this.sdcardExternalDataDir);
        dest.writeString(this.sdcardExternalObbDir);
        dest.writeString(this.sdcardExternalMediaDir);
    }

    /**
     * Refills this instance in the same order writeToParcel used.
     */
    public void readFromParcel(Parcel source) {
        this.dataAppDir = source.readString();
        this.dataDir = source.readString();
        this.externalDataDir = source.readString();
        this.externalObbDir = source.readString();
        this.externalMediaDir = source.readString();
        this.sdcardExternalDataDir = source.readString();
        this.sdcardExternalObbDir = source.readString();
        this.sdcardExternalMediaDir = source.readString();
    }

    /**
     * Used by CREATOR, and reads the same sequence as readFromParcel.
     */
    protected EnvironmentInfo(Parcel in) {
        this.dataAppDir = in.readString();
        this.dataDir = in.readString();
        this.externalDataDir = in.readString();
        this.externalObbDir = in.readString();
        this.externalMediaDir = in.readString();
        this.sdcardExternalDataDir = in.readString();
        this.sdcardExternalObbDir = in.readString();
        this.sdcardExternalMediaDir = in.readString();
    }
}
