/*
 * Snap row variant whose layout adds a title naming the users who liked or commented. bind draws
 * the base snap row first and then the reaction title. setSnapFeedInterface passes the same
 * listener to the title renderer, so name taps in that title reach it as well.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.fincapp.R;

class TimelineSnapReactionFeedViewHolder extends TimelineSnapFeedViewHolder {

    private final TimelineReactionFeedViewRenderer reactionFeedViewRenderer;

    public static TimelineSnapReactionFeedViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showActionMenu) {
        return new TimelineSnapReactionFeedViewHolder(
                inflater.inflate(R.layout.view_timeline_snap_feed_with_title, parent, false),
                showActionMenu
        );
    }

    @Override
    public void bind(TimelineFeed model) {
        super.bind(model);
        reactionFeedViewRenderer.render(model);
    }

    @Override
    void setSnapFeedInterface(TimelineSnapFeedInterface snapFeedInterface) {
        super.setSnapFeedInterface(snapFeedInterface);
        reactionFeedViewRenderer.setTitleUserNameInterface(snapFeedInterface);
    }

    @Override
    public void bind(Object model) {
        bind((TimelineFeed) model);
    }

    private TimelineSnapReactionFeedViewHolder(View itemView, boolean showActionMenu) {
        super(itemView, showActionMenu);
        // The renderer looks up its post_title view in this row's inflated layout.
        reactionFeedViewRenderer = new TimelineReactionFeedViewRenderer(itemView);
    }
}
