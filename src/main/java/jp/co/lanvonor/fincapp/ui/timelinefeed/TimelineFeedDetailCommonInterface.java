/*
 * Host callbacks for the detail screen: comment interactions, plus loading the activity and
 * further comment pages.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentInteractionInterface;

interface TimelineFeedDetailCommonInterface extends CommentInteractionInterface {

    void loadTimelineFeedDetail(int activityId);

    void loadTimelineFeedDetailComment(int activityId, Integer commentShowMoreCursor);
}
