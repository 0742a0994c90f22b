/*
 * Holds the list of banners to display.
 */
package co.jp.lanvonor.domain.banner;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * バナーの表示リスト
 */
public class BannerSet {

    @NonNull
    private final List<Banner> bannerList;

    public BannerSet(@NonNull BannerDisplayArea bannerDisplayArea,
                     @NonNull List<Banner> bannerList) {
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getBannerList.
        this.bannerList = bannerList;
    }

    @NonNull
    public List<Banner> getBannerList() {
        return bannerList;
    }

}
