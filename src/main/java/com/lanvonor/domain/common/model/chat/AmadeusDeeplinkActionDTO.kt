/*
 * A task action variant holding a url read from "url", with its type stored by the base.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class AmadeusDeeplinkActionDTO(
    type: AmadeusActionType,
    @SerializedName("url")
    val url: String,
) : AmadeusTaskActionDTO(type)
