/*
 * Contract for loading a subscription promotion dialog by id. The caller chooses the cache
 * strategy behind the returned Observable.
 */
package co.jp.lanvonor.data.subscriptionpromotion;

import co.jp.lanvonor.domain.cache.CacheStrategy;

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog;

import io.reactivex.Observable;

public interface SubscriptionPromotionDataStore {
  Observable<FincSubscriptionPromotionDialog> getSubscriptionPromotionDialog(String dialogId, CacheStrategy cacheStrategy);
}
