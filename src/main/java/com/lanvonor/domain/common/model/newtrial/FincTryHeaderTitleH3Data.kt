/*
 * Gson fills its only property, title, from the key of that name.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryHeaderTitleH3Data(
    @SerializedName(value = "title")
    val title: String
) : FincTryComponentData
