/*
 * Common read view of a try-content activity, implemented by both FincTimelineTryContentActionFeed
 * and its Detail form so code can show either one through the same calls. getContentUrl and getUrl
 * are separate nullable values.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FincTimelinePartialTryContent {
    @NonNull
    FincTimelineFeedUser getAuthor();

    int getContentId();

    @NonNull
    String getContentType();

    @Nullable String getContentUrl();

    @Nullable
    String getDescription();

    @NonNull
    FincImageUrl getImageUrl();

    @NonNull
    FincTimelineMovie getMovieUrl();

    @NonNull
    String getTitle();

    boolean isOfficial();

    boolean isOldTry();

    @Nullable String getUrl();
}
