/*
 * Timeline type for smoking records that renders nothing. setContent leaves the holder untouched
 * and parseContent returns null rather than text, so callers of parseContent must cope with null.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;

public class UserSmoke extends TimelineContent {
    public UserSmoke(Context context, FincTimelineContent feedTimelineContent) {
        super(context, feedTimelineContent);
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {

    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject timelineObject) {
        return null;
    }
}
