/*
 * Callbacks a follow-feed row reports: taps on the followed user's icon, name or follow button,
 * plus the inherited title-name taps.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.View;

public interface TimelineFollowFeedInterface extends TimelineFeedBaseInterface, TimelineTitleUserNameInterface {
    void onTargetUserIconClicked(int fincUserId);

    void onTargetUserNameClicked(int targetUserId);

    void onUserFollowButtonClicked(int targetUserId, View view);
}
