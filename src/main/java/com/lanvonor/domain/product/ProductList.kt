/*
 * Holds one page of products with its heading, lock flag and the Cursor for fetching the next
 * page.
 */
package com.lanvonor.domain.product

import com.lanvonor.domain.common.Cursor

class ProductList(
    val nextCursor: Cursor<String>,
    val title: String,
    val isLocked: Boolean,
    val subtitle: String?,
    val products: List<Product>
)
