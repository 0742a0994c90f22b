/*
 * Wraps a list of per-message reactions under the JSON key data.
 */
package com.lanvonor.domain.common.model.letter

import com.google.gson.annotations.SerializedName

data class LetterMessageReactionsDTO(
    @SerializedName("data")
    val data: List<LetterMessageReactionDTO>,
)
