package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a proverb. The constructor stores contentStr once, and setContent binds the
 * formatted post time, the localized proverb title and that text into a text holder. parseContent
 * returns the proverb text, or null when the object carries no proverb.
 */
public class Proverb extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public Proverb(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String proverbTitle = myHolder.itemView.getContext().getString(R.string.timeline_user_proverb_title);
        myHolder.bind(timelineContent, format.format(postAtDate), proverbTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        // A missing proverb object yields null rather than a NullPointerException from getProverb.
        if (object.getmProverb() == null) return null;
        return object.getmProverb().getProverb();
    }
}
