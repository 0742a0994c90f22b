/*
 * Makes a debug-menu listener that treats a clicked String as a block name and starts a first
 * request for it on the fragment; other item types are ignored.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeBlockNameParams
import jp.co.lanvonor.fincapp.utils.FincDebugUtils

@Suppress("FunctionName")
internal fun DebugItemClickHandler(fragment: ConciergeChatFragment, context: Context) =
        object : FincDebugUtils.DebugItemClickListener {
            override fun onClicked(item: Any?) {
                (item as? String)?.let { blockName ->
                    val params = ConciergeBlockNameParams(blockName, false)
                    fragment.request(AiChatAnswerAction.FirstRequest(context, params))
                }
            }
        }
