/*
 * Holds one in-app shop product with its list price, a nullable discount price and an image, keyed
 * by Identifier.
 */
package com.lanvonor.domain.shop

import co.jp.lanvonor.domain.common.ImageAggregate

/** App内ショップ商品 */
public data class MallProduct(
    val productId: Identifier,
    val name: String,
    val description: String,
    val rawPrice: Int,
    val discountPrice: Int?,
    val image: ImageAggregate,
) {
    public data class Identifier(public val value: Long)
}
