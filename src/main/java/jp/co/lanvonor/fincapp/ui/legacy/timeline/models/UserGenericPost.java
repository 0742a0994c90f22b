package jp.co.lanvonor.fincapp.ui.legacy.timeline.models;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincTimelineObjectImage;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContent;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentImageViewHolder;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.TimelineContentViewHolder;
import jp.co.fincapp.R;

/**
 * Timeline item for a user's generic post with optional images. The constructor fixes contentStr
 * once; each setContent binds the post time, a localized title and that text, clears the holder's
 * images, then rebuilds the thumbnail list and picks a one-, two- or three-image layout by its
 * size.
 */
public class UserGenericPost extends TimelineContent {

    /**
     * getImages clears and refills this one instance rather than creating a new list.
     */
    private ArrayList images; // Array list of the content images

    /**
     * Constructor
     *
     * @param context         Context
     * @param timelineContent content to be bind
     */
    public UserGenericPost(Context context, FincTimelineContent timelineContent) {
        super(context, timelineContent);
        contentStr = getContentStr();
        images = new ArrayList();
    }

    @Override
    public void setContent(TimelineContentViewHolder holder) {
        final TimelineContentImageViewHolder myHolder = (TimelineContentImageViewHolder) holder;
        String userGenericPostTitle = myHolder.itemView.getContext().getString(R.string.timeline_generic_post);
        myHolder.bind(timelineContent, format.format(postAtDate), userGenericPostTitle, contentStr);
        myHolder.removeImages();
        images = getImages(); // Getting content images
        // Four or more thumbnails still go to setThreeImageView, which receives the whole list; an
        // empty list removes images a second time.
        switch (images.size()) { // Putting images into appropriate layout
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
        return object.getContent();
    }

    /**
     * Get array list of the content images
     *
     * @return array list of the content images
     */
    private ArrayList getImages() {
        // Clearing first keeps thumbnails from an earlier bind from piling up: binding a two-image
        // post twice still leaves two entries.
        images.clear();
        if (timelineContent.getObject() == null
                || timelineContent.getObject().getGenericPostImages() == null
                || timelineContent.getObject().getGenericPostImages().isEmpty()) {
            return images;
        }
        // Only each image's thumbnailImage is kept, in the order the object lists them.
        for (FincTimelineObjectImage image : timelineContent.getObject().getGenericPostImages()) {
            images.add(image.thumbnailImage);
        }
        return images;
    }
}
