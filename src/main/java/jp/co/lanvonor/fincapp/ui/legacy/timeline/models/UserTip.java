/*
 * Shows a knowledge tip as a text card titled from a string resource. Unlike the sleep and weight
 * types, the body text is built once in the constructor. setContent only binds that stored
 * contentStr with the formatted post date.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

public class UserTip extends TimelineContent {
    public UserTip(Context context, FincTimelineContent feedTimelineContent) {
        super(context, feedTimelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        TimelineContentTextViewHolder tipHolder = (TimelineContentTextViewHolder) holder;
        String title = tipHolder.itemView.getContext().getString(R.string.timeline_knowledge_title);
        tipHolder.bind(timelineContent,
                format.format(postAtDate),
                title,
                contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject timelineObject) {
        // Title and explanation are separated by one blank line, e.g. "Walk" and "Helps sleep"
        // give "Walk\n\nHelps sleep". A null part shows as "null" through string concatenation.
        return timelineObject.getKnowledgeTitle() + "\n\n" + timelineObject.getKnowledgeExplanation();
    }
}
