/*
 * Holds the title, subtitle and a string revision for the recommended products section.
 */
package com.lanvonor.domain.shop

/** おすすめ商品に関する情報 */
public data class RecommendedProductsMallInfo(
    val revision: Revision,
    val title: String,
    val subtitle: String,
) {
    public data class Revision(public val value: String)
}
