/*
 * Builds the opening concierge chat scene by looking a block up by name in the block repository
 * and converting the result into a scene. The push flag only picks push or user notification mode,
 * and block id, story id, scene and version are fixed placeholders.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params

import android.content.Context
import com.lanvonor.domain.aichat.AiChatScene
import io.reactivex.Maybe
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import kotlinx.parcelize.Parcelize

@Parcelize
class ConciergeBlockNameParams(
    val blockName: String,
    private val isPushNotification: Boolean
) : ConciergeParams {

    override fun mode(): ConciergeParams.Mode =
        if (isPushNotification) ConciergeParams.Mode.PUSH_NOTIFICATION else ConciergeParams.Mode.USER_NOTIFICATION

    override fun firstRequest(context: Context): Maybe<AiChatScene> =
        DomainRegistry.aiChatBlockRepository().getAiChatBlock(blockName)
            .map { AiChatScene.createFrom(it) }


    // for other
    override fun blockId(): Int = 0

    override fun scene(): String = ""

    override fun storyId(): Int = 0

    override fun version(): String = ""
}
