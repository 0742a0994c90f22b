/*
 * Models a keyed set of banners as Gson maps them. FincBanners pairs a key with a list of
 * FincBanner. Each banner holds an id, an optional campaign name, a target URL and a
 * FincBannerImage. The image holds three renditions, and only the original is declared non-null.
 * The medium and small getters fall back to the original, so callers get the original whenever a
 * smaller rendition is missing.
 */
package com.lanvonor.domain.common.model.v4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.FincImageUrl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Marked deprecated, yet it still maps the key and banners JSON fields.
 */
@Deprecated
public class FincBanners {

    @SerializedName("key")
    @NonNull
    private final String key;

    @SerializedName("banners")
    @NonNull
    private final List<FincBanner> banners;

    public FincBanners(@NonNull String key, @NonNull List<FincBanner> banners) {
        this.key = key;
        this.banners = banners;
    }

    @NonNull
    public List<FincBanner> getBanners() {
        return banners;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    /**
     * A single banner entry: the campaign name may be absent, while the image and url are declared
     * non-null.
     */
    public static class FincBanner {
        public FincBanner(int id, @Nullable String url, @NonNull FincBannerImage image, @NonNull String link) {
            this.id = id;
            this.campaignName = url;
            this.bannerImage = image;
            this.url = link;
        }

        @SerializedName("id")
        private final int id;

        @SerializedName("campaign_name")
        @Nullable
        private final String campaignName;

        @SerializedName("image")
        @NonNull
        private final FincBannerImage bannerImage;

        @SerializedName("url")
        @NonNull
        private final String url;

        @NonNull
        public FincBannerImage getBannerImage() {
            return bannerImage;
        }

        @Nullable
        public String getCampaignName() {
            return campaignName;
        }

        public int getId() {
            return id;
        }

        @NonNull
        public String getUrl() {
            return url;
        }
    }

    /**
     * Implements Serializable, unlike the enclosing FincBanners and FincBanner.
     */
    public static class FincBannerImage implements Serializable {
        @SerializedName("original")
        @NonNull
        private final FincImageUrl originalImage;

        @SerializedName("medium")
        @Nullable
        private final FincImageUrl mediumImage;

        @SerializedName("small")
        @Nullable
        private final FincImageUrl smallImage;

        /**
         * Medium and small may be null here, because their getters substitute the original.
         */
        public FincBannerImage(@NonNull FincImageUrl originalImage,
                @Nullable FincImageUrl mediumImage,
                @Nullable FincImageUrl smallImage) {
            this.originalImage = originalImage;
            this.mediumImage = mediumImage;
            this.smallImage = smallImage;
        }

        @NonNull
        public FincImageUrl getMediumImage() {
            // 中サイズが無ければオリジナルを返す
            return mediumImage == null ? originalImage : mediumImage;
        }

        @NonNull
        public FincImageUrl getOriginalImage() {
            return originalImage;
        }

        /**
         * Uses the same fallback as the medium getter. For example, a banner with only original
         * and medium renditions returns the original here, not the medium.
         */
        @NonNull
        public FincImageUrl getSmallImage() {
            return smallImage == null ? originalImage : smallImage;
        }
    }
}
