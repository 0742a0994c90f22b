/*
 * Trial-content card that reuses all binding and click handling from
 * TimelineTryContentFeedViewHolder and differs only in the layout it inflates; the private
 * constructor forces creation through create.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.fincapp.R;

class TimelineTryRecommendedFeedViewHolder extends TimelineTryContentFeedViewHolder {

    private TimelineTryRecommendedFeedViewHolder(View itemView) {
        super(itemView);
    }

    public static TimelineTryRecommendedFeedViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_timeline_try_recommended_feed, parent, false);
        return new TimelineTryRecommendedFeedViewHolder(itemView);
    }
}
