/*
 * Holds three per-user flags for a package, defaulting to installed and visible with notLaunched
 * false, and converts them to and from JSON and Android Parcels. The Parcel form is one byte per
 * flag in the fixed order installed, hidden, notLaunched, and both readFromParcel and the Parcel
 * constructor read back in that same order.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.model.JSONModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageUserStateEx implements Parcelable, JSONModel {

    public static final int VERSION = 1;

    public boolean installed;
    public boolean hidden;
    public boolean notLaunched;

    public PackageUserStateEx() {
        this.installed = true;
        this.hidden = false;
        this.notLaunched = false;
    }

    @Override
    public void fromJson(JSONObject jobj) throws JSONException {
        // Missing keys fall back to the same defaults as the constructor
        installed = jobj.optBoolean("installed", true);
        hidden = jobj.optBoolean("hidden", false);
        notLaunched = jobj.optBoolean("notLaunched", false);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // put is used instead of putOpt, so all three keys are always present in the output.
        json.put("installed", installed);
        json.put("hidden", hidden);
        json.put("notLaunched", notLaunched);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in readFromParcel and the Parcel
        // constructor, or the flags come back swapped.
        dest.writeByte(installed ? (byte) 1 : (byte) 0);
        dest.writeByte(hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(notLaunched ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        // Any nonzero byte reads as true.
        installed = source.readByte() != 0;
        hidden = source.readByte() != 0;
        notLaunched = source.readByte() != 0;
    }

    protected PackageUserStateEx(Parcel in) {
        this.installed = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.notLaunched = in.readByte() != 0;
    }

    /**
     * createFromParcel and newArray only delegate to the two helper methods, which build a state
     * from the Parcel and allocate an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PackageUserStateEx> CREATOR = new Parcelable.Creator<PackageUserStateEx>() {
        @Override
        public PackageUserStateEx createFromParcel(Parcel source) {
            return createState(source);
        }

        public PackageUserStateEx createState(Parcel parcel) {
            return new PackageUserStateEx(parcel);
        }

        @Override
        public PackageUserStateEx[] newArray(int size) {
            return createStateArray(size);
        }

        public PackageUserStateEx[] createStateArray(int size) {
            return new PackageUserStateEx[size];
        }
    };
}
