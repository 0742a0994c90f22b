/*
 * Bundles navigator items with their filter and a finc_user_id value; navigatorFilter is the only
 * key here in camelCase.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigatorItemsDTO(
    @SerializedName("finc_user_id")
    val fincUserId: Int,
    @SerializedName("navigatorFilter")
    val navigatorFilter: NavigatorFilterDTO,
    @SerializedName("items")
    val items: List<NavigatorItemDTO>
)
