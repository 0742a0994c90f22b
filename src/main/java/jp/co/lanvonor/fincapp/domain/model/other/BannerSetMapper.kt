/*
 * Converts menu banners into a banner set for one display area, as an RxJava Function that can be
 * passed to map operators. Each banner keeps its id, campaign name and url and takes the type
 * given at construction. Its three image sizes are copied field by field into the common image
 * classes.
 */
package jp.co.lanvonor.fincapp.domain.model.other

import co.jp.lanvonor.domain.banner.Banner
import co.jp.lanvonor.domain.banner.BannerDisplayArea
import co.jp.lanvonor.domain.banner.BannerSet
import co.jp.lanvonor.domain.banner.BannerType
import co.jp.lanvonor.domain.overflow.OtherMenuBannerImage
import co.jp.lanvonor.domain.overflow.OtherMenuBannerUrl
import co.jp.lanvonor.domain.overflow.OtherMenuBanners
import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.v4.FincBanners
import io.reactivex.functions.Function

class BannerSetMapper(
    private val key: BannerDisplayArea,
    private val bannerType: BannerType
) : Function<OtherMenuBanners, BannerSet> {

    /**
     * Banner order and count are kept, so an empty input list gives a set with no banners.
     */
    override fun apply(t: OtherMenuBanners): BannerSet {
        return BannerSet(key, t.banners.map {
            Banner(
                id = it.id,
                campaignName = it.campaignName,
                image = createFincBannerImage(it.bannerImage),
                url = it.url,
                type = bannerType
            )
        })
    }

    /**
     * Arguments go in positional order original, medium, small, so swapping them would mix up the
     * sizes.
     */
    private fun createFincBannerImage(otherMenuBannerImage: OtherMenuBannerImage): FincBanners.FincBannerImage {
        return FincBanners.FincBannerImage(
            createFincImageUrl(otherMenuBannerImage.originalImage),
            createFincImageUrl(otherMenuBannerImage.mediumImage),
            createFincImageUrl(otherMenuBannerImage.smallImage)
        )
    }

    private fun createFincImageUrl(otherMenuBannerUrl: OtherMenuBannerUrl): FincImageUrl {
        return FincImageUrl(
            otherMenuBannerUrl.url,
            otherMenuBannerUrl.thumbUrl,
            otherMenuBannerUrl.thumbSmallUrl,
            otherMenuBannerUrl.width,
            otherMenuBannerUrl.height
        )
    }
}
