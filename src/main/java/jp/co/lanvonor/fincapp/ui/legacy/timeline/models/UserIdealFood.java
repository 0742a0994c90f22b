package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentImageViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for an ideal-food entry with a single picture. The constructor fixes contentStr
 * once; setContent resolves the image URL, binds time, localized title and text, clears images and
 * shows that one picture. parseContent stacks name, menu and memo with HTML line breaks.
 */
public class UserIdealFood extends TimelineContent {

    // Individual fields
    private String imageUrl;

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserIdealFood(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentImageViewHolder myHolder = (TimelineContentImageViewHolder) holder;
        String idealFoodTitle = myHolder.itemView.getContext().getString(R.string.timeline_ideal_food_title);
        // The URL is null when the object or its ideal food is missing, and that null is passed
        // straight to setContentImage.
        imageUrl = timelineContent.getObject() != null && timelineContent.getObject().getmIdealFood() != null
                ? timelineContent.getObject().getmIdealFood().getImage().getUrl() : null;
        myHolder.bind(timelineContent, format.format(postAtDate), idealFoodTitle, contentStr);
        myHolder.removeImages();
        myHolder.setContentImage(imageUrl);
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        if (object.getmIdealFood() == null) {
            return null;
        }
        // For name "Salad", menu "Greens" and memo "Light" this gives "Salad<br>Greens<br>Light";
        // a null field prints as "null".
        return String.format("%s<br>%s<br>%s", object.getmIdealFood().getName(), object.getmIdealFood().getMenu(),
                object.getmIdealFood().getMemo());
    }
}
