/*
 * Holds the step ranking screen's state as an immutable value: a load phase plus a network error
 * flag, where every change returns a new copy. The nested types describe the phases and the social
 * group list that a Success carries.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking

data class UiState(
    val stepRankingState: StepRankingState = StepRankingState.Initialized,
    val hasNetWorkError: Boolean = false,
) {
    /**
     * Raises the flag and keeps the current phase; only a later InProgress lowers it again.
     */
    fun isNetWorkError() = copy(hasNetWorkError = true)

    // Only InProgress clears the network error flag; the other states keep it.
    fun stepRankingState(
        stepRankingState: StepRankingState
    ): UiState {
        return when (stepRankingState) {
            is StepRankingState.Error -> {
                copy(stepRankingState = stepRankingState)
            }
            is StepRankingState.Initialized -> {
                copy(stepRankingState = stepRankingState)
            }
            is StepRankingState.InProgress -> {
                copy(stepRankingState = stepRankingState, hasNetWorkError = false)
            }
            is StepRankingState.Success -> {
                copy(stepRankingState = stepRankingState)
            }
        }
    }

    sealed interface StepRankingState {
        object Initialized : StepRankingState
        object InProgress : StepRankingState
        data class Success(val viewData: StepRankingViewData) : StepRankingState
        data class Error(val throwable: Throwable) : StepRankingState

        /**
         * Null for every phase but Success, so callers can read the groups without matching on the
         * state.
         */
        val data: UiState.StepRankingViewData? get() = (this as? Success)?.viewData
    }

    data class StepRankingViewData(
        val socialGroups: List<SocialGroupsInfoViewData>
    ) {
        data class SocialGroupsInfoViewData(
            val id: Int,
            val name: String,
            val isJoined: Boolean
        )
    }
}
