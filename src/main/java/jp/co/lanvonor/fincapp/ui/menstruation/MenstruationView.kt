/*
 * Defines the contract between the menstruation screen and its logic. The view gives both the edit
 * state as first shown and the current one, receives loaded or posted daily data, and shows
 * loading and network errors.
 */
package jp.co.lanvonor.fincapp.ui.menstruation

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationDailyData

interface MenstruationView {

    val currentEditUIState: EditUIState?
    val initialEditUIState: EditUIState?

    fun displayMenstruationData(data: MenstruationDailyData)
    fun onPostSucceded(data: MenstruationDailyData)

    fun showLoadingIndicator(isProcessing: Boolean)
    fun showNetworkError()
    fun getContext(): Context?

    data class EditUIState(
            private val periodDeleted: Boolean,
            val startChecked: Boolean,
            val endChecked: Boolean,
            val intercourseChecked: Boolean,
            val notesText: String,
            val temperature: String?
    ) {
        enum class PeriodState {
            START_MODIFIED,
            END_MODIFIED,
            BOTH_MODIFIED,
            NONE_MODIFIED
        }

        // The receiver's checkboxes are compared with currentState's, and only the argument's
        // periodDeleted is read. Example: start false→true with end unchanged gives
        // START_MODIFIED, and nothing toggled but currentState.periodDeleted true gives
        // BOTH_MODIFIED.
        fun getPeriodStateChange(currentState: EditUIState): PeriodState {
            return when {
                startChecked != currentState.startChecked && endChecked == currentState.endChecked -> PeriodState.START_MODIFIED
                endChecked != currentState.endChecked && startChecked == currentState.startChecked -> PeriodState.END_MODIFIED
                startChecked != currentState.startChecked && endChecked != currentState.endChecked -> PeriodState.BOTH_MODIFIED
                startChecked == currentState.startChecked && endChecked == currentState.endChecked && currentState.periodDeleted -> PeriodState.BOTH_MODIFIED
                else -> PeriodState.NONE_MODIFIED
            }
        }
    }
}
