/*
 * Extends the trial-content card with a reaction header inflated from its own layout. bind fills
 * the base card first and then renders the reaction line from the same feed, and title user-name
 * taps are routed to a separately supplied TimelineTitleUserNameInterface.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.fincapp.R;

class TimelineTryContentReactionFeedViewHolder extends TimelineTryContentFeedViewHolder {
    private final TimelineReactionFeedViewRenderer reactionFeedViewRenderer;

    private TimelineTryContentReactionFeedViewHolder(View itemView) {
        super(itemView);
        reactionFeedViewRenderer = new TimelineReactionFeedViewRenderer(itemView);
    }

    public static TimelineTryContentReactionFeedViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_timeline_try_content_feed_with_title, parent, false);
        return new TimelineTryContentReactionFeedViewHolder(itemView);
    }

    @Override
    public void bind(Object data) {
        bind((TimelineFeed) data);
    }


    @Override
    public void bind(TimelineFeed feedBase) {
        super.bind(feedBase);
        // Runs after super.bind so the base card is filled before the reaction header is drawn.
        reactionFeedViewRenderer.render(feedBase);

    }

    void setTitleUserNameInterface(TimelineTitleUserNameInterface titleUserNameInterface) {
        reactionFeedViewRenderer.setTitleUserNameInterface(titleUserNameInterface);
    }
}
