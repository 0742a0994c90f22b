package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a group message. The constructor stores contentStr once, and setContent binds
 * the formatted post time, the localized group message title and that text into a text holder.
 * parseContent returns the object's message field unchanged.
 */
public class GroupMessage extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public GroupMessage(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        // The holder must be a TimelineContentTextViewHolder; any other holder subtype makes this
        // cast throw ClassCastException.
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String groupMessageTitle = myHolder.itemView.getContext().getString(R.string.timeline_group_message_title);
        myHolder.bind(timelineContent, format.format(postAtDate), groupMessageTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getMessage();
    }
}
