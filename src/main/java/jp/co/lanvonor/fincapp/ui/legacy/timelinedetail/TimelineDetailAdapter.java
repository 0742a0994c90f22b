/*
 * Shows one timeline post and its replies in a RecyclerView: adapter position 0 is the post, drawn
 * with an image, movie or content-only layout, and each later position is the reply at index
 * position minus 1 of the post's reply list. The adapter owns a single FincTimelineContent, and
 * that object's reply list is both the data source and the thing that addItem, removeItem and
 * updateItem change before they send the matching RecyclerView notification. Click handlers are
 * attached once, when a holder is created; binding fills in the text, images and like state each
 * time a row is shown. Each click goes to timelineDetailInterface when one is set, and otherwise
 * to overridable hook methods that do nothing in this class.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timelinedetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincReply;
import com.lanvonor.domain.common.model.FincTimelineContent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import jp.co.lanvonor.fincapp.ui.common.FollowButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineDetailInterface;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.TimelineRecyclerViewAdapter;
import jp.co.fincapp.R;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Reuses the superclass's binding helpers, inflater, context, layout params and optional
 * timelineDetailInterface, and adds the choice of layout per position plus reply rendering.
 */
public class TimelineDetailAdapter extends TimelineRecyclerViewAdapter {

    /**
     * The post being shown; its reply list decides how many rows there are and what is in them,
     * and the insert, remove and update methods change that list in place.
     */
    private FincTimelineContent fincTimelineContent;
    /**
     * When false, the follow button is hidden on the post row; only the four-argument constructor
     * can turn it on.
     */
    private boolean hasFollowButton = false;
    /**
     * Handed to the follow button so the caller hears when a follow action finishes; it stays null
     * with the two-argument constructor.
     */
    private FollowButton.OnFollowCompletedListener timelineOnFollowCompletedListener = null;

    /**
     * Builds the adapter without a follow button.
     */
    public TimelineDetailAdapter(Context context, FincTimelineContent fincTimelineContent) {
        super(context);
        this.fincTimelineContent = fincTimelineContent;
    }

    /**
     * Builds the adapter with the follow button switched on or off; it delegates first so the
     * content is set before the follow settings.
     */
    public TimelineDetailAdapter(
            Context context,
            FincTimelineContent fincTimelineContent,
            boolean hasFollowButton,
            FollowButton.OnFollowCompletedListener timelineOnFollowCompletedListener
    ){
        this(context,fincTimelineContent);
        this.timelineOnFollowCompletedListener = timelineOnFollowCompletedListener;
        this.hasFollowButton = hasFollowButton;
    }

    /**
     * Binds the post row through one of three holder types, and reply rows through
     * ReplyViewHolder. The post branches differ only in what they pass to setTimelineContent: the
     * image holder passes its image container and evaluation view, and the other two pass null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Computed on every bind, reply rows included, and used only to stop the follow button
        // from appearing on the viewer's own post.
        boolean isMyPost = fincTimelineContent.getPostUser().id == FincAccountUtils.getUserId();

        if (holder instanceof TimelineViewHolderWithMovie) {
            TimelineViewHolderWithMovie movieViewHolder = (TimelineViewHolderWithMovie) holder;
            setPosterIcon(fincTimelineContent, movieViewHolder.iconImageView);
            setPublicSettingDisplay(movieViewHolder.publicSettingView, fincTimelineContent);
            setPosterName(movieViewHolder.nameView, fincTimelineContent);
            setFincrewLable(movieViewHolder.fincrewLabelView, fincTimelineContent);
            setTimelineTitle(fincTimelineContent, movieViewHolder.titleView, movieViewHolder.postAtView);
            setTimelineContent(fincTimelineContent, null, movieViewHolder.contentView, null, null);
            setLikesAndComments(fincTimelineContent, movieViewHolder.likeView, movieViewHolder.likeCountView,
                    movieViewHolder.commentCountView, movieViewHolder.likeImageView, movieViewHolder.likeTextView);
            setFollowButton(movieViewHolder.followButton, movieViewHolder.publicSettingView,
                    fincTimelineContent.getPostUser(), isMyPost, timelineOnFollowCompletedListener);
        } else if (holder instanceof TimelineViewHolderWithOnlyContent) {
            TimelineViewHolderWithOnlyContent onlyContentViewHolder = (TimelineViewHolderWithOnlyContent) holder;
            setPosterIcon(fincTimelineContent, onlyContentViewHolder.iconImageView);
            setPublicSettingDisplay(onlyContentViewHolder.publicSettingView, fincTimelineContent);
            setPosterName(onlyContentViewHolder.nameView, fincTimelineContent);
            setFincrewLable(onlyContentViewHolder.fincrewLabelView, fincTimelineContent);
            setTimelineTitle(fincTimelineContent, onlyContentViewHolder.titleView, onlyContentViewHolder.postAtView);
            setTimelineContent(fincTimelineContent, null, onlyContentViewHolder.contentView, null, null);
            setLikesAndComments(fincTimelineContent, onlyContentViewHolder.likeView,
                    onlyContentViewHolder.likeCountView, onlyContentViewHolder.commentCountView,
                    onlyContentViewHolder.likeImageView, onlyContentViewHolder.likeTextView);
            setFollowButton(onlyContentViewHolder.followButton, onlyContentViewHolder.publicSettingView,
                    fincTimelineContent.getPostUser(), isMyPost, timelineOnFollowCompletedListener);
        } else if (holder instanceof TimelineViewHolderWithImage) {
            TimelineViewHolderWithImage imageViewHolder = (TimelineViewHolderWithImage) holder;
            setPosterIcon(fincTimelineContent, imageViewHolder.iconImageView);
            setPublicSettingDisplay(imageViewHolder.publicSettingView, fincTimelineContent);
            setPosterName(imageViewHolder.nameView, fincTimelineContent);
            setFincrewLable(imageViewHolder.fincrewLabelView, fincTimelineContent);
            setTimelineTitle(fincTimelineContent, imageViewHolder.titleView, imageViewHolder.postAtView);
            setTimelineContent(fincTimelineContent, imageViewHolder.imageContainerLayout,
                    imageViewHolder.contentView, imageViewHolder.evaluationView, null);
            setLikesAndComments(fincTimelineContent, imageViewHolder.likeView, imageViewHolder.likeCountView,
                    imageViewHolder.commentCountView, imageViewHolder.likeImageView, imageViewHolder.likeTextView);
            setFollowButton(imageViewHolder.followButton, imageViewHolder.publicSettingView,
                    fincTimelineContent.getPostUser(), isMyPost, timelineOnFollowCompletedListener);
        }

        // Position 0 is the post itself, replies start at position 1
        if (holder instanceof ReplyViewHolder) {
            // Each reply row binds the reply at index position minus 1; for example, adapter
            // position 3 shows replies[2].
            setReplyContent(fincTimelineContent.getReplies().get(position - 1), (ReplyViewHolder) holder);
        }
    }

    /**
     * When the feature is off, it only hides the follow button. When it is on, it always hides the
     * public-setting label, because both sit in the same header. It shows the button only for
     * other users' posts where the viewer is not yet following, or followed during this session
     * (isFollowedNow). For example, a user followed long ago gets no button, but one just followed
     * keeps it, drawn in the following state by updateView(true).
     */
    private void setFollowButton(
            FollowButton followButton,
            TextView publicSettingView,
            FincPostUser postUser,
            boolean isMyPost,
            FollowButton.OnFollowCompletedListener listener) {
        if (!hasFollowButton) {
            followButton.setVisibility(View.GONE);
            return;
        }
        publicSettingView.setVisibility(View.GONE);
        if (!isMyPost && (!postUser.isFollowing || postUser.isFollowedNow)) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateView(postUser.isFollowing);
            followButton.setData(0, postUser.id);
            followButton.setOnLoadChangedListener(listener);
            followButton.setFollowFrom(FiNCFollowUtils.FollowFrom.TIMELINE_TREND);
        }
    }

    /**
     * There is no header row, so no header holder is ever created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * There is no footer row either.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Inflates the layout that matches the type from getItemViewType (0 image, 1 content only, 2
     * movie, 3 reply) and attaches click listeners once per holder rather than on each bind. The
     * post listeners receive the content instance that is current at creation time. Reply
     * listeners look up their reply by the holder's adapter position when clicked, so they follow
     * inserts and removals.
     */
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.fragment_timeline_detail_with_only_content, parent, false);
                TimelineViewHolderWithOnlyContent onlyContentViewHolder = new TimelineViewHolderWithOnlyContent(view);
                holder = onlyContentViewHolder;
                setOnLikeListener(onlyContentViewHolder.likeView, holder, fincTimelineContent);
                setOnCommentListener(onlyContentViewHolder.commentView, holder, fincTimelineContent);
                setOnLikeNumberClickedListener(onlyContentViewHolder.likeCountView, fincTimelineContent);
                setOnCommentNumberClickedListener(onlyContentViewHolder.commentCountView, holder, fincTimelineContent);
                setOnPublicSettingListener(onlyContentViewHolder.settingButton, holder);
                setOnUserImageProfileListener(onlyContentViewHolder.iconImageView, fincTimelineContent);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_timeline_detail_with_movie, parent, false);
                TimelineViewHolderWithMovie movieViewHolder = new TimelineViewHolderWithMovie(view);
                holder = movieViewHolder;
                setOnLikeListener(movieViewHolder.likeView, holder, fincTimelineContent);
                setOnCommentListener(movieViewHolder.commentView, holder, fincTimelineContent);
                setOnLikeNumberClickedListener(movieViewHolder.likeCountView, fincTimelineContent);
                setOnCommentNumberClickedListener(movieViewHolder.commentCountView, holder, fincTimelineContent);
                // Only the movie layout has a VideoView, so only this branch sets up playback.
                setVideoView(movieViewHolder.videoView, holder, fincTimelineContent);
                setOnPublicSettingListener(movieViewHolder.settingButton, holder);
                setOnUserImageProfileListener(movieViewHolder.iconImageView, fincTimelineContent);
                break;
            case 0:
                view = inflater.inflate(R.layout.fragment_timeline_detail_with_image, parent, false);
                TimelineViewHolderWithImage imageViewHolder = new TimelineViewHolderWithImage(view);
                holder = imageViewHolder;
                setOnLikeListener(imageViewHolder.likeView, holder, fincTimelineContent);
                setOnCommentListener(imageViewHolder.commentView, holder, fincTimelineContent);
                setOnLikeNumberClickedListener(imageViewHolder.likeCountView, fincTimelineContent);
                setOnCommentNumberClickedListener(imageViewHolder.commentCountView, holder, fincTimelineContent);
                setOnPublicSettingListener(imageViewHolder.settingButton, holder);
                setOnUserImageProfileListener(imageViewHolder.iconImageView, fincTimelineContent);
                break;
            case 3:
                view = inflater.inflate(R.layout.fragment_timeline_detail_reply, parent, false);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(view);
                holder = replyViewHolder;
                ImageButton settingReplyButton = replyViewHolder.settingReplyButton;
                CircleImageView iconReplyImageView = replyViewHolder.iconReplyImageView;
                // Reply rows get only a settings listener and a profile listener here; the like
                // listener is attached in setReplyContent because it needs the bound reply.
                setOnReplyPublicSettingListener(settingReplyButton, holder);
                setOnReplyProfileListener(iconReplyImageView, holder);
                break;
            default:
                view = null;
                holder = null;
                break;
        }

        // A tap on the row's root view goes to onOutsideOfEditClicked when a
        // timelineDetailInterface is set, and otherwise to the onRecyclerViewClickListener hook.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (timelineDetailInterface != null) {
                            timelineDetailInterface.onOutsideOfEditClicked(view);
                        } else {
                            onRecyclerViewClickListener(view);
                        }

                    }
                }
        );
        return holder;
    }

    /**
     * Position 0 picks the image layout (0) for the content types that carry images, the movie
     * layout (2) for promo movies and the content-only layout (1) for every other type. Every later
     * position is a reply (3).
     */
    @Override
    public int getItemViewType(int position) {
        int viewItemType;
        if (position == 0) {
            FincTimelineContent.ContentType contentType = fincTimelineContent.getContentType();
            switch (contentType) {
                case USER_FOOD:
                case USER_GENERIC_POST:
                case USER_WEIGHT:
                case USER_IDEAL_FOOD:
                    viewItemType = 0;
                    break;
                case USER_PROMO_MOVIE:
                    viewItemType = 2;
                    break;
                default:
                    viewItemType = 1;
                    break;

            }
        } else {
            viewItemType = 3;
        }

        return viewItemType;
    }

    /**
     * One row for the post plus one per reply; with no replies the list holds just the post row.
     */
    @Override
    public int getItemCount() {
        return fincTimelineContent.getReplies().size() + 1;
    }

    /**
     * Appends to the reply list, then notifies at the new size. That size equals the new reply's
     * adapter position, because index n−1 maps to position n; for example, a third reply lands at
     * index 2 and position 3.
     */
    public void addItem(FincReply reply) {
        fincTimelineContent.getReplies().add(reply);
        this.notifyItemInserted(fincTimelineContent.getReplies().size());
    }

    /**
     * Takes an adapter position, not a list index; position 1 removes replies[0].
     */
    void removeItem(int position) {
        fincTimelineContent.getReplies().remove(position - 1);
        this.notifyItemRemoved(position);
        // Also rebinds the post row so it is redrawn against the shorter reply list.
        this.notifyItemChanged(0);
    }

    /**
     * Replaces the reply at adapter position `position`, which is list index position − 1, and
     * rebinds only that row.
     */
    public void updateItem(int position, FincReply reply) {
        fincTimelineContent.getReplies().set(position - 1, reply);
        this.notifyItemChanged(position);
    }

    /**
     * Hook for row taps when no timelineDetailInterface is set; it does nothing here and
     * subclasses can override it.
     */
    protected void onRecyclerViewClickListener(View view) {
    }

    /**
     * Opens reply settings for the reply under this holder, looked up at click time. Nothing
     * happens when the holder has no valid reply position, when the reply has no postUser, or when
     * the poster type is "Admin".
     */
    private void setOnReplyPublicSettingListener(
            ImageButton settingReplyButton,
            final RecyclerView.ViewHolder holder) {
        settingReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final FincPostUser postUser = getPostUser(holder);
                if (postUser == null) {
                    return;
                }

                if (TextUtils.equals(postUser.postByType, "Admin")) {
                    return;
                }

                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onReplyPublicSettingClicked(
                            holder.getAdapterPosition(),
                            postUser.id
                    );
                } else {
                    showReplyPublicSettingDialog(
                            postUser.id,
                            holder.getAdapterPosition()
                    );
                }
            }
        });
    }

    /**
     * Turns the holder's adapter position into a reply index and returns that reply's postUser, or
     * null when the index is out of range. For example, RecyclerView.NO_POSITION (−1) becomes −2
     * and the post row 0 becomes −1, and both return null. Only postUser is read, never admin, so
     * a reply carrying only admin also yields null.
     */
    private FincPostUser getPostUser(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition() - 1;
        final ArrayList<FincReply> replies = this.fincTimelineContent.getReplies();

        if(position > -1 && replies.size() > position){
            return (replies.get(position)).postUser;
        }
        return null;
    }

    /**
     * Opens the poster's profile from a reply icon, with the same null and "Admin" checks as the
     * reply settings button.
     */
    private void setOnReplyProfileListener(
            ImageView profileIconView,
            final RecyclerView.ViewHolder holder) {

        profileIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FincPostUser postUser = getPostUser(holder);
                if (postUser == null) {
                    return;
                }

                if (TextUtils.equals(postUser.postByType, "Admin")) {
                    return;
                }
                toUserProfilePage(profileIconView, postUser.id);
            }
        });
    }

    /**
     * Passes the holder's position at click time and the adapter's current content to the
     * superclass's public-setting handler.
     */
    private void setOnPublicSettingListener(ImageButton settingButton, final RecyclerView.ViewHolder holder) {
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnPublicSettingListener(holder.getAdapterPosition(), fincTimelineContent);
            }
        });
    }

    /**
     * Fallback for reply settings when no timelineDetailInterface is set; it does nothing here.
     */
    public void showReplyPublicSettingDialog(int replyId, int position) {
    }

    /**
     * Navigation and action callbacks required by the superclass; they do nothing in this adapter.
     */
    @Override
    public void toHashTagTimeline(String hashTag) {
    }

    @Override
    public void toTimelineDetailPage(int position, FincTimelineContent fincTimelineContent) {
    }

    @Override
    public void toUserProfilePage(ImageView iconImageView, FincTimelineContent fincTimelineContent) {
    }

    /**
     * Overload keyed by user id, used for reply icons; it does nothing here.
     */
    public void toUserProfilePage(ImageView iconImageView, int userId) {
    }

    @Override
    public void toLikedPeopleList(FincTimelineContent fincTimelineContent) {
    }

    @Override
    public void onLikeClicked(FincTimelineContent fincTimelineContent, int position) {
    }

    /**
     * Fallback for reply likes when no timelineDetailInterface is set; it does nothing here.
     */
    public void onReplyLikeClicked(FincReply reply, int position) {

    }

    @Override
    public void showPublicSettingDialog(
            int publicSetting,
            String postId,
            Intent intent,
            int requestCode,
            int adapterPosition) {
    }

    /**
     * Holds the views of one reply row; the constructor looks each one up once so binding does not
     * search the layout again.
     */
    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iconReplyImageView;
        ImageButton settingReplyButton;
        TextView publicSettingReplyView;
        TextView nameReplyView;
        TextView replyTimePostAt;
        LinearLayout replyContentLayout;
        TextView replyLikesCountView;
        TextView replyLikeView;

        public ReplyViewHolder(View view) {
            super(view);
            this.iconReplyImageView = (CircleImageView) view.findViewById(R.id.icon_reply);
            this.settingReplyButton = (ImageButton) view.findViewById(R.id.setting_reply);
            this.publicSettingReplyView = (TextView) view.findViewById(R.id.public_setting_reply);
            this.nameReplyView = (TextView) view.findViewById(R.id.name_reply);
            this.replyTimePostAt = (TextView) view.findViewById(R.id.reply_time_post_at);
            this.replyContentLayout = (LinearLayout) view.findViewById(R.id.reply_content);
            this.replyLikesCountView = (TextView) view.findViewById(R.id.reply_likes_count);
            this.replyLikeView = (TextView) view.findViewById(R.id.reply_like);
        }
    }

    /**
     * Holds the views of the post row for content types without media, with the header, text, like
     * and comment controls and the follow button.
     */
    static class TimelineViewHolderWithOnlyContent extends RecyclerView.ViewHolder {
        LinearLayout containerLayout;

        CircleImageView iconImageView;
        ImageButton settingButton;
        TextView publicSettingView;
        TextView nameView;
        TextView fincrewLabelView;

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

        TimelineViewHolderWithOnlyContent(View view) {
            super(view);

            containerLayout = (LinearLayout) view.findViewById(R.id.content_container);

            iconImageView = (CircleImageView) view.findViewById(R.id.icon);
            settingButton = (ImageButton) view.findViewById(R.id.setting);
            publicSettingView = (TextView) view.findViewById(R.id.public_setting);
            nameView = (TextView) view.findViewById(R.id.name);
            fincrewLabelView = (TextView) view.findViewById(R.id.fincrew_label);

            titleView = (TextView) view.findViewById(R.id.title);
            postAtView = (TextView) view.findViewById(R.id.post_at);
            contentView = (HashTagSpannableTextView) view.findViewById(R.id.content);

            likeView = (LinearLayout) view.findViewById(R.id.like);
            commentView = (LinearLayout) view.findViewById(R.id.comment);

            likeImageView = (ImageView) view.findViewById(R.id.like_image);
            likeTextView = (TextView) view.findViewById(R.id.like_text);

            likeCountView = (TextView) view.findViewById(R.id.likes_count);
            commentCountView = (TextView) view.findViewById(R.id.comments_count);

            followButton = (FollowButton) view.findViewById(R.id.follow_button);
        }
    }

    /**
     * Holds the views of the movie post row. Besides the VideoView it looks up an image container
     * and evaluation view, but onBindViewHolder passes null instead of these two.
     */
    static class TimelineViewHolderWithMovie extends RecyclerView.ViewHolder {
        VideoView videoView;

        LinearLayout imageContainerLayout;

        CircleImageView iconImageView;
        ImageButton settingButton;
        TextView publicSettingView;
        TextView nameView;
        TextView fincrewLabelView;

        TextView titleView;
        TextView postAtView;
        HashTagSpannableTextView contentView;
        TextView evaluationView;

        LinearLayout likeView;
        LinearLayout commentView;

        ImageView likeImageView;
        TextView likeTextView;

        TextView likeCountView;
        TextView commentCountView;
        FollowButton followButton;

        public TimelineViewHolderWithMovie(View view) {
            super(view);

            videoView = (VideoView) view.findViewById(R.id.video_view);
            iconImageView = (CircleImageView) view.findViewById(R.id.icon);
            settingButton = (ImageButton) view.findViewById(R.id.setting);
            publicSettingView = (TextView) view.findViewById(R.id.public_setting);
            nameView = (TextView) view.findViewById(R.id.name);
            fincrewLabelView = (TextView) view.findViewById(R.id.fincrew_label);

            titleView = (TextView) view.findViewById(R.id.title);
            postAtView = (TextView) view.findViewById(R.id.post_at);
            contentView = (HashTagSpannableTextView) view.findViewById(R.id.content);

            likeView = (LinearLayout) view.findViewById(R.id.like);
            commentView = (LinearLayout) view.findViewById(R.id.comment);

            likeImageView = (ImageView) view.findViewById(R.id.like_image);
            likeTextView = (TextView) view.findViewById(R.id.like_text);

            likeCountView = (TextView) view.findViewById(R.id.likes_count);
            commentCountView = (TextView) view.findViewById(R.id.comments_count);
            followButton = (FollowButton) view.findViewById(R.id.follow_button);

            imageContainerLayout = (LinearLayout) view.findViewById(R.id.image_container);
            evaluationView = (TextView) view.findViewById(R.id.evaluation);
        }
    }

    /**
     * Holds the views of the image post row; it is the only holder whose image container and
     * evaluation view are passed to setTimelineContent.
     */
    static class TimelineViewHolderWithImage extends RecyclerView.ViewHolder {
        LinearLayout containerLayout;
        LinearLayout imageContainerLayout;

        CircleImageView iconImageView;
        ImageButton settingButton;
        TextView publicSettingView;
        TextView nameView;
        TextView fincrewLabelView;

        TextView titleView;
        TextView postAtView;
        HashTagSpannableTextView contentView;
        TextView evaluationView;

        LinearLayout likeView;
        LinearLayout commentView;

        ImageView likeImageView;
        TextView likeTextView;

        TextView likeCountView;
        TextView commentCountView;
        FollowButton followButton;

        public TimelineViewHolderWithImage(View view) {
            super(view);

            containerLayout = (LinearLayout) view.findViewById(R.id.content_container);

            iconImageView = (CircleImageView) view.findViewById(R.id.icon);
            settingButton = (ImageButton) view.findViewById(R.id.setting);
            publicSettingView = (TextView) view.findViewById(R.id.public_setting);
            nameView = (TextView) view.findViewById(R.id.name);
            fincrewLabelView = (TextView) view.findViewById(R.id.fincrew_label);

            titleView = (TextView) view.findViewById(R.id.title);
            postAtView = (TextView) view.findViewById(R.id.post_at);
            contentView = (HashTagSpannableTextView) view.findViewById(R.id.content);

            likeView = (LinearLayout) view.findViewById(R.id.like);
            commentView = (LinearLayout) view.findViewById(R.id.comment);

            likeImageView = (ImageView) view.findViewById(R.id.like_image);
            likeTextView = (TextView) view.findViewById(R.id.like_text);

            likeCountView = (TextView) view.findViewById(R.id.likes_count);
            commentCountView = (TextView) view.findViewById(R.id.comments_count);
            followButton = (FollowButton) view.findViewById(R.id.follow_button);

            imageContainerLayout = (LinearLayout) view.findViewById(R.id.image_container);
            evaluationView = (TextView) view.findViewById(R.id.evaluation);
        }

    }



    /**
     * Shows a reply's poster, time, body and like state. The poster is postUser when present,
     * otherwise admin. The body is a text view when the comment is non-empty, otherwise the stamp
     * image when its URL is non-empty, otherwise nothing.
     */
    private void setReplyContent(FincReply reply, final ReplyViewHolder holder) {

        FincPostUser user = null;
        if(reply.postUser != null) {
            user = reply.postUser;
        } else if(reply.admin != null) {
            user = reply.admin;
        }

        String profileImageUrl = getPosterIconUrl(user);
        // When the URL is empty no load starts, so the icon view keeps whatever it showed before.
        if (!TextUtils.isEmpty(profileImageUrl)) {
            CoilImageLoaderJavaHelperKt.loadCircleImage(holder.iconReplyImageView, profileImageUrl, null, null, null, null);
        }

        holder.nameReplyView.setText(user.getUserName());
        holder.replyTimePostAt.setText(getReplyPostAtStr(reply.updatedAt));

        // Holders are recycled, so earlier content views must be removed before adding this
        // reply's body, or bodies would pile up.
        holder.replyContentLayout.removeAllViews();
        if (!TextUtils.isEmpty(reply.comment)) {
            TextView replyText = new TextView(context);
            replyText.setLayoutParams(params);
            replyText.setText(reply.comment);

            holder.replyContentLayout.addView(replyText);
        } else {
            ImageView replyImage = new ImageView(context);

            String stampUrl = getStampUrl(reply.stamp);
            if (!TextUtils.isEmpty(stampUrl)) {
                CoilImageLoaderJavaHelperKt.loadImage(replyImage, stampUrl, null, null, null, null, null, null, null);
                holder.replyContentLayout.addView(replyImage);
            }
        }

        String likeCount = String.valueOf(reply.likesCount);
        holder.replyLikesCountView.setText(!TextUtils.isEmpty(likeCount) ? likeCount : "0");
        // A reply the viewer has liked shows the pink icon and the remove-like label; any other
        // reply shows the plain icon and the like label.
        holder.replyLikeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, reply.isLikedByMe ? R.drawable.ic_like_pink_timeline_18px : R.drawable.ic_like_timeline_18px, 0);
        holder.replyLikeView.setText(reply.isLikedByMe ? R.string.timeline_reply_remove_like : R.string.like);
        // Attached on every bind so the listener holds this reply object; the position is read
        // when clicked. The event goes to the interface when set, otherwise to onReplyLikeClicked.
        holder.replyLikeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timelineDetailInterface != null) {
                            timelineDetailInterface.onReplyLikeClicked(
                                    holder.getAdapterPosition(), reply
                            );
                        } else {
                            onReplyLikeClicked(reply, holder.getAdapterPosition());
                        }
                    }
                }
        );
    }




    /**
     * Formats the time since `date` in the coarsest fitting unit: under a minute uses the seconds
     * string, then minutes under an hour, hours under 24, and days under 31. From 31 days on it
     * shows whole days divided by 30, in the months string. For example, 90 minutes gives hours
     * "1", 45 days gives months "1", and 60 days gives "2". A date in the future gives a negative
     * duration and lands in the seconds case.
     */
    private String getReplyPostAtStr(Date date) {
        DateTime currentTime = new DateTime();
        DateTime postTime = new DateTime(date);

        Duration duration = new Duration(postTime, currentTime);

        Resources res = context.getResources();
        if (duration.getStandardMinutes() < 1) {
            return res.getString(R.string.duration_seconds);
        } else if (duration.getStandardHours() < 1) {
            return String.format(res.getString(R.string.duration_minutes), String.valueOf(duration.getStandardMinutes()));
        } else if (duration.getStandardHours() < 24) {
            return String.format(res.getString(R.string.duration_hours), String.valueOf(duration.getStandardHours()));
        } else if (duration.getStandardDays() < 31) {
            return String.format(res.getString(R.string.duration_days), String.valueOf(duration.getStandardDays()));
        } else if (duration.getStandardDays() >= 31) {
            return String.format(res.getString(R.string.duration_months), String.valueOf(duration.getStandardDays() / 30));
        } else {
            return "";
        }

    }

    /**
     * Swaps in a new post and rebinds only row 0; getItemCount and reply lookups then read the new
     * object's reply list.
     */
    void setFincTimelineContent(FincTimelineContent fincTimelineContent) {
        this.fincTimelineContent = fincTimelineContent;
        this.notifyItemChanged(0);
    }

    /**
     * Returns the instance the adapter reads from, so changes to it show up in the list.
     */
    FincTimelineContent getFincTimelineContent() {
        return fincTimelineContent;
    }

}
