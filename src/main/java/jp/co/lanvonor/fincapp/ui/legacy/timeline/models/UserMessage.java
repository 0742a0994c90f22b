package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;

/**
 * Timeline item for a plain user message. The constructor stores contentStr, and setContent binds
 * the formatted post time, an empty title and that text into a text holder. parseContent returns
 * null for every object passed in.
 */
public class UserMessage extends TimelineContent {

    /**
     * Constructor
     *
     * @param context Context
     * @param timelineContent content to be bind
     */
    public UserMessage(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        // The holder must be a TimelineContentTextViewHolder; any other holder subtype makes this
        // cast throw ClassCastException.
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String emptyStr = "";
        myHolder.bind(timelineContent, format.format(postAtDate), emptyStr, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return null;
    }
}
