/*
 * Gson-mapped parameters for a media tab, holding one boolean flag.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class MediaTabDataParamsDTO(
    @SerializedName("top_section") val topSection: Boolean
)
