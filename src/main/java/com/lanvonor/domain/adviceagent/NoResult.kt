/*
 * A stateless singleton AdviceAgentResult case that carries no data.
 */
package com.lanvonor.domain.adviceagent

object NoResult : AdviceAgentResult()
