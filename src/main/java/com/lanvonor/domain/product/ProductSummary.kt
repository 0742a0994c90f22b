/*
 * Groups products for a summary view: at most one picked-up product, plus lists split by required
 * Rank, each flagging whether more products exist beyond those shown.
 */
package com.lanvonor.domain.product

import com.lanvonor.domain.rank.Rank

data class ProductSummary(
    val pickedUpProduct: PickedUpProduct?,
    val productsByRequiredRank: List<ProductByRequiredRank>
) {
    data class PickedUpProduct(
        val title: String,
        val product: Product,
        val hasMoreProducts: Boolean
    )

    data class ProductByRequiredRank(
        val rank: Rank,
        val label: Label,
        val products: List<Product>,
        val hasMoreProducts: Boolean
    ) {
        /**
         * Both colours stay as plain code strings; nothing here parses or checks their format.
         */
        data class Label(
            val text: String,
            val textColorCode: String,
            val backgroundColorCode: String
        )
    }
}
