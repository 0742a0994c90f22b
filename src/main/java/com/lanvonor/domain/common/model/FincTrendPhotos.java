/*
 * Holds one page of trend photos with the current_page number and the end_flag value from the same
 * response. Each photo also carries its own page number in belongsPage.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincTrendPhotos {

    @SerializedName("trend_photos")
    public final List<FincTrendPhoto> trendPhotos;

    @SerializedName("current_page")
    private final int currentPage;

    @SerializedName("end_flag")
    public final boolean endFlag;

    public FincTrendPhotos(List<FincTrendPhoto> trendPhotos, int currentPage, boolean endFlag) {
        this.trendPhotos = trendPhotos;
        this.currentPage = currentPage;
        this.endFlag = endFlag;
    }

    /**
     * One photo entry holding its id, image, posting user and belongs_page number. The page is
     * stored per photo, separately from the enclosing list's currentPage.
     */
    public static class FincTrendPhoto {
        @SerializedName("id")
        public final int id;
        @SerializedName("image")
        public final FincImage image;
        @SerializedName("user")
        public final FincPostUser user;
        @SerializedName("belongs_page")
        public final int belongsPage;

        public FincTrendPhoto(int id, FincImage image, FincPostUser user, int belongsPage) {
            this.id = id;
            this.image = image;
            this.user = user;
            this.belongsPage = belongsPage;
        }
    }


}
