/*
 * Loads a named onboarding scenario through a repository built on each call from the service
 * factory's AWS service. It takes the first emission, converts it to a scene and subscribes on the
 * io scheduler. The mode is always scenario, and block id, story id, scene and version are
 * constant 0 or empty.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params

import android.content.Context
import co.jp.lanvonor.data.aws.onboardingscenario.AwsScenarioRepositoryImpl
import co.jp.lanvonor.domain.aws.onboardingscenario.AwsScenarioRepository
import com.lanvonor.domain.aichat.AiChatScene
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import kotlinx.parcelize.Parcelize

@Parcelize
class ConciergeScenarioParams(
    private val scenarioName: String?,
) : ConciergeParams {

    override fun firstRequest(context: Context): Maybe<com.lanvonor.domain.aichat.AiChatScene> {
        // A null scenarioName throws here before any request is made. A null scenario emission
        // becomes an error on the Maybe.
        return getAwsScenarioRepository(context).fetchScenario(scenarioName!!)
            .firstElement()
            .map { scene ->
                AiChatScene.createFrom(
                    scene ?: throw NullPointerException("response or response.user must not be null")
                )
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getAwsScenarioRepository(context: Context): AwsScenarioRepository {
        val awsService = FincServiceFactory.getInstance(context).createAwsService()
        return AwsScenarioRepositoryImpl.Factory.create(awsService)
    }

    override fun mode(): ConciergeParams.Mode {
        return ConciergeParams.Mode.SCENARIO
    }

    override fun blockId(): Int {
        return 0
    }

    override fun storyId(): Int {
        return 0
    }

    override fun scene(): String {
        return ""
    }

    override fun version(): String {
        return ""
    }
}
