/*
 * Holds a file's name, path, modified-time text and modified time as a long, and can be passed in
 * a Parcel. writeToParcel writes the three strings and then the long, and createFromParcel reads
 * them back in that same order, so the two must change together.
 */
package com.fennono.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class VideoModel(
    val fileName: String,
    val filePath: String,
    val lastModified: String,
    val lastModifiedTime: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoModel> {

        override fun createFromParcel(parcel: Parcel): VideoModel {
            // Any null string read back becomes an empty string, so the non-null fields never hold
            // null.
            return VideoModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(lastModified)
        parcel.writeLong(lastModifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
