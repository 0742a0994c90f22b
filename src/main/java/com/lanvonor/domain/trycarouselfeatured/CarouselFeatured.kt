/*
 * Holds an immutable list of carousel entries that mixes content items and native ad slots. Ad
 * slots start with no ad and IN_PROGRESS status. addNativeAdSuccess and addNativeAdError return a
 * new instance in which the matching slots are resolved, leaving every other entry untouched. Each
 * entry exposes an identifier and an ActionLog built from its own fields.
 */
package com.lanvonor.domain.trycarouselfeatured

import co.jp.lanvonor.domain.common.ImageAggregate

import com.lanvonor.domain.nativeAd.NativeAdItem
import com.google.android.gms.ads.nativead.NativeAd

data class CarouselFeatured(val list: List<Data>) {
    /**
     * Computed once when an instance is built, in list order. Duplicate unit names appear once per
     * slot, and each copy from the add methods recomputes it.
     */
    val adUnitNameList: List<String> =
        list.filterIsInstance<Data.Advertising>().map { it.nativeAdItem.unitName }

    /**
     * Every Advertising entry whose nativeAdItem unit name matches gets the ad and SUCCESS. If no
     * entry matches, the result equals the original.
     */
    fun addNativeAdSuccess(unitName: String, nativeAd: NativeAd): CarouselFeatured {
        return copy(
            list.map {
                if (it is Data.Advertising && it.nativeAdItem.unitName == unitName) {
                    it.copy(
                        nativeAdItem = it.nativeAdItem.copy(
                            nativeAd = nativeAd,
                            processStatus = NativeAdItem.Status.SUCCESS
                        )
                    )
                } else it
            }
        )
    }

    /**
     * Mirrors addNativeAdSuccess, but it clears any stored ad and marks matching slots ERROR.
     */
    fun addNativeAdError(unitName: String): CarouselFeatured {
        return copy(
            list.map {
                if (it is Data.Advertising && it.nativeAdItem.unitName == unitName) {
                    it.copy(
                        nativeAdItem = it.nativeAdItem.copy(
                            nativeAd = null,
                            processStatus = NativeAdItem.Status.ERROR
                        )
                    )
                } else it
            }
        )
    }


    sealed class Data {
        companion object {
            private const val LOG_ACTION_VALUE_UNKNOWN = "unknown"
            private const val LOG_ACTION_VALUE_URL_SCHEME = "custom_url_scheme"
        }

        abstract val identifier: String
        abstract val actionLog: ActionLog

        data class Content(
            val id: Int,
            val title: String,
            val description: String?,
            val image: ImageAggregate,
            val action: ContentAction,
        ) : Data() {
            /**
             * The prefix keeps content and ad identifiers apart, so id 5 gives "content_5".
             */
            override val identifier: String = "content_$id"
            override val actionLog: ActionLog
                get() = createActionLog()

            /**
             * Only CustomUrlSchemeAction supplies a url and the "custom_url_scheme" type. For
             * example, CustomUrlSchemeAction("x") logs url "x", while every other action logs a
             * null url and "unknown".
             */
            private fun createActionLog(): ActionLog {
                val actionUrl = when (action) {
                    is ContentAction.CustomUrlSchemeAction -> {
                        action.url
                    }
                    else -> null
                }
                val actionType = when (action) {
                    is ContentAction.CustomUrlSchemeAction -> {
                        LOG_ACTION_VALUE_URL_SCHEME
                    }
                    else -> LOG_ACTION_VALUE_UNKNOWN
                }

                return ActionLog(
                    title = title,
                    url = actionUrl,
                    actionType = actionType
                )
            }
        }

        /**
         * When nativeAdItem is omitted, it is built from unitName with no ad and IN_PROGRESS. The
         * add methods match on nativeAdItem.unitName, while identifier uses the constructor
         * unitName.
         */
        data class Advertising(
            val hasMovie: Boolean,
            private val unitName: String,
            val nativeAdItem: NativeAdItem = NativeAdItem(
                unitName,
                null,
                NativeAdItem.Status.IN_PROGRESS
            )
        ) : Data() {
            override val identifier: String = "advertising_$unitName"

            /**
             * Fixed at construction from the given nativeAdItem. A copy with a new item recomputes
             * it.
             */
            val isEmpty: Boolean = nativeAdItem.nativeAd == null

            /**
             * Rebuilt on every read from the ad item's title, with no url and type "unknown".
             */
            override val actionLog: ActionLog
                get() = ActionLog(
                    title = nativeAdItem.title,
                    url = null,
                    actionType = LOG_ACTION_VALUE_UNKNOWN
                )
        }

        data class ActionLog(
            val title: String, val url: String?, val actionType: String
        )
    }

    sealed class ContentAction {
        data class CustomUrlSchemeAction(val url: String) : ContentAction()
        data class TransitionMissionProgramDetail(val uniqueKey: String) : ContentAction()
        data class ShowFincWebviewWithAuth(val url: String) : ContentAction()
        object UnknownAction : ContentAction()
    }
}
