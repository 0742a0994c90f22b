package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a user admin message. The constructor stores contentStr once, and setContent
 * binds the formatted post time, a title and that text into a text holder. parseContent returns
 * the object's message field unchanged.
 */
public class UserAdminMessage extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserAdminMessage(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        // The title comes from the same string resource that GroupAdminMessage uses, so both item
        // types show identical headings.
        String ideaTitle = myHolder.itemView.getContext().getString(R.string.timeline_group_admin_message_title);
        myHolder.bind(timelineContent, format.format(postAtDate), ideaTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getMessage();
    }
}
