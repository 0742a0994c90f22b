/*
 * Reads the new_arrivals_count JSON value into a shorter property named count.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NewArrivalsCountDTO(
    @SerializedName("new_arrivals_count")
    val count: Int
)
