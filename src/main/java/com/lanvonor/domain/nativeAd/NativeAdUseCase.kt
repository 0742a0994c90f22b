/*
 * Fetches one native ad and publishes its state through a BehaviorProcessor, so new subscribers
 * immediately get the latest item. Each fetch emits IN_PROGRESS, then SUCCESS or ERROR, and an
 * error becomes an item instead of ending the stream.
 */
package com.lanvonor.domain.nativeAd

import co.jp.lanvonor.domain.ads.NativeAdRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class NativeAdUseCase(
  private val nativeAdRepository: NativeAdRepository,
  private val schedulerProvider: SchedulerProvider,
) {
  private val compositeDisposable = CompositeDisposable()
  private val nativeAdProcessor: BehaviorProcessor<NativeAdItem> = BehaviorProcessor.create()
  val nativeAd: Flowable<NativeAdItem> = nativeAdProcessor

  /**
   * The public entry point always fetches with forceLoad set to false.
   */
  fun fetchNativeAd(unitName: String) {
    fetchNativeAd(
      unitName = unitName,
      forceLoad = false,
    )
  }

  private fun fetchNativeAd(
    unitName: String,
    forceLoad: Boolean,
  ) {
    // Fetches are added to the composite and are not cancelled when another starts, so their items
    // can interleave.
    compositeDisposable.add(
      nativeAdRepository
        .nativeAdForId(adUnitId = unitName, forceLoad = forceLoad)
        .subscribeOn(schedulerProvider.io())
        .map { nativeAd -> NativeAdItem(unitName, nativeAd, NativeAdItem.Status.SUCCESS) }
        .onErrorReturn { NativeAdItem(unitName, null, NativeAdItem.Status.ERROR) }
        .startWith(NativeAdItem(unitName, null, NativeAdItem.Status.IN_PROGRESS))
        .subscribe { item ->
          nativeAdProcessor.onNext(item)
        },
    )
  }

  fun dispose() {
    compositeDisposable.dispose()
  }
}
