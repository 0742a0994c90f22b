/*
 * Adapts the API service to the scenario data store interface, passing the name and options
 * straight through.
 */
package co.jp.lanvonor.data.aws.onboardingscenario

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable

class AwsScenarioRemoteDataStore(private val fincAwsApiService: FincAwsApiService) :
  AwsScenarioDataStore {

  override fun fetchScenario(
    scenarioName: String, options: Map<String, String>, cacheStrategy: CacheStrategy
  ): Observable<FincOnboardingScene> {

    // The cache strategy is not used here; the repository's in-memory store applies it.
    return fincAwsApiService.fetchScenario(scenarioName, options)
  }
}
