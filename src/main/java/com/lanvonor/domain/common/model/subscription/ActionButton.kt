/*
 * Gson-mapped button: an image, a title and a scheme string read from JSON.
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class ActionButton(

    @SerializedName("image")
    val image: Image,
    @SerializedName("title")
    val title: String,
    @SerializedName("scheme")
    val scheme: String
) {

}
