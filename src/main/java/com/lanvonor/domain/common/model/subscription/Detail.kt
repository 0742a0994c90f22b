/*
 * Gson-mapped block pairing one header image with a list of action buttons.
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class Detail(

    @SerializedName("header")
    val header: Header,
    @SerializedName("action_buttons")
    val actionButtons: List<ActionButton>,
) {

}
