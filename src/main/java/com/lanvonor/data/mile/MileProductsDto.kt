/*
 * Gson model of the mile products response: an optional featured product and product groups keyed
 * by required rank. Each group carries its rank status, a coloured label and a flag saying more
 * products exist than those listed.
 */
package com.lanvonor.data.mile

import com.lanvonor.data.rank.dto.RankDto
import com.lanvonor.data.rank.dto.RankStatusDto
import com.google.gson.annotations.SerializedName

data class MileProductsDto(
    @SerializedName("picked_up_product")
    val pickedUpProduct: PickedUpProduct?,
    @SerializedName("products_by_required_rank")
    val productsByRequiredRank: List<ProductByRequiredRank>
) {

    data class PickedUpProduct(
        @SerializedName("title")
        val title: String,
        @SerializedName("product")
        val product: ProductDto,
        @SerializedName("has_more_products")
        val hasMoreProducts: Boolean
    )

    /**
     * The required_rank and rank keys are separate JSON fields read into different DTO types.
     */
    data class ProductByRequiredRank(
        @SerializedName("required_rank")
        val requiredRankDto: RankDto,
        @SerializedName("rank")
        val rank: RankStatusDto,
        @SerializedName("label")
        val label: Label,
        @SerializedName("products")
        val products: List<ProductDto>,
        @SerializedName("has_more_products")
        val hasMoreProducts: Boolean
    ) {

        /**
         * Colour codes stay raw strings here, so any parsing of their format happens where they
         * are used.
         */
        data class Label(
            @SerializedName("text")
            val text: String,
            @SerializedName("text_color_code")
            val textColorCode: String,
            @SerializedName("background_color_code")
            val backgroundColorCode: String
        )
    }
}
