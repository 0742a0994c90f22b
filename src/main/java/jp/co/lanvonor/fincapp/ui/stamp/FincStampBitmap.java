/*
 * Immutable snapshot of an API stamp together with its decoded bitmap and category id.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.graphics.Bitmap;

import com.lanvonor.domain.common.model.FincApiStamp;
import com.lanvonor.domain.common.model.FincStampImage;
import com.lanvonor.domain.common.model.FincThumbnail;

import java.util.Date;

public class FincStampBitmap {
    public final int categoryId;
    public final int id;
    public final Date createdAt;
    public final Date updatedAt;
    public final String name;
    public final String imageUrl;
    public final String imageThumbUrl;
    public final Bitmap stampBitmap;

    /**
     * Copies the id, name and dates from the stamp, and flattens the nested image fields into two
     * URL strings.
     */
    public FincStampBitmap(FincApiStamp stamp, Bitmap stampBitmap, int categoryId) {
        this.stampBitmap = stampBitmap;
        this.categoryId = categoryId;
        this.id = stamp.id;
        this.name = stamp.name;
        FincStampImage stampImage = stamp.image;
        // If the stamp has no image, or the image has no inner image, the URL becomes an empty
        // string rather than null.
        imageUrl = stampImage == null || stampImage.image == null ? "" : stampImage.image.url;
        FincThumbnail smallThumb = stampImage == null || stampImage.image == null ? null : stampImage.image.smallThumb;
        // Falls back to an empty string when any link on the path to the small thumbnail is
        // missing, so both URL fields are never null because of missing nesting.
        imageThumbUrl = smallThumb == null ? "" : smallThumb.getUrl();
        createdAt = stamp.createdAt;
        updatedAt = stamp.updatedAt;
    }
}
