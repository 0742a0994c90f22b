/*
 * Fetches the weight screen banner and reduces it to a domain Banner. When the data has a value
 * and a known action type, the result is an item holding the image URL and an action; otherwise it
 * is NoBanner. The banner name becomes the action's text.
 */
package com.lanvonor.data.weight

import com.lanvonor.domain.weight.Banner

import io.reactivex.Single

import jp.co.lanvonor.proto.record.weight.BannerProto

import timber.log.Timber

class WeightBannerRemoteDataStore(
    private val bannerApiService: WeightApiService
) {
    fun fetch(): Single<Banner> {
        return bannerApiService.fetchBanner().map {
            // When hasValue is false, the banner field is never read and NoBanner is emitted.
            if (it.data.hasValue) {
                val banner = it.data.banner
                val text = banner.name
                val url = banner.image.original.url

                // Each of the three known action types wraps the banner name in its own action.
                // UNKNOWN, UNRECOGNIZED and any other value are logged at info level and give
                // NoBanner.
                when (banner.action.type) {
                    BannerProto.ActionType.YOLANDA_APPLY -> {
                        val action = Banner.Action.YolandaApply(text)
                        Banner.BannerItem(url, action)
                    }
                    BannerProto.ActionType.YOLANDA_HELP -> {
                        val action = Banner.Action.YolandaHelp(text)
                        Banner.BannerItem(url, action)
                    }
                    BannerProto.ActionType.CHECK_ALL_LIFELOG_FUNCTIONS -> {
                        val action = Banner.Action.AllData(text)
                        Banner.BannerItem(url, action)
                    }
                    BannerProto.ActionType.UNKNOWN -> {
                        Timber.i("action type is UNKNOWN ")
                        Banner.NoBanner
                    }
                    BannerProto.ActionType.UNRECOGNIZED -> {
                        Timber.i("action type is UNRECOGNIZED ")
                        Banner.NoBanner
                    }
                    else -> {
                        Timber.i("action type is null ")
                        Banner.NoBanner
                    }
                }
            } else {
                Banner.NoBanner
            }
        }
    }
}
