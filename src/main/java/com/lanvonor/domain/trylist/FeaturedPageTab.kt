/*
 * Tab for a featured page whose identifier comes from its key: key "x" gives "featured_page/x".
 */
package com.lanvonor.domain.trylist

data class FeaturedPageTab(
    override val title: String,
    val key: String,
    override val isMarkVisible: Boolean
) : TryTab() {
    override val tabIdentifier: String = "featured_page/$key"
}
