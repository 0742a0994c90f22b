package jp.co.lanvonor.fincapp.ui.legacy;

import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;

/**
 * Follows or unfollows a user and reports completion through the listener that is passed in.
 */
public interface OnClickFollowButtonListener {

    void followUser(int fincUserId, FiNCFollowUtils.FollowFrom from, int fromId, FollowButton.OnFollowCompletedListener followCompletedListener);

    void unfollowUser(int fincUserId, int unfollowHhrUgcId, FollowButton.OnFollowCompletedListener followCompletedListener);

    /** Told after a follow or unfollow from the timeline has finished. */
    void onFollowCompleted(boolean isFollowed);
}
