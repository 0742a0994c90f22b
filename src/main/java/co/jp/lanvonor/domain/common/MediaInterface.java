/*
 * Common view of images and movies: pixel width and height, the height-to-width aspect ratio, and
 * two nullable thumbnail URLs.
 */
package co.jp.lanvonor.domain.common;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface MediaInterface extends Serializable {
    double getAspectRatio();

    int getWidth();

    @Nullable
    String getThumbnailSmallUrl();

    @Nullable
    String getThumbnailUrl();

    int getHeight();
}
