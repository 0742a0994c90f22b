package co.jp.lanvonor.domain.aws.onboardingscenario

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.HourCacheStrategy
import com.lanvonor.domain.common.model.FincOnboardingScene
import io.reactivex.Observable

/**
 * The onboarding chat scenarios served from AWS, by name.
 */
interface AwsScenarioRepository {
    /**
     * A scene kept for less than an hour is served without asking the server by default.
     */
    fun fetchScenario(
        scenarioName: String,
        options: Map<String, String> = emptyMap(),
        cacheStrategy: CacheStrategy = HourCacheStrategy(1)
    ): Observable<FincOnboardingScene>
}
