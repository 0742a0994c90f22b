/*
 * Shows a weight entry as an image card. setContent assigns the context field before building
 * contentStr, because parseContent needs it to append the kilogram unit. It then binds title, date
 * and text and attaches the entry's image.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentImageViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

public class UserWeight extends TimelineContent {
    private Context context;
    private String imageUrl;

    public UserWeight(Context context, FincTimelineContent feedTimelineContent) {
        super(context, feedTimelineContent);
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        TimelineContentImageViewHolder weightHolder = (TimelineContentImageViewHolder) holder;
        String title = weightHolder.itemView.getContext().getString(R.string.dashboard_weight_title);
        context = weightHolder.itemView.getContext();
        contentStr = this.getContentStr();

        // A missing timeline object gives a null URL instead of a null dereference.
        imageUrl = timelineContent.getObject() != null ? timelineContent.getObject().getImageUrl() : null;
        weightHolder.bind(timelineContent, format.format(postAtDate), title, contentStr);
        // Clears the holder's images first, then sets this entry's URL, which may be null.
        weightHolder.removeImages();
        weightHolder.setContentImage(imageUrl);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject timelineObject) {
        // For example, a weight of 65.5 becomes "65.5" followed by the kilogram resource string.
        return String.valueOf(timelineObject.getWeight()) + context.getString(R.string.kilogram);
    }
}
