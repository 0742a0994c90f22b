package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;
import android.text.TextUtils;

import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincTimelineObjectImage;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentImageViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a food post with a star score and thumbnails. The constructor fixes contentStr
 * and the star string once, while each setContent recomputes the title and thumbnail list, binds
 * text and score, then picks a one-, two- or three-image layout by count. The images list is
 * created once and refilled in place.
 */
public class UserFood extends TimelineContent {

    // Individual fields
    private String score;
    /**
     * Raw list reused across binds; getImages clears and refills this same instance.
     */
    private ArrayList images;

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserFood(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
        score = getScore();
        images = new ArrayList();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentImageViewHolder myHolder = (TimelineContentImageViewHolder) holder;
        // The food time's name is used when present, otherwise the localized food title, and the
        // result goes into the inherited title field.
        title =
                timelineContent.getObject() != null && timelineContent.getObject().getmFoodTime() != null
                        ? timelineContent.getObject().getmFoodTime().name
                        : myHolder.itemView.getContext().getString(R.string.timeline_food_title);
        myHolder.removeImages();
        images = getImages();
        myHolder.bind(timelineContent, format.format(postAtDate), title, contentStr);
        myHolder.setEvaluationView(score);
        // Three or more thumbnails all go to the three-image layout with the full list; zero
        // thumbnails removes images a second time.
        switch (images.size()) {
            case 0:
                myHolder.removeImages();
                break;
            case 1:
                myHolder.setOneImageView(images);
                break;
            case 2:
                myHolder.setTwoImageView(images);
                break;
            default:
                myHolder.setThreeImageView(images);
        }
    }

    @Override
    public String parseContent(FincTimelineContent.TimelineObject object) {
        return object.getComment();
    }

    /**
     * Builds a five-character star bar: score "3" gives ★★★☆☆. A missing object or empty score
     * returns null; a non-numeric score is logged and counts as 0, giving ☆☆☆☆☆; above 5 fills all
     * stars.
     */
    private String getScore() {
        if (timelineContent.getObject() == null || TextUtils.isEmpty(timelineContent.getObject().getScore())) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        int number = 0;
        try {
            number = Integer.valueOf(timelineContent.getObject().getScore());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 5; i++) {
            if (i < number) {
                result.append("★");
            } else {
                result.append("☆");
            }
        }
        return result.toString();
    }

    /**
     * Refills the shared list with each food image's thumbnail in order, leaving it empty when the
     * object or its image list is missing or empty.
     */
    private ArrayList getImages() {
        images.clear();
        if (timelineContent.getObject() == null
                || timelineContent.getObject().getFoodImages() == null
                || timelineContent.getObject().getFoodImages().isEmpty()) {
            return images;
        }
        for (FincTimelineObjectImage image : timelineContent.getObject().getFoodImages()) {
            images.add(image.thumbnailImage);
        }
        return images;
    }
}
