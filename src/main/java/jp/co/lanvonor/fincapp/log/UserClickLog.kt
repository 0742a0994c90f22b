/*
 * Builds a click action log for a tapped user, storing that user's id string under finc_user_id
 * along with the screen name and a click action; both timestamps must be passed in, since neither
 * has a default.
 */
package jp.co.lanvonor.fincapp.log

import com.lanvonor.domain.users.domainobject.FincUserId
import java.util.Date
import java.util.TimeZone
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.fincapp.domain.Screen

class UserClickLog(
    id: Int,
    displayName: String,
    displayedAt: Date,
    clickedAt: Date,
    clickedfincUserId: FincUserId,
    screen: Screen,
    timeZone: TimeZone
) : ActionLog(id.toString(), displayName, displayedAt, clickedAt, timeZone) {
    init {
        appendExtra("finc_user_id",clickedfincUserId.stringValue)
        appendScreenName(screen)
        appendAction("click")
    }
}
