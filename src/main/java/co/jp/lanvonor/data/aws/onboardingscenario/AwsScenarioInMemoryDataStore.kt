/*
 * Keeps fetched onboarding scenes in a process-wide LRU cache keyed by scenario name, so scenes
 * can be served without the network. Writes go through saveScenario and reads through
 * fetchScenario, which checks each entry's stored date against the caller's strategy.
 */
package co.jp.lanvonor.data.aws.onboardingscenario

import android.util.LruCache
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable

/**
 * Implementación de AwsScenarioDataStore para guardar en memoria.
 * Guarda las escenas cargadas, para poder utilizarlas en caso de no poder recuperar la información desde remoto
 */
class AwsScenarioInMemoryDataStore private constructor() : AwsScenarioDataStore {

  companion object Factory {

    val MAX_SCENARIOS_CACHED = 50

    /**
     * Lives in the companion, so every instance made by create() shares the same entries; past 50
     * names, the least recently used entry is evicted.
     */
    private val cachedScenarios: LruCache<String, CachedObject<FincOnboardingScene>> =
      LruCache<String, CachedObject<FincOnboardingScene>>(MAX_SCENARIOS_CACHED)

    fun create(): AwsScenarioInMemoryDataStore {
      return AwsScenarioInMemoryDataStore()
    }
  }

  override fun fetchScenario(
    scenarioName: String, options: Map<String, String>, cacheStrategy: CacheStrategy
  ): Observable<FincOnboardingScene> {
    // Emits the scene only when it is present and valid under the strategy, then completes; a miss
    // or a stale entry gives an empty stream, which lets a following concat source run.
    return Observable.create { subscriber ->

      cachedScenarios.get(scenarioName)?.let { (fincOnboardingScene, date) ->
        if (cacheStrategy.isValid(date)) {
          subscriber.onNext(fincOnboardingScene)
        }
      }
      subscriber.onComplete()
    }
  }

  fun saveScenario(scenarioName: String, fincOnboardingScene: FincOnboardingScene) {
    cachedScenarios.put(scenarioName, CachedObject(fincOnboardingScene))
  }

  /**
   * Ignores validity, so a stale entry still counts; LruCache.get also marks the entry as recently
   * used.
   */
  fun isInMemory(scenarioName: String): Boolean {
    return cachedScenarios.get(scenarioName) != null
  }
}
