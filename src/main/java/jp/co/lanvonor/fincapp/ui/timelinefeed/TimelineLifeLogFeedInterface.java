/*
 * Callbacks a life-log feed row reports: record-button taps with their activity kind, plus
 * title-name taps.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;

interface TimelineLifeLogFeedInterface extends TimelineFeedBaseInterface, TimelineTitleUserNameInterface {
    void onLifeLogButtonClicked(ActivityKind activityKind);
}
