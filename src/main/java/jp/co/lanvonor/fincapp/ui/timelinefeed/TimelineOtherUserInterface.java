/*
 * Callbacks from another user's profile header: follower, followee and follow taps by user id,
 * edit taps, and grouper group taps.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.View;

import com.lanvonor.domain.grouper.GrouperGroupId;

interface TimelineOtherUserInterface extends TimelineFeedBaseInterface {
    void onFollowerClicked(int fincUserId);

    void onFolloweeClicked(int fincUserId);

    void onUserFollowButtonClicked(int fincUserId, View view);

    void onEditButtonClicked();

    void onGrouperGroupClicked(GrouperGroupId grouperGroupId);
}
