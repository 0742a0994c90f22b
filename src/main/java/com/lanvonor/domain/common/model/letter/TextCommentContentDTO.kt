/*
 * Plain text comment content, mapped from the JSON key text.
 */
package com.lanvonor.domain.common.model.letter

import com.google.gson.annotations.SerializedName

data class TextCommentContentDTO(
    @SerializedName("text")
    val text: String,
) : LetterCommentContentDTO()
