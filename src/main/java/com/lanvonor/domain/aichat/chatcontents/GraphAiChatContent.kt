/*
 * Describes a graph chat block that carries only an id and an optional emotion type and always
 * reports itself valid. It parcels those two fields so CREATOR can rebuild it, and asJsonForDebug
 * prints the same fields for debugging.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class GraphAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?
) : AiChatBlock.Content {

    override val isValid: Boolean
        get() = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeInt(id)
            // A null emotion type writes a 0 marker; otherwise it writes 1 followed by the enum
            // name, e.g. id 3 with no emotion yields the ints 3, 0.
            emotionType.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(name)
                }
            }
        }
    }

    override val asJsonForDebug: String get() {
        return StringBuilder().run {
            append("{ ")
            append("\"${this@GraphAiChatContent.javaClass.simpleName}\" : {")
            append("\"id\": $id, ")
            // A null emotion type is printed as an empty quoted value rather than null.
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": $isValid")
            append(" }")
            append(" }")
            toString()
        }
    }

    companion object CREATOR : Parcelable.Creator<GraphAiChatContent> {
        override fun createFromParcel(parcel: Parcel): GraphAiChatContent =
            with(parcel) {
                GraphAiChatContent(
                    id = readInt(),
                    emotionType = readInt().let {
                        // The marker written by writeToParcel decides whether a name string
                        // follows, so these reads must stay in step with it.
                        if (it == 0) null else AiChatBlock.EmotionType.valueOf(readString()!!)
                    }
                )
            }

        override fun newArray(size: Int): Array<GraphAiChatContent?> = arrayOfNulls(size)
    }
}
