/*
 * Describes what happens when a horizontal image in a meal advice is tapped. The possible actions
 * are opening a detail page by permalink hash, opening a mall product, or opening an external web
 * page, plus an empty fallback. Each variant keeps the data its navigation needs. It also
 * prebuilds a logParams map with the advice id, an action_type value and one target-specific key.
 */
package com.lanvonor.domain.meal.advice

import co.jp.lanvonor.domain.mall.RequestProduct
import java.io.Serializable

sealed class MealAdviceHorizontalImageActionType : Serializable {
    abstract val logParams: HashMap<String, String>

    /**
     * adviceId is private and serves only the analytics map.
     */
    data class OpenTryDetail(private val adviceId: Long, val permalinkHash: String) : MealAdviceHorizontalImageActionType() {
        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_MEAL_ADVICE_ID to adviceId.toString(),
            LOG_KEY_ACTION_TYPE to LOG_VALUE_ACTION_TYPE_OPEN_TRY_DETAIL,
            LOG_KEY_PERMALINK_HASH to permalinkHash
        )
    }

    data class OpenFincMallProduct(
        private val adviceId: Long,
        private val productId: Long
    ) : MealAdviceHorizontalImageActionType() {
        /**
         * Created eagerly with fixed attribution parameters. The Long id is narrowed with toInt,
         * which keeps only its low 32 bits.
         */
        val requestProduct = RequestProduct(
            productId.toInt(),
            hashMapOf(
                "clicked_from" to "meal_advice",
                "utm_medium" to "meal_advice",
            )
        )

        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_MEAL_ADVICE_ID to adviceId.toString(),
            LOG_KEY_ACTION_TYPE to LOG_VALUE_ACTION_TYPE_OPEN_FINC_MALL_PRODUCT,
            LOG_KEY_PRODUCT_ID to productId.toString()
        )
    }

    /**
     * The full url is logged, while requireAuth is used only by whoever opens the page.
     */
    data class OpenExternalWeb(
        private val adviceId: Long,
        val url: String,
        val requireAuth: Boolean,
    ) : MealAdviceHorizontalImageActionType() {
        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_MEAL_ADVICE_ID to adviceId.toString(),
            LOG_KEY_ACTION_TYPE to LOG_VALUE_ACTION_TYPE_OPEN_EXTERNAL_WEB,
            LOG_KEY_URL to url
        )
    }

    /**
     * Fallback with no parameters, so nothing identifying is logged.
     */
    object UnKnown : MealAdviceHorizontalImageActionType() {
        override val logParams = hashMapOf<String, String>()
    }

    companion object {
        private const val LOG_KEY_MEAL_ADVICE_ID = "meal_advice_id"
        private const val LOG_KEY_ACTION_TYPE = "action_type"
        private const val LOG_KEY_PERMALINK_HASH = "permalink_hash"
        private const val LOG_KEY_PRODUCT_ID = "product_id"
        private const val LOG_KEY_URL = "url"

        private const val LOG_VALUE_ACTION_TYPE_OPEN_TRY_DETAIL = "open_try_detail"
        private const val LOG_VALUE_ACTION_TYPE_OPEN_FINC_MALL_PRODUCT = "open_finc_mall_product"
        private const val LOG_VALUE_ACTION_TYPE_OPEN_EXTERNAL_WEB = "open_external_web"
    }
}
