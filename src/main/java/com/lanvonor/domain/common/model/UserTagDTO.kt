/*
 * Gson maps the JSON "name" key onto a single tag name.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class UserTagDTO(
    @SerializedName("name")
    val name: String
)
