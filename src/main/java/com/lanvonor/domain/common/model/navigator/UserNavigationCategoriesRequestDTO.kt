/*
 * Wraps a list of code and opt-out pairs under a single categories JSON key.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class UserNavigationCategoriesRequestDTO(
    @SerializedName("categories")
    val categories: List<UserNavigationCategoryRequestsDTO>
)
