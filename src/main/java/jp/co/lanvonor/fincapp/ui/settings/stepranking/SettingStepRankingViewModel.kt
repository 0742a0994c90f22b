/*
 * Drives a settings screen that loads the user's step-ranking settings, lets the user toggle each
 * social group's joined flag, and saves the result. The use case exposes two result flows, one for
 * fetches and one for updates. Two coroutines started at construction collect these flows for the
 * ViewModel's lifetime. Screen events only start a fetch or an update; every visible change comes
 * back through those collectors, which rewrite the shared UiState or send a one-shot navigation
 * command.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.settingstepranking.SettingStepRankingUseCase
import com.lanvonor.domain.settingstepranking.SettingStepRankingUseCase.Resource
import com.lanvonor.domain.settingstepranking.StepRanking
import com.lanvonor.domain.settingstepranking.UpdateStepRankingRequest
import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingStepRankingViewModel(
        private val handle: SavedStateHandle,
        private val navigator: NavigationCompose,
        private val settingStepRankingUseCase: SettingStepRankingUseCase,
) : ViewModel() {
    /**
     * Only this class writes the state; the screen reads it through the read-only uiState view
     * below.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * One-shot commands go through a channel instead of the state flow, so a command is delivered
     * once and is not replayed when a collector reattaches.
     */
    private val _navigationCommand = Channel<NavigationCommand>()
    val navigationCommand: Flow<NavigationCommand> = _navigationCommand.receiveAsFlow()


    /**
     * Each collector gets its own coroutine because collect suspends until the flow ends, so a
     * second collect in the same coroutine would never start.
     */
    init {
        viewModelScope.launch {
            setUpStepRankingCoroutine()
        }
        viewModelScope.launch {
            setUpUpdateStepRankingCoroutine()
        }
    }

    /**
     * Each resume starts a new fetch, so the data is reloaded whenever the screen comes back to
     * the foreground.
     */
    fun onResume() {
        fetch()
    }

    fun handleEvent(
            event: Event
    ) {
        when (event) {
            is Event.SwitchToggle ->
                onToggleChanged(event.index, event.isChecked)
            Event.ClickSave -> {
                // Data exists only after a successful load, so saving before that, or after an
                // error, does nothing.
                val requestData: UpdateStepRankingRequest? =
                        uiState.value.stepRankingState.data?.let { SettingStepRankingViewModelKt.toRequestData(it) }

                requestData?.let {
                    viewModelScope.launch {
                        // The outcome is not handled here; it arrives through the
                        // updateStepRanking flow collected in init.
                        settingStepRankingUseCase.updateStepRanking(it)
                    }
                }
            }
            is Event.ShowToastThenFinishActivity -> {
                // trySend does not suspend, so it can be called from plain handling code.
                _navigationCommand.trySend(NavigationCommand.ShowToastThenFinishActivity(event.message))
            }
            Event.ClickRetry -> {
                viewModelScope.launch {

                    settingStepRankingUseCase.fetchStepRanking()
                }
            }
        }
    }

    private fun fetch() {
        viewModelScope.launch {
            settingStepRankingUseCase.fetchStepRanking()
        }
    }

    /**
     * Maps each fetch result onto the UI state; Initialized leaves the state unchanged.
     */
    private suspend fun setUpStepRankingCoroutine() {
        settingStepRankingUseCase.fetchStepRanking.collect { resource ->
            when (resource) {
                is Resource.Initialized -> {
                }
                is Resource.InProgress -> {
                    _uiState.value =
                            _uiState.value.stepRankingState(UiState.StepRankingState.InProgress)
                }
                is Resource.Success -> {
                    // The cast throws ClassCastException if the use case emits any other type as
                    // Success data.
                    val data = resource.data as StepRanking
                    _uiState.value =
                            _uiState.value.stepRankingState(
                                    UiState.StepRankingState.Success(
                                            viewData = SettingStepRankingViewModelKt.toViewData(data),
                                    )
                            )
                }

                is Resource.Error -> {
                    Timber.e(resource.throwable)
                    _uiState.value =
                            _uiState.value.stepRankingState(
                                    UiState.StepRankingState.Error(resource.throwable)
                            )
                }
                is Resource.NetWorkError -> {
                    Timber.e(resource.throwable)
                    // A network error uses its own state update instead of an Error state.
                    _uiState.value = _uiState.value.isNetWorkError()
                }
            }
        }
    }

    /**
     * A successful save and both failure kinds all end the screen, each with a toast message; only
     * the message text differs.
     */
    private suspend fun setUpUpdateStepRankingCoroutine() {
        settingStepRankingUseCase.updateStepRanking.collect { resource ->
            when (resource) {
                is Resource.Initialized -> {
                }
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    handleEvent(Event.ShowToastThenFinishActivity("歩数ランキング設定を保存しました"))
                }
                is Resource.Error -> {
                    Timber.e(resource.throwable)
                    handleEvent(Event.ShowToastThenFinishActivity("保存に失敗しました"))
                }
                is Resource.NetWorkError -> {
                    Timber.e(resource.throwable)
                    handleEvent(Event.ShowToastThenFinishActivity("保存に失敗しました"))
                }
            }
        }
    }

    private fun onToggleChanged(index: Int, isChecked: Boolean) {
        // Does nothing unless data is loaded. For example, index 1 with isChecked true copies the
        // group list, replaces element 1 with a copy that has isJoined set to true, and publishes
        // a new Success state with the other groups unchanged. An index outside the list throws
        // IndexOutOfBoundsException.
        uiState.value.stepRankingState.data?.socialGroups?.toMutableList()?.let { list ->
            list[index] = list[index].copy(isJoined = isChecked)

            uiState.value.stepRankingState.data?.copy(socialGroups = list)?.let {
                _uiState.value = uiState.value.stepRankingState(UiState.StepRankingState.Success(it))
            }
        }
    }

    /**
     * Every user action and internal trigger that the screen passes to handleEvent.
     */
    sealed class Event {
        data class SwitchToggle(
                val index: Int,
                val isChecked: Boolean
        ) : Event()

        object ClickSave : Event()
        data class ShowToastThenFinishActivity(val message: String) : Event()
        object ClickRetry : Event()
    }

    /**
     * Commands the screen must carry out itself, such as showing a toast and closing the activity.
     */
    sealed class NavigationCommand {
        data class ShowToastThenFinishActivity(val message: String) : NavigationCommand()
    }
}
