/*
 * Maps a domain tab to its view object using the short title.
 */
package jp.co.lanvonor.fincapp.ui.trial

import com.lanvonor.domain.trylist.TryTab

fun TryTab.toViewObject(): TryTabViewObject = TryTabViewObject(
        displayTitle = shortTitle,
        showBadge = isMarkVisible,
)
