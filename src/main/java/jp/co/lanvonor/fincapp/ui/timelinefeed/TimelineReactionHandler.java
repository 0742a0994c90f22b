/*
 * Turns taps on timeline reaction and comment controls into actions. Count taps and comment taps
 * start an activity from the stored context, and like toggles call LikeUtils with the feed id. All
 * comment-related taps share createCommentTransitionIntent, which sends try-content feeds to the
 * comment list and every other feed to the feed detail screen.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentFeed;
import jp.co.lanvonor.fincapp.domain.network.like.LikeUtils;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentListActivity;
import jp.co.lanvonor.fincapp.ui.timelinefeed.like.TimelineFeedLikedUserListActivity;

public class TimelineReactionHandler implements TimelineReactionHandlerInterface, TimelineCommentHandlerInterface {
    private final Context context;
    private final Screen screen;

    public TimelineReactionHandler(Context context, Screen screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void onLikeCountClicked(int feedId) {
        context.startActivity(TimelineFeedLikedUserListActivity.createIntent(context, feedId));
    }

    @Override
    public void onCommentCountClicked(TimelineFeed feed) {
        context.startActivity(createCommentTransitionIntent(feed));
    }

    @Override
    public void onLikeActionClicked(int feedId, boolean isLiked) {
        // isLiked is the state to apply: false removes the like and true adds it.
        if (!isLiked) {
            LikeUtils.deleteLikeTimelineFeed(feedId);
        } else {
            LikeUtils.likeTimelineFeed(feedId);
        }
    }

    @Override
    public void onCommentActionClicked(TimelineFeed feed) {
        context.startActivity(createCommentTransitionIntent(feed));
    }

    private Intent createCommentTransitionIntent(TimelineFeed feed) {
        ActivityKind activityKind = feed.getActivityKind();
        // Only these five kinds take the comment-list route, and the feed must then be a
        // TryContentFeed or the cast throws. Every other kind, including snap feeds, opens the
        // detail screen by feed id.
        if (activityKind == ActivityKind.COMMENT_TRY_CONTENT
                || activityKind == ActivityKind.LIKE_TRY_CONTENT_DONE
                || activityKind == ActivityKind.LIKE_TRY_CONTENT_TODO
                || activityKind == ActivityKind.LIKE_TRY_CONTENT
                || activityKind == ActivityKind.TRY_CONTENT) {
            TryContentFeed tryContentFeed = (TryContentFeed) feed;
            // The comment list is keyed by the try content's id, type and permalink hash, and it
            // also receives the screen's string form.
            return CommentListActivity.createIntent(context,
                    tryContentFeed.getPartialTryContent().getContentId(),
                    tryContentFeed.getPartialTryContent().getContentType(),
                    tryContentFeed.getPartialTryContent().getPermalinkHash(),
                    false,
                    screen.getString());
        } else {
            return TimelineFeedDetailActivity.createIntent(context, feed.getId());
        }
    }

    @Override
    public void onCommentClicked(View view, TimelineFeed feed) {
        context.startActivity(createCommentTransitionIntent(feed));
    }

    @Override
    public void onCommentedUserIconClicked(int userId) {
        // Icon taps and name taps both open that user's timeline.
        context.startActivity(UserTimelineFeedActivity.createIntent(context, userId));
    }

    @Override
    public void onCommentedUserNameClicked(int userId) {
        context.startActivity(UserTimelineFeedActivity.createIntent(context, userId));
    }
}
