/*
 * Timeline item for an admin generic post. The constructor fills contentStr once, and each
 * setContent call binds the formatted post time, a fixed localized title and that stored text into
 * a text view holder. parseContent returns the object's content field unchanged.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

public class AdminGenericPost extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public AdminGenericPost(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        // The holder must be a TimelineContentTextViewHolder; any other holder subtype makes this
        // cast throw ClassCastException.
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String adminGenericPostTitle = myHolder.itemView.getContext().getString(R.string.timeline_admin_generic_post_title_android);
        myHolder.bind(timelineContent, format.format(postAtDate), adminGenericPostTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getContent();
    }
}
