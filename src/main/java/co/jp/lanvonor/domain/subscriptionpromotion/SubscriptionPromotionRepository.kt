/*
 * Declares how a subscription promotion dialog is fetched by key as an RxJava Observable, using
 * AlwaysInvalidStrategy as the cache strategy when the caller passes none.
 */
package co.jp.lanvonor.domain.subscriptionpromotion

import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.Observable

interface SubscriptionPromotionRepository {
    fun getSubscriptionPromotionDialog(key: String, strategy: CacheStrategy = AlwaysInvalidStrategy): Observable<FincSubscriptionPromotionDialog>
}
