/*
 * Binds one trial-content timeline item to its card view. The constructor looks up the child views
 * and builds the title and reaction renderers. The owner then supplies handlers through the
 * package-level setters and may add the comment renderer. bind fills the views from a
 * TryContentFeed and keeps that feed, so card, icon and name taps, which arrive later, can report
 * the current item through the stored TimelineTryContentFeedInterface.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentFeed;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.IconBadgeUtils;
import jp.co.fincapp.R;

class TimelineTryContentFeedViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface, TimelinePostTitleRenderer.Listener {
    private final TimelinePostTitleRenderer timelinePostTitleRenderer;
    private final TimelineReactionControlRenderer reactionControlRenderer;
    /**
     * Null until initTimelineCommentFeedViewRenderer runs; bind skips comment rendering while it
     * is null, so holders built without that call show no comments.
     */
    private TimelineCommentFeedViewRenderer timelineCommentFeedViewRenderer;
    ImageView icOfficialIcon;
    ImageView tryContentImageView;
    TextView catchPhraseView;
    TextView tryContentTitleView;
    ImageView contributorIcon;
    TextView contributorView;
    /**
     * Most recently bound item, read by the click callbacks, so they depend on bind having run
     * first.
     */
    private TryContentFeed feed;
    /**
     * Set through setTryContentFeedInterface; every click callback dereferences it, so it must be
     * set before the user can tap.
     */
    private TimelineTryContentFeedInterface tryContentFeedInterface;

    TimelineTryContentFeedViewHolder(View itemView) {
        super(itemView);
        icOfficialIcon = itemView.findViewById(R.id.ic_official);
        tryContentImageView = itemView.findViewById(R.id.try_content_image);
        catchPhraseView = itemView.findViewById(R.id.catch_phrase);
        tryContentTitleView = itemView.findViewById(R.id.try_content_title);
        contributorIcon = itemView.findViewById(R.id.contributor_icon);
        contributorView = itemView.findViewById(R.id.contributor);
        // Whole-card taps go through onClickCardView, which reads the feed stored at bind time, so
        // the listener is attached once here rather than on each bind.
        itemView.findViewById(R.id.card_view).setOnClickListener(v -> onClickCardView());
        this.timelinePostTitleRenderer = new TimelinePostTitleRenderer(itemView);
        // The holder receives user icon, user name and hashtag taps from the title renderer
        // through its Listener methods below.
        timelinePostTitleRenderer.setListener(this);
        this.reactionControlRenderer = new TimelineReactionControlRenderer(itemView);
    }

    /**
     * Inflates the plain trial-content layout without attaching it to the parent, as RecyclerView
     * attaches item views itself.
     */
    public static TimelineTryContentFeedViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_timeline_try_content, parent, false);
        return new TimelineTryContentFeedViewHolder(itemView);
    }

    /**
     * Optional step: only holders that get this call render comment threads, and it must run
     * before bind for comments to appear on that bind.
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

    @Override
    public void bind(Object data) {
        // Entry point for the generic binding interface; a non-TimelineFeed argument throws
        // ClassCastException here.
        bind((TimelineFeed) data);
    }


    public void bind(TimelineFeed feedBase) {
        // The cast assumes this holder only receives TryContentFeed items; any other TimelineFeed
        // subtype throws ClassCastException.
        TryContentFeed feed = (TryContentFeed) feedBase;
        this.feed = feed;
        timelinePostTitleRenderer.render(feedBase, feed.getMessage());
        reactionControlRenderer.render(feed);
        if (timelineCommentFeedViewRenderer != null) {
            // Content that opens in the web gets no inline comments, and its comment buttons are
            // hidden just below.
            if (!feed.getPartialTryContent().isOpenInWeb()) {
                timelineCommentFeedViewRenderer.render(feedBase);
            }
        }
        if (feed.getPartialTryContent().isOpenInWeb()) {
            reactionControlRenderer.hideOnClickCommentButtons();
        }

        // Loads the content thumbnail with the loader drawable in both drawable arguments and FILL
        // scaling.
        String tryContentImageUrl = feed.getPartialTryContent().getMediaInterface().getThumbnailUrl();
        CoilImageLoaderJavaHelperKt.loadImage(tryContentImageView, tryContentImageUrl, R.drawable.image_timeline_loader3_left, R.drawable.image_timeline_loader3_left, Scale.FILL, null, null, null, null);

        icOfficialIcon.setVisibility(feed.isOfficial() ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty treats null and the empty string alike, so a missing catch copy
        // collapses the view instead of leaving an empty gap.
        if (TextUtils.isEmpty(feed.getPartialTryContent().getCatchCopy())) {
            catchPhraseView.setVisibility(View.GONE);
        } else {
            catchPhraseView.setVisibility(View.VISIBLE);
            catchPhraseView.setText(feed.getPartialTryContent().getCatchCopy());
        }

        tryContentTitleView.setText(feed.getPartialTryContent().getTitle());

        String contributorIconUrl = feed.getTryContributor().getIconUrl();
        CoilImageLoaderJavaHelperKt.loadImage(contributorIcon, contributorIconUrl, R.drawable.ic_profile_40dp, R.drawable.ic_profile_40dp, Scale.FILL, null, null, null, null);
        contributorView.setText(feed.getTryContributor().getName());

        // Maps the contributor's badge kind to a drawable resource and shows it at the end of the
        // name; a resource id of 0 leaves that slot empty.
        int drawableRes = IconBadgeUtils.Companion.getDrawableRes(feed.getTryContributor().getIconBadgeKind());
        contributorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

    }

    @Override
    public void onClickUserIcon() {
        // Reports the id of the stored feed's acted user to the host.
        tryContentFeedInterface.onTryContributorIconClicked(feed.getActedUser().getFincUserId());
    }

    @Override
    public void onClickUserName() {
        tryContentFeedInterface.onTryContributorNameClicked(feed.getActedUser().getFincUserId());
    }

    @Override
    public void onClickHashTag(String hashTag) {
        // nop
    }

    void onClickCardView() {
        // Passes the partial content of the last bound feed to the host.
        tryContentFeedInterface.onTryContentClicked(feed.getPartialTryContent());
    }

    void setTryContentFeedInterface(TimelineTryContentFeedInterface tryContentFeedInterface) {
        this.tryContentFeedInterface = tryContentFeedInterface;
    }
}
