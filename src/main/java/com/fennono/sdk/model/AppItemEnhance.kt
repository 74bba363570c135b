/*
 * Parcelable record of an installed app's flags, update time, paths, names, version and icon URIs,
 * for passing between Android components. The parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package com.fennono.sdk.model

import android.os.Parcel
import android.os.Parcelable

public data class AppItemEnhance(
    public var isExt32:Boolean = false,
    public var isOverride:Boolean = false,
    public var lastUpdateTime:Long = 0L,
    public var apkPath:String = "",
    public var appName:String = "",
    public var packageName:String = "",
    public var versionCode:Long = 0L,
    public var versionName:String = "",
    public var iconUri:String = "",
    public var iconExtUri:String = "",
):Parcelable {
    /**
     * Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true; a null string
     * read from the parcel becomes an empty string.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    /**
     * Adding, removing or reordering a write here needs the same change in the parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeByte(if (isExt32) 1.toByte() else 0.toByte())
            writeByte(if (isOverride) 1.toByte() else 0.toByte())
            writeLong(lastUpdateTime)
            writeString(apkPath)
            writeString(appName)
            writeString(packageName)
            writeLong(versionCode)
            writeString(versionName)
            writeString(iconUri)
            writeString(iconExtUri)
        }

    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        return "com.fennono.sdk.model.AppItemEnhance(isExt32=$isExt32, isOverride=$isOverride, lastUpdateTime=$lastUpdateTime, apkPath=$apkPath, appName=$appName, packageName=$packageName, versionCode=$versionCode, versionName=$versionName, iconUri=$iconUri, iconExtUri=$iconExtUri)"
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild the object.
     */
    public companion object CREATOR : Parcelable.Creator<AppItemEnhance> {
        override fun createFromParcel(parcel: Parcel): AppItemEnhance {
            return AppItemEnhance(parcel)
        }

        override fun newArray(size: Int): Array<AppItemEnhance?> {
            return arrayOfNulls(size)
        }
    }
}
