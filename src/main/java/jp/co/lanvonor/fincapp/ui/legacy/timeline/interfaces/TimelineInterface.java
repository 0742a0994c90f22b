package jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces;

import android.content.Intent;

import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincTimelineContent;

/**
 * Tap callbacks raised from timeline rows. Implementers receive the bound content, not a copy they
 * are expected to refresh.
 */
public interface TimelineInterface {

    /**
     * Receives the list position as well as the content, so the implementer can act on that row.
     */
    void onCommendClicked(int position, FincTimelineContent content);

    /**
     * Called when tapped on Timeline content
     *
     * @param content the timeline content
     */
    void onContentClicked(FincTimelineContent content);

    /**
     * Called when tapped on like button
     * @param position position in the list
     * @param timelineContent original timeline content
     */
    void onLikeClicked(int position, FincTimelineContent timelineContent);

    /**
     * Called when the user wants to update public setting
     * @param contentID ID of the timeline content
     * @param title title of the timeline content
     * @param intent intent to be started
     * @param requestCode activity id to handle the result
     * @param selectedPublicSetting id to tag the selected public setting
     */
    void onPublicSettingClicked(int contentID, String title, Intent intent, int requestCode, int selectedPublicSetting);

    /**
     * Called when tapped on user icon
     * @param user userEntity
     */
    void onUserProfileIconClicked(FincPostUser user);

    /**
     * Called when tapped on user name
     * @param user userEntity
     */
    void onNameClicked(FincPostUser user);

    /**
     * Called when tapped on HashTag word
     * @param hashTagStr the whole word tapped on
     */
    void onHashTagClicked(String hashTagStr);

    /**
     * Gets the whole content rather than a user, so the implementer can find the full list of
     * likers.
     */
    void onLikedPeopleListClicked(FincTimelineContent timelineContent);

    /**
     * Separate from the tap callbacks, so a listener can track visibility without implementing
     * every click handler.
     */
    interface OnCompletelyVisiblePositionListener {

        /**
         * position is the list position of the row that became fully visible.
         */
        void insideScreen(int position);
    }
}
