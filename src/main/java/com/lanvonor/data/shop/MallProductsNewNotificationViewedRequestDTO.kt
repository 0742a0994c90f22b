/*
 * Gson-mapped request body that carries a revision string under the revision key.
 */
package com.lanvonor.data.shop

import com.google.gson.annotations.SerializedName

data class MallProductsNewNotificationViewedRequestDTO(
        @SerializedName("revision")
        val revision: String
)
