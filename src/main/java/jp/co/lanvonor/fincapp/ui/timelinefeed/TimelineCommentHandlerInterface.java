/*
 * Callbacks for taps on a timeline feed's comment area: the comment itself, or the commenter's
 * icon or name.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.View;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;

public interface TimelineCommentHandlerInterface {

    void onCommentClicked(View view, TimelineFeed feed);

    void onCommentedUserIconClicked(int fincUserId);

    void onCommentedUserNameClicked(int fincUserId);
}
