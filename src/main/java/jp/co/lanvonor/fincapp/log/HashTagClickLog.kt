/*
 * Builds a click action log for a hashtag. The two public constructors take either hashtag model,
 * take its text and pass it to the private constructor. The init block then adds the hashtag
 * extra, the screen name and the click action to the ActionLog.
 */
package jp.co.lanvonor.fincapp.log

import com.lanvonor.domain.common.model.FincTryHashTag
import java.util.Date
import java.util.TimeZone
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag

class HashTagClickLog private constructor(
    id: Int,
    displayName: String,
    displayedAt: Date,
    clickedAt: Date,
    hashtag:String,
    screen: Screen,
    timeZone: TimeZone
) : ActionLog(id.toString(), displayName, displayedAt, clickedAt, timeZone) {
  constructor(id: Int, displayName: String, displayedAt: Date, clickedAt: Date, hashtag:TryHashTag, screen: Screen, timeZone: TimeZone):this(id, displayName, displayedAt, clickedAt, hashtag.hashTag, screen, timeZone)
  /**
   * Only this overload defaults both timestamps to the time the log is constructed.
   */
  constructor(id: Int, displayName: String, displayedAt: Date=Date(), clickedAt: Date=Date(), hashtag: FincTryHashTag, screen: Screen, timeZone: TimeZone):this(id, displayName, displayedAt, clickedAt, hashtag.hashtag, screen, timeZone)

    init {
        appendExtra("hashtag",hashtag)
        appendScreenName(screen)
        appendAction("click")
    }
}
