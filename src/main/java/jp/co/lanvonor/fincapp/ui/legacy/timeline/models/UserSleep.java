/*
 * Renders a sleep entry as a text card. setContent casts the holder to the text variant, builds
 * the body via getContentStr, then binds a localized title and the formatted post date.
 * parseContent fills a string resource with the sleep time and a quality mark, reading the context
 * field that setContent assigns.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

public class UserSleep extends TimelineContent {
    private Context context;

    public UserSleep(Context context, FincTimelineContent feedTimelineContent) {
        super(context, feedTimelineContent);
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        TimelineContentTextViewHolder sleepHolder = (TimelineContentTextViewHolder) holder;
        // This must come before getContentStr below, since parseContent dereferences this field
        // and nothing else sets it.
        context = sleepHolder.itemView.getContext();
        contentStr = this.getContentStr();
        String title = sleepHolder.itemView.getContext().getString(R.string.dashboard_sleep_title);
        sleepHolder.bind(timelineContent, format.format(postAtDate), title, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject timelineObject) {
        return context.getString(R.string.timeline_sleep_content_data,
                timelineObject.getSleepTime(),
                getSleepQuality(timelineObject));
    }

    private String getSleepQuality(FincTimelineContent.TimelineObject timelineObject) {
        // Quality codes 1, 2 and 3 map to ×, △ and ◯; any other value, such as 0 or 4, yields "-".
        switch (timelineObject.getSleepQuality()) {
            case 1:
                return "×";
            case 2:
                return "△";
            case 3:
                return "◯";
            default:
                return "-";
        }
    }
}
