package jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces;

import android.view.View;

import com.lanvonor.domain.common.model.FincReply;

/**
 * Adds reply-level callbacks on top of the timeline ones, so a detail screen can handle both the
 * post and its replies.
 */
public interface TimelineDetailInterface extends TimelineInterface {

    /**
     * Called when the user wants to update public setting
     * @param commentId ID of the reply
     * @param publicSetting public setting level for updating
     */
    void onReplyPublicSettingClicked(int commentId, int publicSetting);

    /**
     * Called when tapped on like button
     * @param commentID ID of the reply content
     * @param replyContent content of the original reply
     */
    void onReplyLikeClicked(int commentID, FincReply replyContent);

    /**
     * Called when the user wants to close the editing TextView
     */
    void onOutsideOfEditClicked(View view);

}
