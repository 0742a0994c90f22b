/*
 * Holds a tab's title and badge flag. A badge tab also carries a custom layout and a badge width
 * dimen; otherwise both are null.
 */
package jp.co.lanvonor.fincapp.ui.trial

import androidx.annotation.LayoutRes

import jp.co.fincapp.R

data class TryTabViewObject(
        val displayTitle: String,
        val showBadge: Boolean,
) {
    @LayoutRes
    val customTabLayout: Int? = if (showBadge) R.layout.view_custom_try_tab else null
    val badgeSizeDimen: Int? = if (showBadge) R.dimen.try_tab_badge_width else null
}
