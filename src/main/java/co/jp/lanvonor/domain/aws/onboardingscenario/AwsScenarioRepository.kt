package co.jp.lanvonor.domain.aws.onboardingscenario

import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable

/**
 * Onboarding (concierge) scenarios by name. By default every fetch asks the server; a scene kept
 * in memory is served when the request fails.
 */
interface AwsScenarioRepository {
    fun fetchScenario(
        scenarioName: String,
        options: Map<String, String> = emptyMap(),
        cacheStrategy: CacheStrategy = AlwaysInvalidStrategy
    ): Observable<FincOnboardingScene>
}
