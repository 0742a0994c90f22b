/*
 * Wraps the filter list that the JSON holds under the filters key.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigatorFiltersDTO(
    @SerializedName("filters") val filters: List<NavigatorFilterDTO>
)
