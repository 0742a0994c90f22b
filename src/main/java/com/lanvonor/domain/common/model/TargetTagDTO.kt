/*
 * Holds one target tag, whose name comes from the JSON key name.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class TargetTagDTO(
    @SerializedName("name")
    val name: String
)
