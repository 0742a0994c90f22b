/*
 * Gson fills a navigation category's code and name from the matching JSON keys.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigationCategoryDTO (
    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String
)
