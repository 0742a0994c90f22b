/*
 * Gson reads a category group's code and name from matching JSON keys.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class CategoryGroupDTO (
    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String
)
