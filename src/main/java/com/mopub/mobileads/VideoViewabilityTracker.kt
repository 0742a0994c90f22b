/*
 * A VAST tracker that also carries a viewable playtime in milliseconds and a viewable percentage,
 * both exposed to Gson under snake_case names. The nested Builder takes the content and the two
 * numbers up front, lets the message type and repeatability be changed through chained calls, and
 * build passes everything to the constructor.
 */
package com.mopub.mobileads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoViewabilityTracker(
    @field:SerializedName("playtime_ms")
    @field:Expose
    val viewablePlaytimeMS: Int,
    @field:SerializedName("percent_viewable")
    @field:Expose
    val percentViewable: Int,
    content: String,
    messageType: VastTracker.MessageType,
    isRepeatable: Boolean
) : VastTracker(
    content,
    messageType,
    isRepeatable
) {
    data class Builder(private val content: String, val viewablePlaytimeMS: Int, val percentViewable: Int) {
        /**
         * These defaults are kept when messageType or isRepeatable is not called before build.
         */
        private var messageType = MessageType.TRACKING_URL
        private var isRepeatable = false
        fun messageType(messageType: MessageType): Builder {
            this.messageType = messageType
            return this
        }

        fun isRepeatable(isRepeatable: Boolean): Builder {
            this.isRepeatable = isRepeatable
            return this
        }

        fun build(): VideoViewabilityTracker {
            return VideoViewabilityTracker(
                viewablePlaytimeMS,
                percentViewable,
                content,
                messageType,
                isRepeatable
            )
        }
    }

    companion object
}
