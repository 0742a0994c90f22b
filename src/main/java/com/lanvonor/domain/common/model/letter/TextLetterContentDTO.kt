/*
 * Plain text part of a letter, one of its content subtypes.
 */
package com.lanvonor.domain.common.model.letter

import com.google.gson.annotations.SerializedName

data class TextLetterContentDTO(
    @SerializedName("text")
    val text: String,
) : LetterContentDTO()
