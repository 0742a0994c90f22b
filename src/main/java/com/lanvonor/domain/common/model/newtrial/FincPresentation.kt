/*
 * Holds the JSON separator_type string and, unlike its neighbours, declares no supertype.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincPresentation(
    @SerializedName("separator_type") val separatorType: String,
)
