/*
 * Binds a snap feed row: a post title with the poster, message and hashtags, like and comment
 * controls, an optional comment preview, and the snap's first image shown square at screen width.
 * Listeners are set after construction. The bound SnapFeed is kept in a field so click handlers
 * act on the latest bound item. The action menu, user and hashtag callbacks call snapFeedInterface
 * without a null check, so setSnapFeedInterface must run before those can be tapped; only the
 * image tap checks for null.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

class TimelineSnapFeedViewHolder extends RecyclerView.ViewHolder implements TimelinePostTitleRenderer.Listener, DataBindingInterface {
    private final TimelinePostTitleRenderer timelinePostTitleRenderer;
    private final TimelineReactionControlRenderer reactionControlRenderer;
    private TimelineSnapFeedInterface snapFeedInterface;
    private TimelineCommentFeedViewRenderer timelineCommentFeedViewRenderer;
    private SnapFeed feed;

    @Override
    public void bind(Object model) {
        bind((TimelineFeed) model);
    }

    TimelineSnapFeedViewHolder(View itemView, boolean showActionMenu) {
        super(itemView);
        timelinePostTitleRenderer = new TimelinePostTitleRenderer(itemView);
        timelinePostTitleRenderer.setListener(this);
        reactionControlRenderer = new TimelineReactionControlRenderer(itemView);

        ImageButton actionMenu = itemView.findViewById(R.id.action_menu_button);
        // feed is read at tap time, so the menu targets the currently bound feed.
        actionMenu.setOnClickListener(v -> snapFeedInterface.onActionMenuButtonClicked(feed));
        // GONE hides the menu and also frees its space.
        actionMenu.setVisibility(showActionMenu ? View.VISIBLE : View.GONE);
    }

    public static TimelineSnapFeedViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showActionMenu) {
        return new TimelineSnapFeedViewHolder(
                inflater.inflate(
                        R.layout.view_timeline_snap,
                        parent,
                        false), showActionMenu);
    }

    /**
     * This call is optional; rows built without it show no comment preview.
     */
    void initTimelineCommentFeedViewRenderer(TimelineCommentHandlerInterface commentHandlerInterface) {
        timelineCommentFeedViewRenderer = new TimelineCommentFeedViewRenderer(itemView);
        timelineCommentFeedViewRenderer.setCommentHandlerInterface(commentHandlerInterface);
    }

    void setReactionHandlerInterface(TimelineReactionHandlerInterface reactionHandlerInterface) {
        reactionControlRenderer.setReactionHandlerInterface(reactionHandlerInterface);
    }

    void disableOnClickCommentButtons() {
        reactionControlRenderer.disableOnClickCommentButtons();
    }

    public void bind(TimelineFeed model) {
        // The image listener is attached again on each bind.
        ImageView snapImageView = itemView.findViewById(R.id.image_view);
        snapImageView.setOnClickListener(view -> {
            if (snapFeedInterface != null) {
                snapFeedInterface.onSnapImageClicked(feed);
            }
        });

        // The model must be a SnapFeed, otherwise the cast throws.
        SnapFeed snapFeed = (SnapFeed) model;
        this.feed = snapFeed;
        // The comment renderer exists only after initTimelineCommentFeedViewRenderer has been called.
        if (timelineCommentFeedViewRenderer != null) {
            timelineCommentFeedViewRenderer.render(model);
        }
        timelinePostTitleRenderer.render(model, snapFeed.getMessage());
        reactionControlRenderer.render(snapFeed);

        // Uses the thumbnail of the first image, so a snap must have at least one image or get(0)
        // throws.
        CoilImageLoaderJavaHelperKt.loadImage(snapImageView, snapFeed.getImages().get(0).getThumbUrl(), null, R.drawable.image_timeline_loader1, null, null, null, null, null);
        snapImageView.setLayoutParams(createContentImageParams());
    }
    
    /**
     * Icon taps and name taps both report the poster, identified by the acted user's id.
     */
    @Override
    public void onClickUserIcon() {
        snapFeedInterface.onTitleUserNameClicked(feed.getActedUser().getFincUserId());
    }

    @Override
    public void onClickUserName() {
        snapFeedInterface.onTitleUserNameClicked(feed.getActedUser().getFincUserId());
    }

    @Override
    public void onClickHashTag(String hashTag) {
        snapFeedInterface.onHashTagClicked(hashTag);
    }

    /**
     * Width and height both equal the display width in pixels, for example 1080 by 1080, which
     * makes the image square.
     */
    private FrameLayout.LayoutParams createContentImageParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels;
        layoutParams.height = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels;
        return layoutParams;
    }

    void setSnapFeedInterface(TimelineSnapFeedInterface snapFeedInterface) {
        this.snapFeedInterface = snapFeedInterface;
    }
}
