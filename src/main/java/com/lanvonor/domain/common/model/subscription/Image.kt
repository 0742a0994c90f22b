/*
 * Gson-mapped image that wraps its original version under "original".
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("original")
    val original: Original
)
