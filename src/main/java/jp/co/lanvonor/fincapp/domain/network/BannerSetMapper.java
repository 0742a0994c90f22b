/*
 * Builds a BannerSet from a FincBanners response, tagging it with the display area passed to the
 * constructor and stamping every banner with the mapper's fixed BannerType, so one mapper instance
 * serves one area and one type.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.banner.Banner;
import co.jp.lanvonor.domain.banner.BannerDisplayArea;
import co.jp.lanvonor.domain.banner.BannerSet;
import co.jp.lanvonor.domain.banner.BannerType;

import com.lanvonor.domain.common.model.v4.FincBanners;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BannerSetMapper implements Function<FincBanners, BannerSet> {

    private final BannerDisplayArea key;
    private final BannerType bannerType;

    public BannerSetMapper(BannerDisplayArea key, BannerType bannerType) {
        this.key = key;
        this.bannerType = bannerType;
    }

    @Override
    public BannerSet apply(FincBanners fincBanners) {
        List<Banner> banners = new ArrayList<>();
        // A null response still produces a BannerSet for the key, holding an empty banner list.
        if (fincBanners != null) {
            for (FincBanners.FincBanner fincBanner : fincBanners.getBanners()) {
                // Banners keep the order of the response.
                banners.add(new Banner(
                        fincBanner.getId(),
                        fincBanner.getCampaignName(),
                        fincBanner.getBannerImage(),
                        fincBanner.getUrl(),
                        bannerType
                ));
            }
        }
        return new BannerSet(key, banners);
    }
}
