/*
 * Maps a JSON object's title and description strings onto a try component.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryHeaderTitleData(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String,
) : FincTryComponentData
