/*
 * Sends one impression record per banner event to the Kinesis Firehose tracker, tagged with the
 * user id and the screen's server name. saveDisplay and saveImageLoading differ only in the suffix
 * added to the banner name, so "top" becomes "top&display" or "top&image_loaded".
 */
package jp.co.lanvonor.fincapp.domain.model.analytics.internal

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ImpressionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen

class BannerImpressionLogger(private val userId: String, private val screen: Screen) {

  /**
   * Read once, when the logger is built, and reused for every record.
   */
  private val timeZone: TimeZone = TimeZone.getDefault()

  fun saveDisplay(bannerName: String, displayedAt: Date, index: Int) {
    saveLog(screen.getString(), "$bannerName&display", displayedAt, index)
  }

  fun saveImageLoading(bannerName: String, displayedAt: Date, index: Int) {
    saveLog(screen.getString(), "$bannerName&image_loaded", displayedAt, index)
  }

  private fun saveLog(
      screenName: String,
      bannerName: String,
      displayedAt: Date,
      index: Int
  ) {
    val log = ImpressionLog(
        userId = userId,
        timeZone = timeZone,
        screen = screenName,
        displayName = bannerName,
        indexNumber = index,
        firstDisplayedAt = displayedAt)

    KinesisFirehoseTracker.getInstance().saveImpressionRecord(impressionLog = log)
  }

}
