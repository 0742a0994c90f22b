/*
 * Carries the chart type, axis configuration and data points. It parcels them in sequence as the
 * type name, the configuration, the point count and then each point.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

data class ChartBody(
    val chartType: ChartType,
    val configuration: Configuration,
    val dataObjects: List<DataObject>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum constant name, such as BAR, not the server string, so the reader uses
        // valueOf instead of ChartType.parse.
        out.writeString(chartType.name)
        configuration.writeToParcel(out, flags)
        out.writeInt(dataObjects.size)
        dataObjects.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChartBody> {
        override fun createFromParcel(parcel: Parcel): ChartBody = ChartBody(
            ChartType.valueOf(parcel.readString()!!),
            Configuration.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<DataObject>(size).also {
                    // Appending at the index equal to the counter keeps the points in their
                    // written order.
                    repeat(size) { index ->
                        it.add(index, (DataObject.createFromParcel(parcel)))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<ChartBody?> = arrayOfNulls(size)
    }
}
