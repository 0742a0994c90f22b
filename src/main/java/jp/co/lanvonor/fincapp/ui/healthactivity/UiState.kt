/*
 * Holds the immutable state for a screen with a health-activity list, a rank-status panel and a
 * network-error flag. Each transition method returns a new UiState instead of mutating this one.
 * Each section has its own sealed load lifecycle, and getData exposes view data only from Success.
 * Starting a load via InProgress rebuilds the object, while any other state is applied with copy,
 * so the error flag survives.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity

import android.net.Uri

data class UiState(
    val healthActivitiesState: HealthActivitiesState = HealthActivitiesState.Initialized,
    val rankStatusState: RankStatusState = RankStatusState.Initialized,
    val hasNetworkError: Boolean = false
) {

    /**
     * Only raises the flag and keeps both section states, so a loaded list can stay visible
     * alongside the error.
     */
    fun isNetWorkError(): UiState {
        return copy(hasNetworkError = true)
    }

    fun healthActivitiesState(state: HealthActivitiesState): UiState {
        // Starting a new load clears the network error flag.
        return if (state is HealthActivitiesState.InProgress) {
            // Uses the constructor rather than copy so the omitted hasNetworkError falls back to
            // false. rankStatusState must be passed explicitly, or it would also reset to
            // Initialized.
            UiState(healthActivitiesState = state, rankStatusState = rankStatusState)
        } else {
            copy(healthActivitiesState = state)
        }
    }

    fun rankStatusState(state: RankStatusState): UiState {
        // Starting a new load clears the network error flag.
        return if (state is RankStatusState.InProgress) {
            // Mirrors the activities case: healthActivitiesState is passed through, and only the
            // error flag returns to its default.
            UiState(healthActivitiesState = healthActivitiesState, rankStatusState = state)
        } else {
            copy(rankStatusState = state)
        }
    }

    sealed interface HealthActivitiesState {
        object Initialized : HealthActivitiesState
        object InProgress : HealthActivitiesState
        data class Success(val viewData: HealthActivitiesViewData) : HealthActivitiesState
        object Empty : HealthActivitiesState
        data class Error(
            private val throwable: Throwable
        ) : HealthActivitiesState

        /**
         * Gives null for every state but Success, so Empty, InProgress and Error all look alike to
         * callers of this method.
         */
        fun getData(): HealthActivitiesViewData? {
            return (this as? Success)?.viewData
        }
    }

    sealed interface RankStatusState {
        object Initialized : RankStatusState
        object InProgress : RankStatusState
        data class Success(val viewData: RankStatusViewData) : RankStatusState
        data class Error(
            private val throwable: Throwable
        ) : RankStatusState

        fun getData(): RankStatusViewData? {
            return (this as? Success)?.viewData
        }
    }

    data class HealthActivitiesViewData(
        val healthActivities: List<HealthActivityViewData>
    ) {
        data class HealthActivityViewData(
            val title: String,
            val imageUrl: Uri,
            val buttonTitle: String,
            val action: Action,
            val achievementState: AchievementState
        )

        /**
         * code is open so the data subclasses can redeclare it as their own property, which puts
         * it in their equals and toString. The plain classes below only hand it to the base, so
         * they compare by identity.
         */
        sealed class Action(open val code: String) {
            data class OpenTry(
                val isNotYet: Boolean,
                override val code: String,
                val permalinkHash: String?
            ) : Action(code)

            data class TapCompleted(
                val isNotYet: Boolean,
                override val code: String
            ) :
                Action(code)

            data class OpenFincWebViewWithoutAuth(
                val isNotYet: Boolean,
                override val code: String,
                val url: Uri?
            ) :
                Action(code)

            class RecordWeight(code: String) : Action(code)

            class RecordMeal(code: String) : Action(code)

            class RecordStep(code: String) : Action(code)

            class RecordCalorieConsumingActivity(code: String) : Action(code)

            class RecordSleep(code: String) : Action(code)

            /**
             * Fallback action. actionType is private, so it is reachable only through equals,
             * hashCode and toString.
             */
            data class UnknownAction(
                private val actionType: String,
                override val code: String
            ) : Action(code)

        }

        /**
         * Each constant keeps its lowercase string form in state.
         */
        enum class AchievementState(val state: String) {
            NOT_YET("not_yet"),
            DONE("done")
        }
    }

    data class RankStatusViewData(
        val currentRank: RankViewData,
        private val nextRankDisplayName: String,
        val currentHealthActionsCount: Int,
        val actionsRequiredForRankChangeCount: Int,
        private val infoDetail: InfoDetailViewData,
        val progressValue: List<Int>,
        val stepsToRankUpViewData: StepsToRankUpViewData
    ) {
        /**
         * Progressing carries the text for the count and the next rank's name, while NextNotExist
         * carries no data.
         */
        sealed class StepsToRankUpViewData {
            data class Progressing(
                val countToRankUpText: String,
                val nextRankDisplayName: String,
                val isHighestRank: Boolean
            ) :
                StepsToRankUpViewData()

            object NextNotExist : StepsToRankUpViewData()
        }

        data class RankViewData(
            val displayName: String,
            val iconImageUrl: String,
            val colorCode: String
        )

        data class InfoDetailViewData(
            private val title: String,
            private val description: String
        )
    }
}
