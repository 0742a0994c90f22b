/*
 * Serializable onboarding story holding an id and an optional navigation content type.
 */
package jp.co.lanvonor.fincapp.domain.model.concierge

import com.lanvonor.domain.aichat.AiChatScene

import java.io.Serializable

data class OnboardingStory @JvmOverloads constructor(
    val storyId: Int,
    val navigationContentType: AiChatScene.Navigation.ContentType? = null
) : Serializable {
    /**
     * This is a body property, so equals, hashCode and copy ignore it.
     */
    var isAlreadyFinish: Boolean = false
}
