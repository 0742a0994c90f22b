/*
 * Models a quoted message as a sealed set of variants, each holding only the field its kind needs.
 */
package com.lanvonor.domain.common.model.chat

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

sealed class QuotedMessageDTO {

    data class QuotedTextMessageDTO(
        @SerializedName("text")
        val text: String,
    ) : QuotedMessageDTO()

    data class QuotedImageMessageDTO(
        @SerializedName("image")
        val image: LegacyImageDTO,
    ) : QuotedMessageDTO()

    /**
     * Has no fields and is not a data class, so two instances are equal only if they are the same
     * object.
     */
    class QuotedUnknownMessageDTO : QuotedMessageDTO() {
    }

    data class QuotedStampMessageDTO(
        @SerializedName("stamp_id")
        val stampId: Int,
    ) : QuotedMessageDTO()

}
