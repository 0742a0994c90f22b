/*
 * Models what the weight screen's banner slot shows: either NoBanner or a BannerItem that pairs an
 * image URL with an Action. Each Action subtype fixes a constant actionType and takes its
 * bannerName from its constructor name. The companion's keys and values let callers build log
 * parameters from those fields.
 */
package com.lanvonor.domain.weight

sealed class Banner {
    object NoBanner : Banner()

    data class BannerItem(
        val imageUrl: String,
        val action: Action
    ) : Banner()

    sealed class Action {
        abstract val actionType: String

        abstract val bannerName: String

        data class YolandaHelp(
            val name: String,
        ) : Action() {
            override val actionType: String = "bcm_appeal_help"
            override val bannerName: String = name
            /**
             * This must stay below bannerName, because Kotlin runs property initializers in
             * declaration order. Moved above it, the query would contain null.
             */
            val url = "https://play.app.example/faq?from=record_weight&$KEY_BANNER_NAME=$bannerName"
        }
        data class YolandaApply(
            val name: String,
        ) : Action() {
            override val actionType: String = "bcm_appeal_rental_form"
            override val bannerName: String = name
            val url = "https://play.app.example/applicants/current_privilege_apply?from=record_weight&$KEY_BANNER_NAME=$bannerName"
        }
        data class AllData(
            val name: String
        ) : Action() {
            override val actionType: String = "bcm_appeal_all"
            override val bannerName: String = name
        }

        /**
         * These are shared log keys and values; for example, action_type maps to bcm_appeal_all
         * for AllData.
         */
        companion object {
            const val VALUE_POSITION_NAME = "mypage_weight_home"
            const val VALUE_ACTION_NAME = "banner"
            const val KEY_BANNER_NAME = "banner_name"
            const val KEY_ACTION_TYPE = "action_type"
            const val KEY_POSITION_NAME = "position_name"
        }
    }
}
