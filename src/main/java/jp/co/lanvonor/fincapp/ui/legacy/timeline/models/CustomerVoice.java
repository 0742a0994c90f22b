package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a customer voice entry. The constructor fixes contentStr once, and setContent
 * binds the formatted post time, a localized title and that text into a text holder. parseContent
 * joins the voice's title and body with a double HTML line break.
 */
public class CustomerVoice extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public CustomerVoice(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String customerVoiceTitle = myHolder.itemView.getContext().getString(R.string.timeline_customer_voice_title_android);
        myHolder.bind(timelineContent, format.format(postAtDate), customerVoiceTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        // With no customer voice object there is nothing to format, so null is returned instead of
        // dereferencing it.
        if (object.getmCustomerVoice() == null) {
            return null;
        }
        // For title "Great" and voice "Thanks" this yields "Great<br><br>Thanks"; a null title or
        // voice is printed as "null".
        return String.format("%s<br><br>%s", object.getmCustomerVoice().getTitle(), object.getmCustomerVoice().getVoice());
    }
}
