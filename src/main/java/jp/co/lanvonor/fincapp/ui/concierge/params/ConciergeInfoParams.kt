/*
 * Starts the concierge screen from a chat block that is already loaded, without a request. The
 * first scene is built from that block right away, the mode is always app-activated, and the block
 * id is taken from the same block.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params

import android.content.Context
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatScene
import io.reactivex.Maybe
import kotlinx.parcelize.Parcelize

@Parcelize
class ConciergeInfoParams(
    private val chatBlock: AiChatBlock
) : ConciergeParams {

    override fun firstRequest(context: Context): Maybe<AiChatScene> =
        Maybe.just(AiChatScene.createFrom(chatBlock))

    override fun mode(): ConciergeParams.Mode = ConciergeParams.Mode.APP_ACTIVATED

    override fun blockId(): Int = chatBlock.id

    // for other
    override fun scene(): String = ""

    override fun storyId(): Int = 0

    override fun version(): String = ""
}
