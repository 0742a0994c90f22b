/*
 * Gson-mapped page of a product list, carrying its heading, lock flag, products and a nullable
 * cursor read from next_cursor.
 */
package com.lanvonor.data.mile

import com.google.gson.annotations.SerializedName

data class ProductListDto(
    @SerializedName("next_cursor")
    val nextCursor: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("products")
    val products: List<ProductDto>,
)
