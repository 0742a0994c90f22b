/*
 * Gson model holding the server's is_purchasable flag for one product.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class ProductIdentifierIsPurchasableDto(
    @SerializedName("is_purchasable")
    val isPurchasable: Boolean
)
