/*
 * Chooses the opening onboarding scene. With no scene, it asks the onboarding repository for the
 * next one. A sign-up chat scene with stocked answers and a next scenario loads that scenario's
 * block on the io scheduler instead. Otherwise the given scene is used unchanged. The id, story,
 * scene and version accessors read that scene and fall back to 0 or empty.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params

import android.content.Context
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.model.AiChatAnswersModel
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import kotlinx.parcelize.Parcelize

@Parcelize
class ConciergeOnboardingParams(
    @get:JvmName("onboardingScene")
    val onboardingScene: AiChatScene?,
    @get:JvmName("stockedAnswers")
    val stockedAnswers: AiChatAnswersModel?
) : ConciergeParams {

    override fun firstRequest(context: Context): Maybe<AiChatScene> {
        // The local copy lets the compiler smart-cast the property after the null check.
        val onboardingScene = onboardingScene
        if (onboardingScene == null) {
            return DomainRegistry
                .onboardingRepository()
                .fetchNext(context)
                .firstElement()
        }

        if (onboardingScene.scene == AiChatScene.Scene.SIGN_UP_CHAT &&
            stockedAnswers?.nextScenario != null &&
            stockedAnswers.answers.isNotEmpty()
        ) {
            return DomainRegistry.aiChatBlockRepository()
                .getAiChatBlock(stockedAnswers.nextScenario)
                .map {
                    // A null block becomes an error on the Maybe rather than an empty result.
                    it?.let { response -> AiChatScene.createFrom(response) }
                        ?: throw NullPointerException("response or response.user must not be null")
                }
                .subscribeOn(Schedulers.io())
        }

        return Maybe.just(onboardingScene)
    }

    override fun mode(): ConciergeParams.Mode {
        return ConciergeParams.Mode.ONBORDING
    }

    override fun blockId(): Int {
        // This gives 0 when hasBlock is false, even if the scene has blocks, and also 0 when the
        // list is empty.
        return onboardingScene?.takeIf { it.hasBlock }?.blocks?.run {
            if (isEmpty()) return 0
            get(0).id
        } ?: 0
    }

    override fun storyId(): Int {
        return onboardingScene?.takeIf { it.storyId != 0 }?.storyId ?: 0
    }

    override fun scene(): String {
        return onboardingScene?.scene?.name
            ?: ""
    }

    override fun version(): String {
        return onboardingScene?.version
            ?: ""
    }
}
