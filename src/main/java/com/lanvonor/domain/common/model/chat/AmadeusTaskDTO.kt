/*
 * A task pairing a title string with one action from the sealed task action hierarchy.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

data class AmadeusTaskDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: AmadeusTaskActionDTO,
)
