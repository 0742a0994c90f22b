/*
 * Serializable video described by a required movie URL, optional thumbnail URLs and pixel
 * dimensions, exposed through MediaInterface. Unlike FincImage, its thumbnail getters return the
 * stored values with no fallback to another URL.
 */
package co.jp.lanvonor.domain.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;

public class Movie implements Serializable, MediaInterface {
    @NonNull
    private final String movieUrl;
    @Nullable
    private final String thumbnailUrl;
    @Nullable
    private final String thumbnailSmallUrl;
    private final int width;
    private final int height;

    public Movie(@NonNull String movieUrl,
                 @Nullable String thumbnailUrl,
                 @Nullable String thumbnailSmallUrl,
                 int width,
                 int height) {
        // Not checked for null here; the NonNull annotation only documents what callers must pass.
        this.movieUrl = movieUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailSmallUrl = thumbnailSmallUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public double getAspectRatio() {
        if (getWidth() != 0) {
            // Height over width, rounded up to three decimals: height 720 and width 1280 give
            // 0.5625 and so 0.563; a zero width returns 0.
            return new BigDecimal(getHeight()).divide(new BigDecimal(getWidth()), 3, BigDecimal.ROUND_CEILING).doubleValue();
        }
        return 0d;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @NonNull
    public String getMovieUrl() {
        return movieUrl;
    }

    @Nullable
    @Override
    public String getThumbnailSmallUrl() {
        // Returned as stored, so it can be null even when thumbnailUrl is set.
        return thumbnailSmallUrl;
    }

    @Nullable
    @Override
    public String getThumbnailUrl() {
        // Returned as stored, with no fallback to the movie URL.
        return thumbnailUrl;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
