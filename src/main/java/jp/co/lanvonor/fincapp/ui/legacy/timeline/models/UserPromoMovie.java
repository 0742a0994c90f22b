package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentMovieViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a user's promo movie. It keeps the list position it was built with and, unlike
 * most item types, computes contentStr at bind time rather than in the constructor; setContent
 * binds time, localized movie title and text, then hands content and stored position to bindMovie.
 * parseContent returns the object's comment.
 */
public class UserPromoMovie extends TimelineContent {

    // Individual fields
    private final int position;

    /**
     * Constructor
     * @param context Context
     * @param timelineContent content to be bind
     */
    public UserPromoMovie(Context context, FincTimelineContent timelineContent, int position) {
        super(context, timelineContent);
        this.position = position;
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentMovieViewHolder myHolder = (TimelineContentMovieViewHolder)holder;
        String userMovieTitle = myHolder.itemView.getContext().getString(R.string.timeline_title_movie);
        contentStr = getContentStr();
        myHolder.bind(timelineContent, format.format(postAtDate), userMovieTitle, contentStr);
        myHolder.bindMovie(timelineContent, position);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getComment();
    }
}
