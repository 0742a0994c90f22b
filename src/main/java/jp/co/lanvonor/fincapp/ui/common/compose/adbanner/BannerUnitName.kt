/*
 * Maps each banner placement constant to the string id that names it, and resolves such an id back
 * to its constant. Each constant carries one fixed id. fromId scans the constants in declaration
 * order, so a lookup gives one answer only while the ids stay distinct.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.adbanner

enum class BannerUnitName(val id: String) {

    // Standard
    STEP("mypage_steps_banner"),
    WEIGHT("mypage_weight_banner_320x50"),
    POINT_DETAIL("pointdetails_top_banner1"),
    SLEEP("mypage_sleep_banner_300x250"),
    MEAL("mypage_meal_banner_300x250"),

    SHOPPING("shopping_banner_bottom"),

    // Overlay
    STEP_OVERLAY("mypage_steps_banner_overlay"),
    MEAL_OVERLAY("mypage_meal_banner_overlay"),
    CALORIE_OVERLAY("mypage_calorie_banner_overlay"),
    WEIGHT_OVERLAY("mypage_weight_banner_overlay"),
    SLEEP_OVERLAY("mypage_sleep_banner_overlay"),
    MENSTRUATION_OVERLAY("mypage_menstruation_banner_overlay"),
    SHOPPING_BANNER_OVERLAY("shopping_banner_overlay"),
    TRY_OVERLAY("try_article_banner_overlay"),

    // Mission Program
    MISSION_PROGRAM("program_banner_320x50"),

    HOME_TOP_BANNER_RECTANGLE("home_top_banner_320x100"),
    HOME_TOP_BANNER_OVERLAY("home_top_banner_overlay"),
    HEALTH_CHALLENGE_BANNER_OVERLAY("health_challenge_banner_overlay"),
    HEALTH_CHALLENGE_BANNER_RECTANGLE("health_challenge_banner_320x100"),
    STEP_GACHA_BANNER_OVERLAY("step_gacha_banner_overlay"),
    STEP_LOTTO_BANNER_OVERLAY("step_lotto_banner_overlay"),
    MILE_DETAIL_BANNER("mile_detail_banner_300x250"),
    MILE_TOP_BANNER_OVERLAY("mile_top_banner_overlay"),
    MILE_TOP_BANNER_RECTANGLE("mile_top_banner_320x100"),
    PRODUCT_LIST_BANNER_OVERLAY("product_list_banner_overlay"),
    PRODUCT_LIST_BANNER_OVERLAY_RECTANGLE("product_list_banner_300x250"),
    MILE_CHALLENGE_BANNER_OVERLAY("mile_challenge_banner_overlay"),
    MILE_CHANGE_BANNER_OVERLAY("mile_change_banner_overlay");

    companion object {
        /**
         * Compares the given id with each constant's id using == and returns the first match. A
         * null id, or one that matches no constant, falls through to null. For example,
         * fromId("shopping_banner_overlay") returns SHOPPING_BANNER_OVERLAY, while
         * fromId("unknown") returns null.
         */
        fun fromId(id: String?): BannerUnitName? {
            for (unitName in BannerUnitName.values()) {
                if (unitName.id == id) {
                    return unitName
                }
            }
            return null
        }
    }
}
