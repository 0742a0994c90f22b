/*
 * Builds the feed log recorded when a tried content cell is shown. It takes the cell's id and
 * type, the user id as text and the position as both gridNumber and index, with no click or end
 * time yet. Unlike the click log it takes no time argument: displayedAt and contentImageStartedAt
 * come from two separate Date() calls at construction, so they can differ by a millisecond.
 */
package jp.co.lanvonor.fincapp.domain.model.analytics.internal

import android.content.Context

import co.jp.lanvonor.domain.trial.TryPartialContentCell

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.FeedContentLog
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

class TryContentFeedDisplayLog(
  userId: Int,
  tryContent: TryPartialContentCell,
  displayFrom: String,
  index: Int,
  contentIndex: Int,
  sectionName: String,
):FeedContentLog(
  userId = userId.toString(),
  contentId = tryContent.tryContentId.toString(),
  contentType = tryContent.tryContentType,
  clickedAt = null,
  displayedAt = Date(),
  displayedFrom = displayFrom,
  endDisplayedAt = null,
  timeZone = TimeZone.getDefault(),
  gridNumber = index,
  contentIndexNumber = contentIndex,
  sectionName = sectionName,
  index = index,
  contentImageStartedAt = Date()

  ) {
  companion object Factory {
    fun create(
      context: Context,
      tryContent: TryPartialContentCell,
      displayFrom: String,
      index: Int,
      contentIndex: Int,
      sectionName: String
    ):TryContentFeedDisplayLog {
      return TryContentFeedDisplayLog(
        userId = FincAccountUtils.getUserId(),
        tryContent = tryContent,
        displayFrom = displayFrom,
        index = index,
        contentIndex = contentIndex,
        sectionName = sectionName)
    }
  }
}
