package com.lanvonor.domain.adviceagent

/**
 * An advice result that carries a single block name.
 */
data class AiChatAdviceResult(val blockName: String) : AdviceAgentResult()
