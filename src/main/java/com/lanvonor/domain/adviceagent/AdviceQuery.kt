package com.lanvonor.domain.adviceagent

import java.io.Serializable

/**
 * Serializable sealed advice query whose key AdviceAgentUseCase checks and saves.
 */
sealed class AdviceQuery : Serializable {
    abstract val key: String

    companion object {
        const val KEY_MEAL = "meal"
    }
}
