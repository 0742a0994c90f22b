package co.jp.lanvonor.data.subscriptionpromotion

import co.jp.lanvonor.domain.cache.AlwaysValidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.subscriptionpromotion.SubscriptionPromotionRepository

import com.lanvonor.data.service.FincSubscriptionFrontApiService
import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SubscriptionPromotionRepositoryImpl(
  private val remoteSubscriptionPromotionDataSource: RemoteSubscriptionPromotionDataStore,
  private val inMemorySubscriptionPromotionDataSource: InMemorySubscriptionPromotionDataStore
) : SubscriptionPromotionRepository {

  // Takes the first value from the cache or else the server; on error falls back to memory when a copy exists.
  private fun <T> makeRequest(
      sourceServer: Observable<T>,
      sourceCache: Observable<T>,
      sourceMemory: Observable<T>,
      isCachePresent: () -> Boolean
  ): Observable<T> =
      Observable.concat(sourceCache, sourceServer)
          .subscribeOn(Schedulers.io())
          .firstElement()
          .toObservable()
          .onErrorResumeNext(Function<Throwable, Observable<T>> {
            // With nothing ever saved for the service type, the original error reaches the subscriber.
            if (!isCachePresent()) {
              Observable.error<T>(it)
            } else {
              // This source was built with AlwaysValidStrategy, so an expired copy is served on
              // error.
              sourceMemory
            }
          })

  override fun getSubscriptionPromotionDialog(
    serviceType: String,
    cacheStrategy: CacheStrategy
  ): Observable<FincSubscriptionPromotionDialog> {
    // Cache comes before server: concat subscribes to the server only when the cache completes
    // empty, and firstElement stops after one item.
    return makeRequest(
      getSubscriptionPromotionDialogFromRemote(serviceType, cacheStrategy),
      getSubscriptionPromotionDialogFromCache(serviceType, cacheStrategy),
      inMemorySubscriptionPromotionDataSource.getSubscriptionPromotionDialog(serviceType, AlwaysValidStrategy),
      { inMemorySubscriptionPromotionDataSource.isCached(serviceType) }
    )
  }

  private fun getSubscriptionPromotionDialogFromRemote(s: String, strategy: CacheStrategy): Observable<FincSubscriptionPromotionDialog> {
    return remoteSubscriptionPromotionDataSource.getSubscriptionPromotionDialog(s, strategy)
      .doOnNext {
        // Each server result overwrites its service type's memory slot, so later calls for that
        // type within the strategy's window skip the network.
        inMemorySubscriptionPromotionDataSource.saveSubscriptionPromotionDialog(s, it)
      }.doOnError {
        // Logging only; the error still reaches the fallback in makeRequest.
        it.printStackTrace()
      }
  }

  private fun getSubscriptionPromotionDialogFromCache(s: String, strategy: CacheStrategy): Observable<FincSubscriptionPromotionDialog> {
    return inMemorySubscriptionPromotionDataSource.getSubscriptionPromotionDialog(s, strategy)
  }

  companion object Factory {
    fun create(service: FincSubscriptionFrontApiService): SubscriptionPromotionRepository {
      return SubscriptionPromotionRepositoryImpl(
        RemoteSubscriptionPromotionDataStore(service),
        InMemorySubscriptionPromotionDataStore()
      )
    }
  }
}
