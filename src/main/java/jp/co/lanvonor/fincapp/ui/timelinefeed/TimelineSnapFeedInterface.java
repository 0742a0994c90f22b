/*
 * Callbacks for a snap row: image and action-menu taps, plus the inherited base and title
 * user-name callbacks.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;

public interface TimelineSnapFeedInterface extends TimelineFeedBaseInterface, TimelineTitleUserNameInterface {
    void onSnapImageClicked(SnapFeed model);

    void onActionMenuButtonClicked(SnapFeed model);
}
