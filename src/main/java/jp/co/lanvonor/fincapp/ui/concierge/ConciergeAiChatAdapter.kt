/*
 * Instantiates AiChatAdapter through an empty anonymous subclass that adds no behaviour of its
 * own.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAdapter

@Suppress("FunctionName")
internal fun ConciergeAiChatAdapter(context: Context, fragment: ConciergeChatFragment) =
    object : AiChatAdapter(context, fragment) {}
