/*
 * Shows one comment row. bind stores the comment, hooks the name, icon and settings taps, and
 * fills the view with the user's icon, name, text and time. Taps go to the
 * CommentInteractionInterface set by the adapter, always using the comment bound last.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentInteractionInterface;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.TimelineFeedCommentView;
import jp.co.fincapp.R;

public class TimelineFeedDetailCommentViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface<Comment> {

    private TimelineFeedCommentView commentView;

    /**
     * Read at click time, so after a recycled holder is rebound, taps act on the new comment.
     */
    private Comment comment;

    private CommentInteractionInterface commentInteractionInterface;

    private TimelineFeedDetailCommentViewHolder(View itemView) {
        super(itemView);
        commentView = itemView.findViewById(R.id.comment_view);
    }

    public static TimelineFeedDetailCommentViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineFeedDetailCommentViewHolder(
                inflater.inflate(
                        R.layout.list_item_try_detail_comment,
                        parent,
                        false
                )
        );
    }

    @Override
    public void bind(Comment item) {
        comment = item;

        // Listeners are reset on every bind; they refer to this holder rather than to the item, so
        // resetting them again is harmless.
        commentView.findViewById(R.id.name).setOnClickListener(userNameClicked -> onClickNameView());
        commentView.findViewById(R.id.contributor_icon).setOnClickListener(userIconClicked -> onClickContributorIcon());
        commentView.findViewById(R.id.setting_icon).setOnClickListener(this::onClickSettingIcon);

        // A missing image object gives a null URL. TextUtils.isEmpty treats null and empty URLs
        // alike, so both fall back to the default icon.
        final String iconUrl = item.getUser().getImageUrl() != null ? item.getUser().getImageUrl().getUrl() : null;
        if (!TextUtils.isEmpty(iconUrl)) {
            commentView.setProfileIcon(iconUrl);
        } else {
            commentView.setProfileDefaultIcon();
        }

        commentView.setUserName(item.getUser().getDisplayName());
        commentView.setComment(item.getComment());
        commentView.setTimeStamp(item.getUpdatedAt());
    }

    private void onClickNameView() {
        commentInteractionInterface.onCommentedUserNameClicked(comment.getUser().getFincUserId());
    }

    private void onClickContributorIcon() {
        commentInteractionInterface.onCommentedUserIconClicked(comment.getUser().getFincUserId());
    }

    private void onClickSettingIcon(View settingButton) {
        // The button disables itself before calling out, so a quick second tap returns early at
        // this check instead of starting a second settings action.
        if (!settingButton.isEnabled()) return;
        settingButton.setEnabled(false);
        commentInteractionInterface.onCommentSettingClicked(settingButton, comment);
    }

    /**
     * Must be set before the first tap, because the click handlers call it directly; the adapter
     * sets it in onCreateViewHolder.
     */
    public void setCommentInteractionInterface(CommentInteractionInterface commentInteractionInterface) {
        this.commentInteractionInterface = commentInteractionInterface;
    }
}
