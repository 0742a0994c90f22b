/*
 * A Gson-mapped footer holding a list of buttons plus the is_over_image flag.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class FooterDTO(
    @SerializedName("is_over_image")
    val isOverImage: Boolean,
    @SerializedName("buttons")
    val buttons: List<ButtonDTO>
)
