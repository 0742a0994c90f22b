package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentTextViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a daily review. setContent stores the holder's view context first and only
 * then computes contentStr, then binds the post time, localized review title and that text.
 * parseContent reads the stored context for its labels, so it needs setContent to have run.
 */
public class UserReview extends TimelineContent {

    // Individual fields
    private Context context;

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserReview(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentTextViewHolder myHolder = (TimelineContentTextViewHolder) holder;
        context = myHolder.itemView.getContext();
        contentStr = getContentStr();
        String userReviewTitle = context.getString(R.string.timeline_review_title);
        myHolder.bind(timelineContent, format.format(postAtDate), userReviewTitle, contentStr);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        // Builds three labelled rating lines for total mood, declaration and toilet, then a blank
        // line, the memo label and getOther() on its own line. Only the first label is padded with
        // four spaces before its colon. Ratings 3, 1 and 0 give ◯, × and -.
        return context.getString(R.string.dashboard_review_total_mood_title) + "    :  "
                + getReviewText(object.getReviewTotalMood()) + "\n" +
                context.getString(R.string.dashboard_review_declaration_title) + ":  "
                + getReviewText(object.getReviewDeclaration()) + "\n" +
                context.getString(R.string.dashboard_review_evacuation_title) + ":  "
                + getReviewText(object.getReviewToilet()) + "\n" + "\n" + context.getString(R.string.post_review_memo)
                + "\n" + object.getOther();
    }

    /**
     * Maps 1 to ×, 2 to △ and 3 to ◯; any other value, including 0 or negatives, becomes "-".
     */
    private String getReviewText(int reviewValue) {
        String strValue;
        switch (reviewValue) {
            case 1:
                strValue = "×";
                break;
            case 2:
                strValue = "△";
                break;
            case 3:
                strValue = "◯";
                break;
            default:
                strValue = "-";
        }
        return strValue;
    }
}
