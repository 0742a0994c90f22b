package com.lanvonor.domain.ads

/**
 * How a banner is to be loaded: through Google Ad Manager, with an Amazon TAM bid first, or AdMob.
 */
sealed class BannerAdRequest {

    data class GamDFP(
        val unitId: String,
        val adUnitName: String,
        val providerAdRequest: String?,
        val size: Size?,
    ) : BannerAdRequest()

    data class Tam(
        val bidSlotIdentifier: String,
        val unitId: String,
        val adUnitName: String,
        val providerAdRequest: String?,
        val size: Size?,
        val refreshTime: Int?,
    ) : BannerAdRequest()

    object Admob : BannerAdRequest()

    data class Size(val width: Int, val height: Int)

    /**
     * The banner slots of the app; id is the unit name the ad unit list knows them by.
     */
    enum class BannerUnitName {
        CALORIE_OVERLAY,
        CALORIE_OVERLAY_300x250,
        HEALTH_CHALLENGE_BANNER_OVERLAY,
        HEALTH_CHALLENGE_BANNER_RECTANGLE,
        HOME_TOP_BANNER_OVERLAY,
        HOME_TOP_BANNER_RECTANGLE,
        MEAL,
        MEAL_OVERLAY,
        MENSTRUATION_OVERLAY,
        MENSTRUATION_RECTANGLE,
        MILE_CHALLENGE_BANNER_OVERLAY,
        MILE_CHANGE_BANNER_OVERLAY,
        MILE_DETAIL_BANNER,
        MILE_TOP_BANNER_OVERLAY,
        MISSION_PROGRAM,
        MYPAGE_PROFILE_BANNER_OVERLAY,
        POINT_DETAIL,
        PRODUCT_LIST_BANNER_OVERLAY_RECTANGLE,
        SLEEP,
        SLEEP_OVERLAY,
        STEP,
        STEP_GACHA_BANNER_OVERLAY,
        STEP_LOTTO_BANNER_OVERLAY,
        STEP_OVERLAY,
        TRY_OVERLAY,
        WEIGHT,
        WEIGHT_OVERLAY;

        val id: String get() = name.lowercase()
    }
}
