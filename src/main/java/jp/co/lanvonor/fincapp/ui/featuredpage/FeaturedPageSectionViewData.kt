/*
 * Base type for featured page sections, each with a string viewId.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

sealed class FeaturedPageSectionViewData {
    abstract val viewId: String
}
