/*
 * Media tab entry, a TryTabDataDTO subtype carrying a category and parameters.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class MediaTabDataDTO(
    @SerializedName("media_category") val mediaCategory: String,
    @SerializedName("params") val params: MediaTabDataParamsDTO
) : TryTabDataDTO()
