/*
 * Sealed base for advice outcomes, such as AiChatAdviceResult.
 */
package com.lanvonor.domain.adviceagent

sealed class AdviceAgentResult
