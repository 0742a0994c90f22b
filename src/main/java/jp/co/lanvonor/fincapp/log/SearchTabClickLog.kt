/*
 * Builds a click action log for a search tab, storing the tab text under "tabs" along with the
 * screen name and a click action; both timestamps default to the time the log is constructed.
 */
package jp.co.lanvonor.fincapp.log

import java.util.Date
import java.util.TimeZone
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.fincapp.domain.Screen

class SearchTabClickLog(
    id: Int,
    displayName: String,
    displayedAt: Date=Date(),
    clickedAt: Date=Date(),
    tab: String,
    screen: Screen,
    timeZone: TimeZone
) : ActionLog(id.toString(), displayName, displayedAt, clickedAt, timeZone) {
    init {
        appendExtra("tabs",tab)
        appendScreenName(screen)
        appendAction("click")
    }
}
