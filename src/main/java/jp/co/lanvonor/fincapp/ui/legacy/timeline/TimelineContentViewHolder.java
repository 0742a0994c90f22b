/*
 * Binds one timeline post to a recycled row. The constructor looks up every optional view once.
 * bind fills them from a FincTimelineContent and registers click listeners that forward to
 * timelineInterface. The adapter calls setupFollowButton separately to decide whether the follow
 * button shows. Listeners read timelineInterface and the adapter position when clicked, not when
 * bound, so setTimelineInterface and bind can be called in either order.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineInterface;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.fincapp.R;

/**
 * Base holder of a timeline row: the poster's icon and name, the title and post time, the text
 * (with tappable hash tags), the like and comment counts and the follow button. Taps go to the
 * TimelineInterface set by the adapter. A layout may leave any of these views out; that part is
 * then skipped.
 */
public class TimelineContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * May be null; every listener checks it and then ignores the click.
     */
    protected TimelineInterface timelineInterface;

    ImageView iconView;
    TextView nameView;
    TextView titleView;
    TextView postAtView;
    HashTagSpannableTextView contentView;
    LinearLayout likeView;
    LinearLayout commentView;
    ImageView likeImageView;
    TextView likeTextView;
    TextView likeCountView;
    TextView commentCountView;
    FollowButton followButton;

    public TimelineContentViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.icon);
        nameView = itemView.findViewById(R.id.name);
        titleView = itemView.findViewById(R.id.title);
        postAtView = itemView.findViewById(R.id.post_at);
        contentView = itemView.findViewById(R.id.content);
        likeView = itemView.findViewById(R.id.like);
        commentView = itemView.findViewById(R.id.comment);
        likeImageView = itemView.findViewById(R.id.like_image);
        likeTextView = itemView.findViewById(R.id.like_text);
        likeCountView = itemView.findViewById(R.id.likes_count);
        commentCountView = itemView.findViewById(R.id.comments_count);
        followButton = itemView.findViewById(R.id.follow_button);
        if (followButton == null) {
            // Rows without a follow button get a detached one, so the adapter can always hide it.
            followButton = new FollowButton(itemView.getContext(), null);
        }
    }

    public void setTimelineInterface(TimelineInterface timelineInterface) {
        this.timelineInterface = timelineInterface;
    }

    /**
     * Fills the row from the content: postAt is the formatted post time, title and text are the
     * row's title and body.
     */
    public void bind(final FincTimelineContent content, final String postAt, final String title, final String text) {
        // postUser may be null. The icon then shows the placeholder, the name is blank, and taps
        // on the name and icon do nothing.
        final FincPostUser postUser = content.getPostUser();
        if (iconView != null) {
            // A missing link anywhere in the image chain, or an empty URL, falls back to the grey
            // placeholder without a load. Otherwise Coil loads the URL with the same placeholder,
            // scaled to fill.
            String iconUrl = postUser != null && postUser.image != null && postUser.image.getImage() != null
                    ? postUser.image.getImage().getUrl() : null;
            if (TextUtils.isEmpty(iconUrl)) {
                iconView.setImageResource(R.drawable.ic_picture_grey600_48dp);
            } else {
                CoilImageLoaderJavaHelperKt.loadImage(iconView, iconUrl, R.drawable.ic_picture_grey600_48dp, null, Scale.FILL, null, null, null, null);
            }
            // Listeners are set on every bind, so a recycled row never calls back with the
            // previous post.
            iconView.setOnClickListener(v -> {
                if (timelineInterface != null && postUser != null) timelineInterface.onUserProfileIconClicked(postUser);
            });
        }
        if (nameView != null) {
            nameView.setText(postUser != null ? postUser.getUserName() : "");
            nameView.setOnClickListener(v -> {
                if (timelineInterface != null && postUser != null) timelineInterface.onNameClicked(postUser);
            });
        }
        setText(titleView, title);
        setText(postAtView, postAt);
        if (contentView != null) {
            contentView.setText(text);
            contentView.setHashTagClickedListener(hashTag -> {
                if (timelineInterface != null) timelineInterface.onHashTagClicked(hashTag);
            });
        }
        bindLikesAndComments(content);
        // A tap on the row itself passes the whole content up.
        itemView.setOnClickListener(v -> {
            if (timelineInterface != null) timelineInterface.onContentClicked(content);
        });
    }

    private void bindLikesAndComments(final FincTimelineContent content) {
        int likesCount = content.getLikesCount();
        // The comment count comes from the replies list, and a null list counts as 0.
        int commentsCount = content.getReplies() != null ? content.getReplies().size() : 0;
        if (likeImageView != null) {
            // The icon and the label colour switch to their liked variants when the current user
            // has liked the post.
            likeImageView.setImageResource(content.isLikedByMe() ? R.drawable.ic_like_pink_timeline_18px : R.drawable.ic_like_timeline_18px);
        }
        if (likeTextView != null) {
            likeTextView.setTextColor(itemView.getResources().getColor(content.isLikedByMe() ? R.color.finc_accent : R.color.description_text_color));
        }
        if (likeCountView != null) {
            // A zero count hides the view, but its text is still set. getQuantityString picks the
            // plural form by the count, which also fills the format argument.
            likeCountView.setVisibility(likesCount == 0 ? View.GONE : View.VISIBLE);
            likeCountView.setText(itemView.getResources().getQuantityString(R.plurals.timeline_like_count, likesCount, likesCount));
            likeCountView.setOnClickListener(v -> {
                if (timelineInterface != null) timelineInterface.onLikedPeopleListClicked(content);
            });
        }
        if (commentCountView != null) {
            commentCountView.setVisibility(commentsCount == 0 ? View.GONE : View.VISIBLE);
            commentCountView.setText(itemView.getResources().getQuantityString(R.plurals.timeline_comment_count, commentsCount, commentsCount));
        }
        if (likeView != null) {
            likeView.setOnClickListener(v -> {
                // getAdapterPosition is read at tap time, so moves since binding are reflected. It
                // is -1 while the row has no position.
                if (timelineInterface != null) timelineInterface.onLikeClicked(getAdapterPosition(), content);
            });
        }
        if (commentView != null) {
            commentView.setOnClickListener(v -> {
                if (timelineInterface != null) timelineInterface.onCommendClicked(getAdapterPosition(), content);
            });
        }
    }

    /**
     * Shows the follow button only on other users' posts that are not followed yet, or that were
     * followed just now (so the button stays in its followed state).
     */
    public void setupFollowButton(int position, FincPostUser postUser, boolean isMyPost, FollowButton.OnFollowCompletedListener listener) {
        // On the user's own post, the button is hidden. On another user's post followed earlier
        // (isFollowing true, isFollowedNow false), it is hidden. If the user is not followed yet,
        // it shows in the unfollowed state. If isFollowedNow is true, it shows, and
        // updateView(true) keeps it in the followed state.
        if (!isMyPost && postUser != null && (!postUser.isFollowing || postUser.isFollowedNow)) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateView(postUser.isFollowing);
            // The button gets the row position and the user id. listener is registered through
            // setOnLoadChangedListener, and the follow source is tagged as TIMELINE_TREND.
            followButton.setData(position, postUser.id);
            followButton.setOnLoadChangedListener(listener);
            followButton.setFollowFrom(FiNCFollowUtils.FollowFrom.TIMELINE_TREND);
        } else {
            // The button is also hidden when postUser is null.
            followButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null views, from layouts without that field, are skipped.
     */
    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
