/*
 * Builds the feed log that click tracking starts from. It copies the cell's id and type and stamps
 * the given display time as both displayedAt and contentImageStartedAt. It leaves clickedAt and
 * endDisplayedAt null for TryContentFeedLogger to fill in. The same position goes into both
 * gridNumber and index.
 */
package jp.co.lanvonor.fincapp.domain.model.analytics.internal

import android.content.Context

import co.jp.lanvonor.domain.trial.TryPartialContentCell

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.FeedContentLog
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

class TryContentFeedClickLog(
  userId: Int,
  tryContent: TryPartialContentCell,
  displayFrom: String,
  index: Int,
  sectionName: String,
  displayedAt: Date,
  contentIndex: Int
):FeedContentLog(
  userId = userId.toString(),
  contentId = tryContent.tryContentId.toString(),
  contentType = tryContent.tryContentType,
  clickedAt = null,
  displayedAt = displayedAt,
  displayedFrom = displayFrom,
  endDisplayedAt = null,
  timeZone = TimeZone.getDefault(),
  gridNumber = index,
  contentIndexNumber = contentIndex,
  sectionName = sectionName,
  index = index,
  contentImageStartedAt = displayedAt

  ) {
  companion object Factory {
    fun create(context: Context,
      tryContent: TryPartialContentCell,
      displayFrom: String,
      index: Int, displayedAt: Date,
      contentIndex: Int, sectionName: String
    ): TryContentFeedClickLog {
      // Mind the argument order index, displayedAt, contentIndex, sectionName: positional callers
      // pass the display time fifth.
      return TryContentFeedClickLog(userId  = FincAccountUtils.getUserId(),
        tryContent = tryContent, displayFrom = displayFrom, index = index,
        displayedAt = displayedAt, contentIndex = contentIndex, sectionName = sectionName)
    }
  }
}
