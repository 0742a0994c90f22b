/*
 * Maps a block to its asJsonForDebug text as a reusable function value.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock

internal val AsJsonForDebugTransform = { it: AiChatBlock -> it.asJsonForDebug }
