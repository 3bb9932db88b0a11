package com.media.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * What one picker session allows. aspectRatio is the highest height-to-width ratio (below 1: no
 * limit); returnImmediately returns on the first tap, returnMode 0 then closes the picker, 1 keeps it
 * open.
 */
class PickerConfig(
    val maxCount: Int = 9,
    val spanCount: Int = 3,
    val singleSelect: Boolean = false,
    val aspectRatio: Float = 0f,
    val returnImmediately: Boolean = false,
    val returnMode: Int = 0,
    val clickMode: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxCount)
        dest.writeInt(spanCount)
        dest.writeInt(if (singleSelect) 1 else 0)
        dest.writeFloat(aspectRatio)
        dest.writeInt(if (returnImmediately) 1 else 0)
        dest.writeInt(returnMode)
        dest.writeInt(clickMode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PickerConfig> {
        override fun createFromParcel(source: Parcel) = PickerConfig(
            source.readInt(), source.readInt(), source.readInt() == 1, source.readFloat(),
            source.readInt() == 1, source.readInt(), source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PickerConfig>(size)
    }
}
