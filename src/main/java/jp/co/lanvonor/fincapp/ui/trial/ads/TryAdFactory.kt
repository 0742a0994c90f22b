/*
 * Decides which Try list positions carry native ads and loads those ads. Ad slots are fixed item
 * positions: the secondary constructor uses 3 and 7 in Japan and none elsewhere, and they are kept
 * sorted. Loaded ads fill the slots in order, so slot k shows only once more than k ads exist.
 * loadAds turns the category into ad unit names, pairs each name with a slot and requests one ad
 * per pair. It then appends the successes on the main thread and reports each to
 * adReceivedListener. requestAds runs that load at most once per factory, while refreshAds clears
 * the ads and loads again.
 */
package jp.co.lanvonor.fincapp.ui.trial.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import co.jp.lanvonor.domain.ads.NativeAdRepository
import co.jp.lanvonor.domain.newtrial.TryContentAdSet
import co.jp.lanvonor.domain.trial.AppNativeAd
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.utils.config.isJapan
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class TryAdFactory(
        private val category: String,
        adIndexList: List<Int>,
        private val nativeAdRepository: NativeAdRepository,
        private val adReceivedListener: (Int, TryContentAdSet) -> Unit
) {

  constructor(
          category: String,
          nativeAdRepository: NativeAdRepository,
          adReceivedListener: (Int, TryContentAdSet) -> Unit
  ) : this(category, if (isJapan) listOf(3, 7) else listOf(), nativeAdRepository, adReceivedListener)

  /**
   * Sorted so that the prefix taken in insertedAdCount and the indexOf lookups below follow slot
   * order.
   */
  private val adIndexes = adIndexList.sorted()
  /**
   * Entry i serves slot adIndexes[i]. Entries are appended in setAdsToAdapter after results are
   * moved to the main thread.
   */
  private val ads = mutableListOf<TryContentAdSet>()

  /**
   * Guards requestAds only, since refreshAds neither reads nor resets it.
   */
  private val alreadyRequestAd = AtomicBoolean(false)

  private val adCount
    get() = ads.count()

  /**
   * Counts filled slots strictly before the position. With slots [3, 7] and two ads, position 8
   * gives 2 and position 7 gives 1. With one ad, position 8 gives 1.
   */
  fun insertedAdCount(itemPosition: Int): Int {
    val targetAdIndexes = adIndexes.subList(0, min(adCount, adIndexes.count()))
    return targetAdIndexes.filter { itemPosition > it }.count()
  }

  /**
   * With slots [3, 7] and one loaded ad, position 3 returns true and position 7 returns false.
   */
  fun shouldShowAdAtPosition(itemPosition: Int): Boolean = adIndexes.contains(itemPosition) && adCount > adIndexes.indexOf(itemPosition)

  /**
   * With ads at 3 and 7, adapter position 9 has two slots before it and maps to item 7.
   */
  fun itemPositionForAdapterPosition(adapterPosition: Int): Int = adapterPosition - insertedAdCount(adapterPosition)

  /**
   * Callers must check shouldShowAdAtPosition first. A non-slot position gives index -1, and an
   * unfilled slot gives an index past the list, and either one throws.
   */
  fun adForPosition(itemPosition: Int) = ads[adIndexes.indexOf(itemPosition)]

  fun createAdViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TryContentAdViewHolder.create(inflater, parent)

  fun requestAds(): Completable {

    // １回しか実行させない
    if (alreadyRequestAd.compareAndSet(false, true)) {
      return loadAds()
    } else {
      return Completable.complete()
    }
  }

  // リフレッシュするタイミングでリストをクリアして再度呼び出す
  fun refreshAds(): Completable {
    // The list is emptied immediately, so slot queries report no ads until the reload delivers.
    ads.clear()
    return loadAds()
  }

  private fun loadAds(): Completable {

    // getCategory strips "Try::" and lowercases, mapping e.g. "Try::Beauty" to "selfcare". zip
    // stops at the shorter source, so three infeed names and two slots request only infeed1 and
    // infeed2. Each failed request becomes (index, null), so one bad unit does not fail the whole
    // load. flatMap may emit in completion order, take caps the results at the slot count, and
    // toList gathers them for the main thread. An unknown category yields no unit names and
    // completes with no ads.
    return unitNamesForTryCategory(getCategory(category))
            .firstOrError()
            .flatMapPublisher { unitNames ->
              Flowable.zip(
                      Flowable.fromIterable(unitNames),
                      Flowable.fromIterable(adIndexes),
                      BiFunction<String, Int, Pair<String, Int>> { unitName, index ->
                        Pair(unitName, index)
                      }
              )
            }.flatMap { (unitName, index) ->
              nativeAdRepository.nativeAdForId(unitName)
                      .firstOrError()
                      .map { Pair<Int, TryContentAdSet?>(index, TryContentAdSet(unitName, AppNativeAd(it))) }
                      .onErrorReturnItem(Pair(index, null))
                      .toFlowable()
            }
            .observeOn(Schedulers.computation())
            .take(adIndexes.size.toLong())
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { adsAndIndexes ->
              adsAndIndexes?.let { setAdsToAdapter(it) }
            }
            .toCompletable()
  }

  /**
   * Sorting restores slot order after flatMap, and null entries are skipped, so ads holds only
   * successes, in slot order and without gaps.
   */
  private fun setAdsToAdapter(adsAndIndexes: List<Pair<Int, TryContentAdSet?>>) {
    adsAndIndexes
            .sortedBy { it.first } // リスト認識順で
            .map {
              val index = it.first
              val entry = it.second
              if (entry != null) {
                ads.add(entry)
                adReceivedListener.invoke(index, entry)
              }
            }
  }

  /**
   * Emits one list and completes. Only names with "_<category>_list_infeed" followed by a digit
   * match, so head_banner and infeed_other never do. For example, "recipe" yields
   * try_recipe_list_infeed1 to 3.
   */
  private fun unitNamesForTryCategory(tryCategory: String): Observable<List<String>> {
    val allUnitNameList = listOf(
            "other_banner",
            "timeline_infeed_other",
            "timeline_infeed1",
            "timeline_infeed2",
            "timeline_infeed3",
            "try_cool_list_head_banner",
            "try_cool_list_infeed_other",
            "try_cool_list_infeed1",
            "try_cool_list_infeed2",
            "try_cool_list_infeed3",
            "try_fitness_list_head_banner",
            "try_fitness_list_infeed_other",
            "try_fitness_list_infeed1",
            "try_fitness_list_infeed2",
            "try_fitness_list_infeed3",
            "try_foryou_list_head_banner",
            "try_foryou_list_infeed_other",
            "try_foryou_list_infeed1",
            "try_foryou_list_infeed2",
            "try_foryou_list_infeed3",
            "try_lifehack_list_head_banner",
            "try_lifehack_list_infeed_other",
            "try_lifehack_list_infeed1",
            "try_lifehack_list_infeed2",
            "try_lifehack_list_infeed3",
            "try_new_list_head_banner",
            "try_new_list_infeed_other",
            "try_new_list_infeed1",
            "try_new_list_infeed2",
            "try_new_list_infeed3",
            "try_recipe_list_head_banner",
            "try_recipe_list_infeed_other",
            "try_recipe_list_infeed1",
            "try_recipe_list_infeed2",
            "try_recipe_list_infeed3",
            "try_restaurant_list_head_banner",
            "try_restaurant_list_infeed_other",
            "try_restaurant_list_infeed1",
            "try_restaurant_list_infeed2",
            "try_restaurant_list_infeed3",
            "try_selfcare_list_head_banner",
            "try_selfcare_list_infeed_other",
            "try_selfcare_list_infeed1",
            "try_selfcare_list_infeed2",
            "try_selfcare_list_infeed3",
            "try_shape_list_head_banner",
            "try_shape_list_infeed_other",
            "try_shape_list_infeed1",
            "try_shape_list_infeed2",
            "try_shape_list_infeed3"
    )
    return Observable.just(allUnitNameList.filter { it.contains(Regex("_${tryCategory}_list_infeed([0-9])")) })
  }

  // Tryのカテゴリ名を広告ユニット名のカテゴリ名に変換する
  private fun getCategory(category: String) = when (category.removePrefix("Try::").lowercase()) {
    "beauty" -> "selfcare"
    "style" -> "shape"
    "recommended" -> "foryou"
    "gourmet" -> "restaurant"
    else -> category.removePrefix("Try::").lowercase()
  }
}
