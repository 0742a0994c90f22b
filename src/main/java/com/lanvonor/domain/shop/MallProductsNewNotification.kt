package com.lanvonor.domain.shop

/** ショップ商品に新しい商品があるかどうかを表す情報 */
public data class MallProductsNewNotification(
    /** App内ショップ商品に新しい商品があるかどうか */
    val isNew: Boolean,
    val revision: RecommendedProductsMallInfo.Revision,
)
