/*
 * Holds one flag saying whether step-ranking content is available.
 */
package com.lanvonor.domain.settingstepranking

data class StepRankingContentsAvailability(
    val isStepRankingAvailable: Boolean
)
