/*
 * Represents a password-confirmation chat block that starts enabled and can be switched off with
 * disable(). The flag travels through a Parcel together with the id and the optional emotion type,
 * and asJsonForDebug renders the same fields as JSON-like text for logging.
 */
package com.lanvonor.domain.aichat.chatcontents

import android.os.Parcel
import android.os.Parcelable

import com.lanvonor.domain.aichat.AiChatBlock

class ConfirmPasswordAiChatContent(
    override val id: Int,
    override val emotionType: AiChatBlock.EmotionType?,
    private var enabled: Boolean = true
) : AiChatBlock.Content {
    // isEnabled reports the current state, which disable() clears
    private val initiallyEnabled = enabled
    val isEnabled: Boolean
        get() = enabled
    fun disable() {
        enabled = false
    }

    override val isValid: Boolean
        get() = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeInt(id)
            // A null emotion type is encoded as a 0 marker with no string; otherwise a 1 marker
            // comes before the enum name, e.g. id 5, no emotion, enabled gives the ints 5, 0, 1.
            emotionType.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(name)
                }
            }
            // The Boolean is stored as the int 1 or 0, and on reading any nonzero value counts as
            // true.
            writeInt(if (enabled) 1 else 0)
        }
    }

    override val asJsonForDebug: String get() {
        return StringBuilder().run {
            append("{ ")
            append("\"${this@ConfirmPasswordAiChatContent.javaClass.simpleName}\" : {")
            append("\"id\": $id, ")
            append("\"emotionType\": \"${emotionType?.type ?: ""}\", ")
            append("\"isValid\": $isValid, ")
            // Reports the current flag, which disable() may have cleared, like isEnabled.
            append("\"enabled\": $enabled")
            append(" }")
            append(" }")
            toString()
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPasswordAiChatContent> {
        override fun createFromParcel(parcel: Parcel): ConfirmPasswordAiChatContent =
            with(parcel) {
                ConfirmPasswordAiChatContent(
                    id = readInt(),
                    emotionType = readInt().let {
                        // The marker decides whether a name string is read at all, so it must
                        // match writeToParcel; a nonzero marker followed by a null string fails on
                        // !!.
                        if (it == 0) null else AiChatBlock.EmotionType.valueOf(readString()!!)
                    },
                    enabled = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<ConfirmPasswordAiChatContent?> = arrayOfNulls(size)
    }
}
