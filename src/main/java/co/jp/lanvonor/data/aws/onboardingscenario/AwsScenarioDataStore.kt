/*
 * Declares the single scenario read that the remote and in-memory stores share, with empty options
 * and DayCacheStrategy(1) as defaults.
 */
package co.jp.lanvonor.data.aws.onboardingscenario

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.DayCacheStrategy
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable

interface AwsScenarioDataStore {

  fun fetchScenario(
    scenarioName: String,
    options: Map<String, String> = emptyMap(),
    cacheStrategy: CacheStrategy = DayCacheStrategy(1)
  ): Observable<FincOnboardingScene>
}
