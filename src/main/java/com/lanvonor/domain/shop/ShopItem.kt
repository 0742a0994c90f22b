/*
 * Models the entries of a shopping screen as a closed set of ShopItem kinds, each exposing an
 * optional analytics ActionLog and an optional MallRequest that describes a mall destination.
 * Banner pairs display data with an Action subtype, and the Action's actionType and logId flow
 * into the banner's log parameters. Most Action subtypes also prebuild query parameters that tag a
 * click with its source, banner name and display order. MallHeader, Product,
 * ProductWithDiscountPrice and MallNavigation fill in their log and request once, at construction,
 * from fixed "clicked_from" values. Divider carries neither.
 */
package com.lanvonor.domain.shop

import android.net.Uri
import co.jp.lanvonor.domain.mall.MallRequest
import co.jp.lanvonor.domain.mall.RequestProduct
import co.jp.lanvonor.domain.mall.RequestTop
import com.lanvonor.domain.common.ActionLog

/**
 * Being sealed, a when over ShopItem can be exhaustive, and every new kind must supply both
 * abstract properties below.
 */
sealed class ShopItem {
    /**
     * Nullable because Divider has no log; among the kinds shown here, Divider is the only one
     * that returns null.
     */
    abstract val actionLog: ActionLog?
    abstract val mallRequest: MallRequest?

    data class Banner(
        val id: Long,
        val title: String,
        val imageUrl: String,
        val action: Action,
        val bannerName: String,
        val index: Int
    ) : ShopItem() {
        // Each subtype supplies actionType, which becomes the banner log's action_type, and logId,
        // which is written as option_id only when it is non-null.
        sealed class Action {
            abstract val actionType: String
            abstract val logId: String?

            object Unknown : Action() {
                // An empty actionType is still written into the log, and with a null logId no
                // option_id entry is added.
                override val logId: String? = null
                override val actionType: String = ""
            }

            data class OpenFincMallArticle(
                val articleId: Long,
                private val bannerName: String,
                private val index: Int
            ) : Action() {
                override val actionType: String = "open_fincmall_article"
                override val logId: String = articleId.toString()
                /**
                 * This is a mutable HashMap built once per instance. For bannerName "summer" and
                 * index 2 it holds from=shopping_top, banner_name=summer and
                 * banner_display_order=2. The keys come from Banner's private companion constants,
                 * which nested classes may read.
                 */
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            /**
             * It has the same shape as the article action, except the id here is a campaign id,
             * which also serves as logId.
             */
            data class OpenFincMallCampaign(
                val campaignId: Long,
                private val bannerName: String,
                private val index: Int
            ) : Action() {
                override val actionType: String = "open_fincmall_campaign"
                override val logId: String = campaignId.toString()
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            /**
             * The product id is used both as logId and as the subject of navigation, and the query
             * map matches that of the other mall actions.
             */
            data class OpenFincMallProduct(val productId: Long, private val bannerName: String, private val index: Int) :
                Action() {
                override val actionType: String = "open_fincmall_product"
                override val logId: String = productId.toString()
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            data class OpenFincPlayLandingPage(private val bannerName: String, private val index: Int) : Action() {
                /**
                 * Unlike the mall actions, the parameters are joined into a full URL string rather
                 * than a map. Only bannerName is passed through Uri.encode, so for "a b" and index
                 * 3 the query ends banner_name=a%20b&banner_display_order=3. The index is a plain
                 * integer and needs no encoding.
                 */
                var url =
                    "https://play.app.example/landing_page?$URL_PARAM_CLICKED_FROM_KEY=$URL_PARAM_CLICKED_FROM_VALUE&$URL_PARAM_BANNER_NAME_KEY=${Uri.encode(bannerName)}&$URL_PARAM_DISPLAY_ORDER_KEY=${index}"
                override val actionType: String = "open_finc_play_landing_page"
                /**
                 * With a null logId, the banner log for this action has no option_id.
                 */
                override val logId: String? = null
            }

            data class OpenFincMallPage(
                val pageName: String,
                private val bannerName: String,
                private val index: Int
            ) : Action() {
                override val actionType: String = "open_fincmall_page"
                /**
                 * The page name string goes into option_id as is, unlike the numeric ids that
                 * other actions convert with toString.
                 */
                override val logId: String = pageName
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            /**
             * No id is involved, so only the click-source parameters travel with this action.
             */
            data class OpenFincMallRanking(private val bannerName: String, private val index: Int) : Action() {
                override val actionType: String = "open_fincmall_ranking"
                override val logId: String? = null
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            data class OpenFincMallNewArrivals(private val bannerName: String, private val index: Int) : Action() {
                override val actionType: String = "open_fincmall_new_arrivals"
                override val logId: String? = null
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            data class OpenFincMallTop(private val bannerName: String, private val index: Int) : Action() {
                /**
                 * Log consumers see the value finc_mall_top for this action, not a value with the
                 * open_ prefix that its siblings use.
                 */
                override val actionType: String = "finc_mall_top"
                override val logId: String? = null
                val queryMap = hashMapOf(
                    URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE,
                    URL_PARAM_BANNER_NAME_KEY to bannerName,
                    URL_PARAM_DISPLAY_ORDER_KEY to index.toString()
                )
            }

            /**
             * No query map is built here. The destination comes from gachaType, and bannerName and
             * index are held only as constructor state.
             */
            data class OpenGachaPage(
                private val bannerName: String,
                private val index: Int,
                val gachaType: GachaType
            ) : Action() {
                override val actionType: String = "open_gacha"
                override val logId: String? = null

                /**
                 * Gacha is the only variant, so gachaType currently always resolves to the same
                 * singleton.
                 */
                sealed class GachaType {
                    object Gacha : GachaType() {
                        /**
                         * The value is assigned once in init. Because Gacha is an object, that
                         * happens on first access and is then shared by every OpenGachaPage.
                         */
                        val uri: String
                        private const val OPEN_GACHA_QUERY_KEY_STATE = "state"
                        private const val OPEN_GACHA_REFERER_VALUE = "referrer:shopping_tab_banner"
                        private const val OPEN_GACHA_QUERY_KEY_SCOPE = "scope"
                        private const val OPEN_GACHA_WRITE_FINC_POINT = "write_finc_point"

                        init {
                            val url =
                                Uri.parse("https://partners-api.app.example/clients/gacha/accounts/me/integration/code")
                                    .buildUpon()
                            // Parameters are appended in order, scope first and then state.
                            // Uri.Builder percent-encodes each value, so the colon in the referrer
                            // value is escaped in the final string.
                            url.appendQueryParameter(OPEN_GACHA_QUERY_KEY_SCOPE, OPEN_GACHA_WRITE_FINC_POINT)
                            url.appendQueryParameter(OPEN_GACHA_QUERY_KEY_STATE, OPEN_GACHA_REFERER_VALUE)
                            uri = url.build().toString()
                        }
                    }
                }
            }
        }

        // A banner's destination is carried entirely by its action, so it never produces a
        // MallRequest.
        override val mallRequest: MallRequest? = null

        companion object {
            private const val LOG_ACTION_NAME = "banner"
            private const val LOG_PARAM_KEY_POSITION_NAME = "position_name"
            private const val LOG_PARAM_KEY_POSITION_NAME_VALUE = "shopping_top"
            private const val LOG_PARAM_KEY_ACTION_TYPE = "action_type"
            private const val LOG_PARAM_KEY_BANNER_NAME = "banner_name"
            private const val LOG_PARAM_KEY_OPTION_ID = "option_id"
            private const val URL_PARAM_CLICKED_FROM_KEY = "from"
            private const val URL_PARAM_BANNER_NAME_KEY = "banner_name"
            private const val URL_PARAM_DISPLAY_ORDER_KEY = "banner_display_order"
            private const val URL_PARAM_CLICKED_FROM_VALUE = "shopping_top"
        }

        // Built eagerly from the constructor values. For an OpenFincMallProduct with productId 42
        // and bannerName "summer", the log holds position_name=shopping_top,
        // action_type=open_fincmall_product, banner_name=summer and option_id=42. The banner's own
        // bannerName is logged, not the copy passed into the action, and title, imageUrl and index
        // are not logged.
        override val actionLog: ActionLog = ActionLog(
            LOG_ACTION_NAME, mutableMapOf<String, String>().apply {
                this[LOG_PARAM_KEY_POSITION_NAME] = LOG_PARAM_KEY_POSITION_NAME_VALUE
                this[LOG_PARAM_KEY_ACTION_TYPE] = action.actionType
                this[LOG_PARAM_KEY_BANNER_NAME] = bannerName
                action.logId?.let { this[LOG_PARAM_KEY_OPTION_ID] = it }
            }
        )
    }

    /**
     * Only title and subTitle are required. The defaulted revision and isNew play no part in the
     * log or the request.
     */
    data class MallHeader(
        val title: String,
        val subTitle: String,
        val revision: String = "",
        val isNew: Boolean = false
    ) : ShopItem() {

        companion object {
            private const val LOG_ACTION_NAME = "mall_see_all"
            private const val URL_PARAM_CLICKED_FROM_KEY = "clicked_from"
            private const val URL_PARAM_CLICKED_FROM_VALUE = "shopping_tab_mall_header_button"
        }

        override val actionLog: ActionLog =
            ActionLog(LOG_ACTION_NAME, mapOf("position_name" to "mall_list_top"))
        /**
         * This is the only query parameter, and its value identifies the header button as the
         * click source, as opposed to the bottom button used by MallNavigation.
         */
        private val queryMap = hashMapOf(URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE)
        override val mallRequest: RequestTop = RequestTop(queryMap)
    }

    data class Product(
        val name: String,
        val description: String,
        val rawPrice: Int,
        val productId: Long,
        val imageUrl: String,
        val index: Int
    ) : ShopItem() {
        /**
         * This converts the zero-based list index to a one-based rank, so index 0 gives ranking 1.
         * As a body property, it takes no part in data-class equality or copy.
         */
        val ranking = index + 1

        companion object {
            private const val LOG_ACTION_NAME = "mall_product"
            private const val URL_PARAM_CLICKED_FROM_KEY = "clicked_from"
            private const val URL_PARAM_CLICKED_FROM_VALUE = "shopping_tab_mall_product"
        }

        /**
         * The raw zero-based index is logged, not ranking. Price and description are left out.
         */
        override val actionLog: ActionLog =
            ActionLog(
                LOG_ACTION_NAME, mapOf(
                    "name" to name,
                    "product_id" to productId.toString(),
                    "index" to index.toString()
                )
            )
        private val queryMap = hashMapOf(URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE)
        /**
         * RequestProduct takes an Int id, so the Long productId is converted with toInt.
         */
        override val mallRequest: RequestProduct = RequestProduct(productId.toInt(), queryMap)
    }

    /**
     * This mirrors Product, adding discountPrice, which appears in neither the log nor the
     * request.
     */
    data class ProductWithDiscountPrice(
        val name: String,
        val description: String,
        val rawPrice: Int,
        val discountPrice: Int,
        val productId: Long,
        val imageUrl: String,
        val index: Int
    ) : ShopItem() {
        /**
         * As in Product, index 0 yields ranking 1.
         */
        val ranking = index + 1

        companion object {
            private const val LOG_ACTION_NAME = "mall_product"
            private const val URL_PARAM_CLICKED_FROM_KEY = "clicked_from"
            private const val URL_PARAM_CLICKED_FROM_VALUE = "shopping_tab_mall_product"
        }

        override val actionLog: ActionLog =
            ActionLog(
                LOG_ACTION_NAME, mapOf(
                    "name" to name,
                    "product_id" to productId.toString(),
                    "index" to index.toString()
                )
            )
        private val queryMap = hashMapOf(URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE)
        override val mallRequest: RequestProduct = RequestProduct(productId.toInt(), queryMap)
    }

    /**
     * A singleton whose log and request are created once and shared. It differs from MallHeader
     * only in the mall_list_bottom position and the bottom-button click source.
     */
    object MallNavigation : ShopItem() {
        private const val LOG_ACTION_NAME = "mall_see_all"
        private const val URL_PARAM_CLICKED_FROM_KEY = "clicked_from"
        private const val URL_PARAM_CLICKED_FROM_VALUE = "shopping_tab_mall_bottom_button"

        override val actionLog: ActionLog =
            ActionLog(LOG_ACTION_NAME, mapOf("position_name" to "mall_list_bottom"))
        private val queryMap = hashMapOf(URL_PARAM_CLICKED_FROM_KEY to URL_PARAM_CLICKED_FROM_VALUE)
        override val mallRequest: RequestTop = RequestTop(queryMap)
    }

    /**
     * Both properties are null, so any code reading them for a Divider must handle the null case.
     */
    object Divider : ShopItem() {
        override val actionLog: ActionLog? = null
        override val mallRequest: MallRequest? = null
    }
}
