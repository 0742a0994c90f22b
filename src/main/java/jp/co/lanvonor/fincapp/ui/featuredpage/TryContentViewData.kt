/*
 * One try-content row; its default id uses only its index within its section, so contents at the
 * same index in two sections share an id.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPage
import com.lanvonor.domain.trial.TryContentSummary

data class TryContentViewData(
    val tryContent: TryContentSummary,
    val position: Int,
    val theme: FeaturedPage.Theme,
    override val viewId: String = "content $position"
) : FeaturedPageSectionViewData()
