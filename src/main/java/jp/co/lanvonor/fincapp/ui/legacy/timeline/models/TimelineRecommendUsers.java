package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;

/**
 * Timeline item that binds nothing: setContent leaves the holder untouched, parseContent returns
 * null, and unlike the text item types the constructor never assigns contentStr.
 */
public class TimelineRecommendUsers extends TimelineContent {

    public TimelineRecommendUsers(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {

    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return null;
    }
}
