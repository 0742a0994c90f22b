/*
 * Drives the like and comment controls under a timeline post. The constructor wires four click
 * listeners that read the feed saved by the latest render and forward to a
 * TimelineReactionHandlerInterface, so render must run and the handler must be set before any tap.
 * render keeps the feed twice: as IReactableFeed for counts and like state, and cast to
 * TimelineFeed for the id and object passed to the handler. The two comment methods let an owner
 * turn off comment taps or remove the comment controls.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.lanvonor.fincapp.domain.model.timeline.IReactableFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.fincapp.R;

public class TimelineReactionControlRenderer {
    private final Context context;

    private TextView likeCountView;
    private TextView commentCountView;
    private ImageView likeActionView;
    private ImageView commentActionView;
    /**
     * Wraps the like and comment counts and is hidden when a post has neither.
     */
    LinearLayout likeCommentCountContainer;

    private TimelineFeed timelineFeed;
    private IReactableFeed feed;

    private TimelineReactionHandlerInterface reactionHandlerInterface;

    TimelineReactionControlRenderer(View containerView) {
        context = containerView.getContext();
        likeCountView = containerView.findViewById(R.id.like_count);
        likeCountView.setOnClickListener(v -> {
            // The count view is already hidden at zero; this check also stops a tap on it from
            // reaching the handler.
            if (feed.getLikeCount() == 0) {
                return;
            }

            reactionHandlerInterface.onLikeCountClicked(timelineFeed.getId());
        });
        commentCountView = containerView.findViewById(R.id.comment_count);
        commentCountView.setOnClickListener(v -> reactionHandlerInterface.onCommentCountClicked(timelineFeed));
        likeActionView = containerView.findViewById(R.id.like_action);
        likeActionView.setOnClickListener(v -> {
            // Sends the wanted new state, so a liked post reports false; the icon changes only
            // when render later runs with an updated feed.
            boolean liked = !feed.isLiked();
            reactionHandlerInterface.onLikeActionClicked(timelineFeed.getId(), liked);
        });
        commentActionView = containerView.findViewById(R.id.comment_action);
        commentActionView.setOnClickListener(v -> reactionHandlerInterface.onCommentActionClicked(timelineFeed));
        likeCommentCountContainer = containerView.findViewById(R.id.like_comment_count_container);
    }

    /**
     * This persists across renders, because render changes visibility and images but never sets
     * clickability.
     */
    void disableOnClickCommentButtons() {
        commentCountView.setClickable(false);
        commentActionView.setClickable(false);
    }

    /**
     * Must be called after render, since render sets the comment action back to visible and shows
     * or hides the count by commentCount.
     */
    void hideOnClickCommentButtons() {
        commentCountView.setVisibility(View.GONE);
        commentActionView.setVisibility(View.GONE);
    }

    public void render(IReactableFeed feed) {
        this.feed = feed;
        // The feed must also be a TimelineFeed, or this cast throws ClassCastException.
        this.timelineFeed = (TimelineFeed) feed;

        this.likeCommentCountContainer.setVisibility(feed.existAnyLikesOrComments() ? View.VISIBLE : View.GONE);
        this.likeCountView.setVisibility(feed.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
        this.commentCountView.setVisibility(feed.getCommentCount() > 0 ? View.VISIBLE : View.GONE);

        // The count both picks the plural form and fills the format argument, so 1 and 5 can use
        // different wording.
        likeCountView.setText(context.getResources().getQuantityString(R.plurals.timeline_like_count, feed.getLikeCount(), feed.getLikeCount()));
        commentCountView.setText(context.getResources().getQuantityString(R.plurals.timeline_comment_count, feed.getCommentCount(), feed.getCommentCount()));

        // The image and selected state both follow isLiked, so they always agree after a render.
        likeActionView.setImageResource(feed.isLiked() ? R.drawable.ic_clap_36dp_active : R.drawable.ic_clap_36dp_inactive);
        likeActionView.setSelected(feed.isLiked());
        commentActionView.setVisibility(View.VISIBLE);
        commentActionView.setImageResource(R.drawable.ic_comment_36dp);
    }

    void setReactionHandlerInterface(TimelineReactionHandlerInterface reactionHandlerInterface) {
        this.reactionHandlerInterface = reactionHandlerInterface;
    }
}
