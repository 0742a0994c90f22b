/*
 * Gson-mapped header holding a single image under the "image" key.
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("image")
    val image: Image
)
