/*
 * Loads banner sets by key from the front API.
 */
package co.jp.lanvonor.data.overflow

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.v4.FincBanners

import io.reactivex.Single

class BannerRemoteDataStore(
    private val api: FincFrontApiService
) {

  /**
   * singleOrError makes the Single fail unless the API stream emits exactly one list.
   */
  fun getBannerSets(keys: List<String>): Single<List<FincBanners>> =
      api.getBannerSets(keys)
          .singleOrError()
}
