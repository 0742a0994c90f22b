/*
 * Serves onboarding scenarios cache-first. A valid in-memory entry is returned; otherwise the
 * remote store is called and its result is saved to memory. If the chain fails, any cached entry
 * for that name is returned whatever its age; if there is none, the error propagates.
 */
package co.jp.lanvonor.data.aws.onboardingscenario

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.domain.aws.onboardingscenario.AwsScenarioRepository
import co.jp.lanvonor.domain.cache.AlwaysValidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AwsScenarioRepositoryImpl private constructor(
  private val awsScenarioRemoteDataStore: AwsScenarioRemoteDataStore,
  private val inMemoryDataStore: AwsScenarioInMemoryDataStore
) : AwsScenarioRepository {

  companion object Factory {

    /**
     * Each repository gets its own in-memory store object, but they all share that store's static
     * cache.
     */
    fun create(fincAwsApiService: FincAwsApiService): AwsScenarioRepository {
      val awsScenarioRemoteDataStore = AwsScenarioRemoteDataStore(fincAwsApiService)

      return AwsScenarioRepositoryImpl(
        awsScenarioRemoteDataStore = awsScenarioRemoteDataStore,
        inMemoryDataStore = AwsScenarioInMemoryDataStore.create()
      )
    }
  }

  override fun fetchScenario(
    scenarioName: String, options: Map<String, String>, cacheStrategy: CacheStrategy
  ): Observable<FincOnboardingScene> {

    // concat subscribes to the remote source only after the cache completes empty, and
    // firstElement keeps at most one scene, so a cache hit never reaches the network.
    return Observable.concat(
      fetchScenarioFromCache(scenarioName, cacheStrategy),
      fetchScenarioFromRemoteSource(scenarioName, options)
    ).subscribeOn(Schedulers.io()).firstElement().toObservable().onErrorResumeNext { throwable: Throwable ->
        if (inMemoryDataStore.isInMemory(scenarioName)) {
          // AlwaysValidStrategy lets a stale entry through as a last resort after an error.
          fetchScenarioFromCache(scenarioName, AlwaysValidStrategy)
        } else {
          Observable.error(throwable)
        }
      }
  }

  private fun fetchScenarioFromRemoteSource(
    scenarioID: String, options: Map<String, String>
  ): Observable<FincOnboardingScene> {
    // Saving in doOnNext stamps a fresh cache entry for each remote result, and later fetches
    // check that entry's date.
    return awsScenarioRemoteDataStore.fetchScenario(scenarioID, options).doOnNext { scenario ->
      inMemoryDataStore.saveScenario(scenarioID, scenario)
    }
  }

  private fun fetchScenarioFromCache(
    scenarioID: String, strategy: CacheStrategy
  ): Observable<FincOnboardingScene> {
    return inMemoryDataStore.fetchScenario(scenarioID, cacheStrategy = strategy)
  }
}
