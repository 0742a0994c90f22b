/*
 * Builds the opening concierge chat scene for a block id by fetching that block's chat blocks over
 * the network and turning the first non-null list into a scene. The push flag only picks the
 * notification mode, and scene, story id and version are fixed empty or zero.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params

import android.content.Context
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.model.FincAiChatBlock
import io.reactivex.Observable
import io.reactivex.Maybe
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.ui.concierge.BlockId
import kotlinx.parcelize.Parcelize

@Parcelize
class ConciergeBlockIdParams(
    private val blockId: BlockId?,
    private val isPushNotification: Boolean
) : ConciergeParams {

    override fun firstRequest(context: Context): Maybe<AiChatScene> {
        @Suppress("UNCHECKED_CAST")
        val responses = DomainRegistry.networkRepository().getAiChatsV4(context, blockId()) as Observable<List<FincAiChatBlock>?>
        // Null emissions are dropped, which is what makes the later !! hold, and the Maybe
        // completes empty if no non-null list ever arrives.
        return responses
            .filter { response -> response != null }
            .firstElement()
            .map { response -> AiChatScene.createFrom(response!!) }
    }

    override fun mode(): ConciergeParams.Mode {
        return if (isPushNotification) ConciergeParams.Mode.PUSH_NOTIFICATION else ConciergeParams.Mode.USER_NOTIFICATION
    }

    // No block id (the pull request) asks for block 0.
    override fun blockId(): Int {
        return blockId?.value() ?: 0
    }

    // for other
    override fun scene(): String = ""

    override fun storyId(): Int = 0

    override fun version(): String = ""
}
