package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a user's daily goal. The constructor stores contentStr once, and setContent
 * binds the formatted post time, the dashboard goal title and that text into a text holder.
 * parseContent returns the object's feel field unchanged.
 */
public class UserGoal extends TimelineContent {

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserGoal(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        // The holder must be a TimelineContentTextViewHolder; any other holder subtype makes this
        // cast throw ClassCastException.
        TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        String dashboardGoalToday = myHolder.itemView.getContext().getString(R.string.dashboard_goal_today);
        myHolder.bind(timelineContent, format.format(postAtDate), dashboardGoalToday, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getFeel();
    }
}
