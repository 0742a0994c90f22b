package jp.co.lanvonor.fincapp.ui.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPage

/**
 * 区切り
 */
data class DividerViewData(
    private val paddingLeftDp: Int = 0,
    private val paddingRightDp: Int = 0,
    private val paddingTopDp: Int = 0,
    private val paddingButtonDp: Int = 0,
    private val position: Int,
    val theme: FeaturedPage.Theme,
    override val viewId: String = "divider $position"
) : FeaturedPageSectionViewData()
