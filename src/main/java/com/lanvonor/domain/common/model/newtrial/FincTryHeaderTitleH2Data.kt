/*
 * Holds a single title string, which Gson reads from the title key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryHeaderTitleH2Data(
    @SerializedName(value = "title")
    val title: String
) : FincTryComponentData
