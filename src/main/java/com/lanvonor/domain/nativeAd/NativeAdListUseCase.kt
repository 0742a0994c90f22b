/*
 * Loads several native ad units at once and publishes one combined result through nativeAdList.
 * fetchNativeAds first pushes inProgress, then subscribes to a stream that emits a new immutable
 * model each time any unit finishes, whether it succeeds or fails. Only models that resolve to a
 * resource are forwarded to subscribers. The SerialDisposable ensures that starting a new fetch
 * stops delivery from the previous one. Because a PublishProcessor is used, subscribers that join
 * late see only later emissions.
 */
package com.lanvonor.domain.nativeAd

import co.jp.lanvonor.domain.ads.NativeAdRepository
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class NativeAdListUseCase(
  private val nativeAdRepository: NativeAdRepository,
  private val schedulerProvider: SchedulerProvider,
) {
  private val serialDisposable = SerialDisposable()
  private val nativeAdListProcessor: PublishProcessor<Resource<NativeAdItems>> =
    PublishProcessor.create()
  val nativeAdList: Flowable<Resource<NativeAdItems>> = nativeAdListProcessor

  fun fetchNativeAds(unitNames: List<String>, extras: Map<String, String> = mapOf()) {
    // This is emitted synchronously on the caller's thread before any request starts.
    nativeAdListProcessor.onNext(Resource.inProgress())
    // set disposes the subscription from the previous call, so results from an older fetch never
    // reach the processor after a new fetch begins.
    serialDisposable.set(
      fetchNativeAdItemsModelByUnitNames(unitNames, extras)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.io())
        .doOnEach { data ->
          Timber.tag("douga").d("data: $data")
        }
        .subscribe { model ->
          val resource: Resource<NativeAdItems>? = model.nextAdItemsResource
          // A null resource means units are still loading and none has failed, so that
          // intermediate model is dropped.
          if (resource != null) {
            nativeAdListProcessor.onNext(resource)
          }
        },
    )
  }

  // 各広告ユニットの取得結果を反映したモデルを、取得のたびに流す
  private fun fetchNativeAdItemsModelByUnitNames(
    unitNames: List<String>,
    extras: Map<String, String>,
  ): Flowable<NativeAdItemsModel> {
    Timber.tag("douga").d("fetchNativeAdItemsModelByUnitNames() unitNames: $unitNames")
    // One model is shared by all concurrent unit fetches, and each completion replaces it with an
    // updated copy under one lock. Empty unitNames emits nothing after inProgress.
    var nativeAdItemsModel: NativeAdItemsModel = NativeAdItemsModel.createInitial(unitNames)
    val lock = Any()
    // flatMap subscribes to every unit request at once, so completions can arrive in any order and
    // on different threads.
    return Flowable.fromIterable(unitNames)
      .flatMap { unitName ->
        nativeAdRepository
          .nativeAdForId(adUnitId = unitName, extras = extras)
          .map { nativeAd ->
            synchronized(lock) {
              // The read and replace happen under the lock so two completions cannot overwrite
              // each other's update.
              nativeAdItemsModel =
                nativeAdItemsModel.copyWithReplaceAd(unitName = unitName, ad = nativeAd)
              nativeAdItemsModel
            }
          }
          .onErrorResumeNext { t: Throwable ->
            Timber.tag("douga").e(t)
            // A failure is recorded as an ERROR entry and the error is swallowed, so the other
            // units keep reporting.
            synchronized(lock) {
              nativeAdItemsModel =
                nativeAdItemsModel.copyWithReplaceAd(unitName = unitName, ad = null)
              Observable.just(nativeAdItemsModel)
            }
          }
          .toFlowable(BackpressureStrategy.BUFFER)
      }
  }

  fun dispose() {
    serialDisposable.dispose()
  }

  /**
   * Immutable snapshot keyed by unit name; a duplicate name in unitNames ends up as a single
   * entry.
   */
  private data class NativeAdItemsModel(
    val adItemsMap: Map<String, NativeAdItem>,
  ) {
    private val itemsMapByStatus: Map<NativeAdItem.Status, List<NativeAdItem>> by lazy {
      adItemsMap.values.groupBy { it.processStatus }
    }
    /**
     * With units A and B: if A succeeds while B is loading, the result is null; if B then fails,
     * the result is success with [A]. If A fails while B is loading, the result is failure, and
     * success follows once B finishes.
     */
    val nextAdItemsResource: Resource<NativeAdItems>? by lazy {
      when {
        isAllCompleted -> Resource.success(successAdItems)
        hasError ->
          Resource.failure("fetch error", NativeAdItemsNativeAdError)
        else -> null
      }
    }
    /**
     * This is also true for an empty map.
     */
    private val isAllCompleted: Boolean by lazy {
      // どれかが進行中だったら未完了
      itemsMapByStatus[NativeAdItem.Status.IN_PROGRESS] == null
    }
    private val hasError: Boolean by lazy {
      // どれかがエラーだったらtrue
      itemsMapByStatus[NativeAdItem.Status.ERROR] != null
    }
    /**
     * Items keep the order of unitNames, because replacing an existing key in the copied map keeps
     * that key's position.
     */
    private val successAdItems: NativeAdItems by lazy {
      NativeAdItems(itemsMapByStatus.getOrElse(NativeAdItem.Status.SUCCESS) {
        listOf()
      })
    }
    /**
     * Returns a new model and leaves this one unchanged; a null ad marks the unit as ERROR.
     */
    fun copyWithReplaceAd(unitName: String, ad: NativeAd?): NativeAdItemsModel {
      val map = adItemsMap.toMutableMap()
      map[unitName] =
        NativeAdItem(
          unitName = unitName,
          nativeAd = ad,
          processStatus =
            if (ad == null) NativeAdItem.Status.ERROR else NativeAdItem.Status.SUCCESS,
        )
      return NativeAdItemsModel(map.toMap())
    }

    companion object {
      /**
       * Every unit starts as IN_PROGRESS, so no result is forwarded until at least one unit
       * finishes.
       */
      fun createInitial(unitNames: List<String>): NativeAdItemsModel {
        val map =
          unitNames
            .map {
              it to
                NativeAdItem(
                  unitName = it,
                  nativeAd = null,
                  processStatus = NativeAdItem.Status.IN_PROGRESS,
                )
            }
            .toMap()
        return NativeAdItemsModel(map)
      }
    }
  }
}
