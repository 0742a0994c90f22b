/*
 * Callbacks for follow-button taps and follower or followee taps on a fincrew profile, keyed by
 * user id.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.View;

interface TimelineFincrewUserInterface extends TimelineFeedBaseInterface {
    void onUserFollowButtonClicked(int fincUserId, View view);

    void onFollowerClicked(int fincUserId);

    void onFolloweeClicked(int fincUserId);
}
