/*
 * Wraps a list of cards as one chat block content and flattens it into a Parcel and back.
 * writeToParcel emits the id, an emotion flag with the optional name, the card count and then each
 * card in order. CREATOR.createFromParcel reads the same fields in the same order and hands each
 * card to Card's own creator, so the two methods must change together.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class AiChatCardContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    val cards: List<Card>
) : AiChatBlock.Content {

    override fun describeContents(): Int = 0

    override val isValid: Boolean get() = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            // A null emotion is written as a 0 marker with no name; otherwise 1 is written,
            // followed by the enum constant name that the reader restores with valueOf.
            if (emotionType == null) writeInt(0)
            else {
                writeInt(1)
                writeString(emotionType.name)
            }
            // The count comes first so the reader knows how many Card records follow, e.g. 2 and
            // then two cards.
            writeInt(cards.size)
            cards.forEach {
                it.writeToParcel(out, flags)
            }
        }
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

    companion object CREATOR : Parcelable.Creator<AiChatCardContent> {
        override fun createFromParcel(parcel: Parcel): AiChatCardContent {
            val id = parcel.readInt()
            val emotionType = if (parcel.readInt() == 0) null else AiChatBlock.EmotionType.valueOf(
                parcel.readString()!!
            )
            val cardSize = parcel.readInt()
            val cards = ArrayList<Card>(cardSize)
            repeat(cardSize) {
                // The index always equals the loop counter, so each card is appended in parcel
                // order.
                cards.add(it, Card.createFromParcel(parcel))
            }

            return AiChatCardContent(
                id = id,
                emotionType = emotionType,
                cards
            )
        }

        override fun newArray(size: Int): Array<AiChatCardContent?> = arrayOfNulls(size)
    }
}
