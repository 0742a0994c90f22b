package co.jp.lanvonor.data.subscriptionpromotion

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.Observable

class InMemorySubscriptionPromotionDataStore : SubscriptionPromotionDataStore {

  private var cachedSubscriptionPromotionDialog: CachedObject<FincSubscriptionPromotionDialog>? = null

  override fun getSubscriptionPromotionDialog(
    serviceType: String,
    cacheStrategy: CacheStrategy
  ): Observable<FincSubscriptionPromotionDialog> {
    return Observable.create {
      // One slot shared by every serviceType; the argument is not read.
      cachedSubscriptionPromotionDialog?.let { (dialog, createdAt) ->
        if (cacheStrategy.isValid(createdAt)) {
          // An expired entry emits nothing and only completes, so a concatenated next source still
          // runs.
          it.onNext(dialog)
        }
      }
      it.onComplete()
    }
  }

  @Synchronized
  fun saveSubscriptionPromotionDialog(subscriptionPromotionDialog: FincSubscriptionPromotionDialog) {
    cachedSubscriptionPromotionDialog = CachedObject(subscriptionPromotionDialog)
  }

  /**
   * True after any save, however old the entry is.
   */
  fun isCached() = cachedSubscriptionPromotionDialog != null
}
