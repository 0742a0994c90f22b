/*
 * Holds a single chart as chat block content and moves it through a Parcel. The writer puts the id
 * and a 0/1 emotion flag, adds the enum name when an emotion is present, then passes the parcel to
 * Chart. The reader consumes the same sequence, so Chart's fields must directly follow the emotion
 * data.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class AiChatChartContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val chart: Chart
) : AiChatBlock.Content {
    override fun describeContents(): Int = 0

    override val isValid: Boolean get() = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // 0 means no emotion; 1 means an enum name string follows, which the reader restores with
        // valueOf.
        if (emotionType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(emotionType.name)
        }
        chart.writeToParcel(out, flags)
    }

    override val asJsonForDebug: String get() {
        val stringBuilder = StringBuilder()
        stringBuilder
            .append("{ ")
            .append("\"" + this.javaClass.simpleName + "\" : {")
            .append("\"id\": " + id + ", ")
            .append("\"emotionType\": \"" + (emotionType?.type ?: "") + "\", ")
            .append("\"isValid\": " + isValid + ", ")
            .append(" }")
            .append(" }")
        return stringBuilder.toString()
    }

    companion object CREATOR : Parcelable.Creator<AiChatChartContent> {
        override fun createFromParcel(parcel: Parcel): AiChatChartContent {
            val id = parcel.readInt()
            val emotionType = if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(
                parcel.readString()!!
            )
            // Reads the header and then the body from the current parcel position, right after the
            // emotion data.
            val chart = Chart.createFromParcel(parcel)
            return AiChatChartContent(id, emotionType, chart)
        }

        override fun newArray(size: Int): Array<AiChatChartContent?> = arrayOfNulls(size)
    }
}
