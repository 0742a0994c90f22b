/*
 * Serializable image with up to three URLs and pixel dimensions, exposed through MediaInterface.
 * The thumbnail getters fall back to larger URLs when a smaller one is missing. The aspect ratio
 * is derived from the stored width and height.
 */
package co.jp.lanvonor.domain.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;

public class FincImage implements Serializable, MediaInterface {
    @Nullable
    private final String originalUrl;
    @Nullable
    private final String thumbnailUrl;
    @Nullable
    private final String thumbnailSmallUrl;
    private final int width;
    private final int height;

    public FincImage(@Nullable String originalUrl,
                     @Nullable String thumbnailUrl,
                     @Nullable String thumbnailSmallUrl,
                     int width,
                     int height) {
        this.originalUrl = originalUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailSmallUrl = thumbnailSmallUrl;
        this.width = width;
        this.height = height;
    }

    @Nullable
    @Override
    public String getThumbnailSmallUrl() {
        // TextUtils.isEmpty treats null and "" alike, so the order is small thumbnail, then
        // thumbnail, then original; the result is null or empty only when all three are missing.
        if (!TextUtils.isEmpty(thumbnailSmallUrl)) {
            return thumbnailSmallUrl;
        } else if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        } else {
            return originalUrl;
        }
    }

    @Nullable
    @Override
    public String getThumbnailUrl() {
        // Same fallback without the small size: the thumbnail if non-empty, otherwise the original
        // URL as it is.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        } else {
            return originalUrl;
        }
    }

    @Override
    public double getAspectRatio() {
        // Height over width, rounded up to three decimals: height 1920 and width 1080 give 1.7777…
        // and so 1.778; a zero width returns 0 instead of dividing by zero.
        if (getWidth() != 0) {
            return new BigDecimal(getHeight()).divide(new BigDecimal(getWidth()), 3, BigDecimal.ROUND_CEILING).doubleValue();
        }
        return 0d;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Nullable
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
