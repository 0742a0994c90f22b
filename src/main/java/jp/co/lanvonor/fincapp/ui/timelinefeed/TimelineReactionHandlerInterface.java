/*
 * Callbacks for the like and comment controls on a timeline item: like callbacks take the feed id,
 * and comment callbacks take the whole feed.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;

interface TimelineReactionHandlerInterface {
    void onLikeCountClicked(int feedId);
    void onCommentCountClicked(TimelineFeed feed);
    void onLikeActionClicked(int feedId, boolean isLiked);
    void onCommentActionClicked(TimelineFeed feed);
}
