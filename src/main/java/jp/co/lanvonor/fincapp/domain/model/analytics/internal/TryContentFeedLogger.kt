/*
 * Collects display and click logs for tried content cells on one feed and sends them to the
 * Kinesis Firehose tracker in one batch. Cells attached while the page is hidden wait in an
 * attached list until onPageVisible moves them into the display list, and every attach also adds
 * an unclicked click log. logHidden and logClicked update the newest log found for a cell and
 * position. saveLog sends everything, then clears it.
 */
package jp.co.lanvonor.fincapp.domain.model.analytics.internal

import android.content.Context

import co.jp.lanvonor.domain.trial.TryPartialContentCell

import java.util.Date

import jp.co.lanvonor.analytics.tracking.models.internal.FeedContentLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

class TryContentFeedLogger(private val trackingName: String) {
  /**
   * Display logs for cells attached while the page was not visible.
   */
  private val feedAttachedLogList = mutableListOf<FeedContentLog>()
  private val feedDisplayLogList = mutableListOf<FeedContentLog>()
  private val feedClickLogList = mutableListOf<FeedContentLog>()

  fun onContentAttached(
    context: Context,
    tryContent: TryPartialContentCell,
    index: Int,
    contentIndex: Int,
    sectionName: String,
    isDisplayed: Boolean
  ) {
    // Only the display list is checked, so a cell already displayed at this position is not logged
    // again, while a pending attached log does not stop a second one.
    if (getLastMatchContent(feedDisplayLogList, tryContent, index) != null) {
      return
    }
    val wentToPageHasAlreadyDisplayedLog = TryContentFeedDisplayLog.create(context = context,
      tryContent = tryContent, displayFrom = trackingName, index = index,
      contentIndex = contentIndex, sectionName = sectionName)
    if (isDisplayed) {
      feedDisplayLogList += wentToPageHasAlreadyDisplayedLog
    } else {
      feedAttachedLogList += wentToPageHasAlreadyDisplayedLog
    }
    feedClickLogList += TryContentFeedClickLog.create(context = context,
      tryContent = tryContent, displayFrom = trackingName, index = index, displayedAt = Date(),
      contentIndex = contentIndex, sectionName = sectionName)
  }

  fun onPageVisible() {
    // Copies before clearing, since the attached list is emptied right after.
    feedDisplayLogList += feedAttachedLogList.toList()
    feedAttachedLogList.clear()
  }

  /**
   * Only the latest matching log in each list gets an end time, for the display and the content
   * image alike.
   */
  fun logHidden(tryContent: TryPartialContentCell, index: Int) {
    getLastMatchContent(feedDisplayLogList, tryContent, index)?.apply {
      endDisplayedAt = Date()
      contentImageEndedAt = endDisplayedAt
    }
    getLastMatchContent(feedClickLogList, tryContent, index)?.apply {
      endDisplayedAt = Date()
      contentImageEndedAt = endDisplayedAt
    }
  }

  fun logClicked(
    context: Context,
    tryContent: TryPartialContentCell,
    index: Int,
    contentIndex: Int,
    sectionName: String
  ) {
    getLastMatchContent(feedClickLogList, tryContent, index).also { feedContentLog ->
      if (feedContentLog == null) {
        feedClickLogList += TryContentFeedClickLog.create(context, tryContent,
          trackingName, index, Date(), contentIndex =  contentIndex, sectionName = sectionName)
      } else if (feedContentLog.clickedAt != null) {
        // Already clicked once: add a new log stamped with the new click time
        feedClickLogList += TryContentFeedClickLog.create(context, tryContent,
          trackingName, index, Date(), contentIndex = contentIndex, sectionName = sectionName).apply {
          this.clickedAt = Date()
        }
      } else {
        // The first click on an existing log stamps it in place.
        feedContentLog.clickedAt = Date()
      }
    }
  }

  // Latest log for the same content at the given position, searched from the end
  private fun getLastMatchContent(
    list: List<FeedContentLog>,
    cell: TryPartialContentCell, index: Int): FeedContentLog? {
    return list.listIterator(list.size).run {
      var element: FeedContentLog? = null
      while (this.hasPrevious()) {
        val previous = this.previous()
        if (previous.contentId != cell.tryContentId.toString()) {
          continue
        }
        if (previous.contentType != cell.tryContentType) {
          continue
        }
        // A position matches if it equals either the log's index or its contentIndexNumber, so a
        // log with index 3 and contentIndexNumber 0 matches index 0 as well as 3.
        if (previous.index != index && previous.contentIndexNumber != index) {
          continue
        }
        element = previous
        break
      }
      element
    }
  }

  fun saveLog() {
    // Marks the last clicked click log, in list order, as closing the session; click logs without
    // a click time are never sent.
    listOf(
      mutableListOf<FeedContentLog>(),
      feedClickLogList.filter {
        (it as TryContentFeedClickLog).clickedAt != null }.toMutableList()).flatten().lastOrNull()?.apply {
      this.isSessionClose = true
    }

    // The last display log closes the session too.
    feedDisplayLogList.lastOrNull()?.apply {
      this.isSessionClose = true
    }
    KinesisFirehoseTracker.getInstance().saveFeedContentLogs(
      feedContentLogs = mutableListOf<FeedContentLog>().apply {
        this += this@TryContentFeedLogger.feedDisplayLogList
        // Display logs go first, then the clicked click logs in the order they were added.
        this += listOf(
          mutableListOf<FeedContentLog>(),
          feedClickLogList.filter { (it as TryContentFeedClickLog).clickedAt != null }.toMutableList()).flatten()
      }.toList())
    // Clearing all three lists also discards attached logs whose page never became visible.
    clearLogs()
  }

  private fun clearLogs() {
    feedDisplayLogList.clear()
    feedClickLogList.clear()
    feedAttachedLogList.clear()
  }

  companion object

}
