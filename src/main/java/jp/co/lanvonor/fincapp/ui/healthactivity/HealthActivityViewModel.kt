/*
 * Turns the streams from the health-activity and rank-status use cases into one screen state, and
 * turns taps into one-shot navigation commands. Three coroutines started in init collect the
 * health activities, the rank status and the self-report results, and each writes into a shared
 * MutableStateFlow. Fetch requests (on resume, on retry, or after a successful self-report) only
 * start use-case calls. Their results come back through those collectors, not as return values.
 * Navigation goes through a Channel exposed as a Flow, so each command is delivered once, to one
 * collector.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.healthactivity.HealthActivityUseCase
import com.lanvonor.domain.rank.RankStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HealthActivityViewModel(
    private val handle: SavedStateHandle,
    private val healthActivityUseCase: HealthActivityUseCase,
    private val rankStatusUseCase: RankStatusUseCase,
) : ViewModel() {
    /**
     * The only holder of screen state. Every writer reads the current value and replaces it with
     * what healthActivitiesState, rankStatusState or isNetWorkError returns.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with the default capacity, which is rendezvous. trySend does not suspend, so a
     * command sent while no collector is waiting in receive is not delivered. receiveAsFlow hands
     * each command to a single collector.
     */
    private val _navigationCommand = Channel<NavigationCommand>()
    val navigationCommand: Flow<NavigationCommand> = _navigationCommand.receiveAsFlow()

    /**
     * collect suspends for as long as its flow runs, so each stream gets its own launch to let all
     * three run at once. All three are cancelled when viewModelScope is.
     */
    init {
        viewModelScope.launch {
            setUpCoroutineHealthActivity()
        }
        viewModelScope.launch {
            setUpCoroutineRankStatus()
        }
        viewModelScope.launch {
            setUpHealthActivitiesSelfReportCoroutine()
        }
    }

    /**
     * Refetches both rank status and health activities on every resume. The new data reaches the
     * UI through the collectors started in init.
     */
    fun onResume() {
        fetch()
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.ClickHealthActivity -> handleClickHealthActivity(event)

            is Event.ClickRetryHealthActivities -> {
                // Retries only the health activities, leaving the rank status as it is.
                viewModelScope.launch {
                    healthActivityUseCase.fetchHealthActivities()
                }
            }

            is Event.ClickRetryRankStatus -> {
                viewModelScope.launch {
                    rankStatusUseCase.fetchRankStatus()
                }
            }

            is Event.ClickRetryAll -> {
                // Has the same effect as onResume.
                fetch()
            }
        }
    }

    /**
     * Record actions only navigate, to fixed deep-link strings. The remaining actions send a
     * self-report only while isNotYet is true. A successful report then triggers fetch() through
     * setUpHealthActivitiesSelfReportCoroutine.
     */
    private fun handleClickHealthActivity(event: Event.ClickHealthActivity) {
        val actionType = event.actionType
        when (actionType) {
            is UiState.HealthActivitiesViewData.Action.RecordStep -> {
                _navigationCommand.trySend(NavigationCommand.StartActivity("finc://mypage/steps"))
            }
            is UiState.HealthActivitiesViewData.Action.RecordMeal -> {
                _navigationCommand.trySend(NavigationCommand.StartActivity("finc://mypage/meal"))
            }
            is UiState.HealthActivitiesViewData.Action.RecordWeight -> {
                _navigationCommand.trySend(NavigationCommand.StartActivity("finc://mypage/weight"))
            }
            is UiState.HealthActivitiesViewData.Action.RecordSleep -> {
                _navigationCommand.trySend(NavigationCommand.StartActivity("finc://mypage/sleep"))
            }
            is UiState.HealthActivitiesViewData.Action.RecordCalorieConsumingActivity -> {
                _navigationCommand.trySend(NavigationCommand.StartActivity("finc://mypage/calorie_consuming_activity"))
            }
            is UiState.HealthActivitiesViewData.Action.TapCompleted -> {
                // TapCompleted sends no navigation command; it only reports, and only the first
                // time while isNotYet holds.
                if (actionType.isNotYet) {
                    viewModelScope.launch {
                        healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                    }
                }
            }
            is UiState.HealthActivitiesViewData.Action.OpenFincWebViewWithoutAuth -> {
                val url = actionType.url
                // When url is null, nothing happens: no self-report and no navigation.
                if (url != null) {
                    if (actionType.isNotYet) {
                        viewModelScope.launch {
                            healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                        }
                    }
                    // Sent immediately, without waiting for the self-report coroutine launched
                    // just above.
                    _navigationCommand.trySend(NavigationCommand.OpenFincWebWithoutAuth(url))
                }
            }
            is UiState.HealthActivitiesViewData.Action.OpenTry -> {
                val permalinkHash = actionType.permalinkHash
                // Same shape as the web-view case: a null permalinkHash skips both the report and
                // the navigation.
                if (permalinkHash != null) {
                    if (actionType.isNotYet) {
                        viewModelScope.launch {
                            healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
                        }
                    }
                    _navigationCommand.trySend(NavigationCommand.OpenTryActivity(permalinkHash))
                }
            }

            is UiState.HealthActivitiesViewData.Action.UnknownAction -> {
                // Only logged; the UI state is left unchanged.
                Timber.e("Unknown action type: ${event.actionType}")
            }
        }
    }

    /**
     * Separate launches let the two requests run in parallel, so a slow or failing one does not
     * hold up the other.
     */
    private fun fetch() {
        viewModelScope.launch {
            rankStatusUseCase.fetchRankStatus()
        }
        viewModelScope.launch {
            healthActivityUseCase.fetchHealthActivities()
        }
    }

    private suspend fun setUpCoroutineHealthActivity() {
        healthActivityUseCase.healthActivities
            .collect {
                // Maps each Resource stage to a HealthActivitiesState. For example, a Success
                // carrying three activities becomes Success(viewData), while one carrying zero
                // becomes Empty.
                if (it is Resource.Initialized) {
                    _uiState.value =
                        _uiState.value.healthActivitiesState(UiState.HealthActivitiesState.Initialized)
                } else if (it is Resource.InProgress) {
                    _uiState.value =
                        _uiState.value.healthActivitiesState(UiState.HealthActivitiesState.InProgress)
                } else if (it is Resource.Success) {
                    // An empty list becomes the Empty state rather than a Success with no items.
                    if (it.data.healthActivities.isEmpty()) {
                        _uiState.value =
                            _uiState.value.healthActivitiesState(UiState.HealthActivitiesState.Empty)
                    } else {
                        val data = HealthActivityViewModelKt.toViewData(it.data)
                        _uiState.value =
                            _uiState.value.healthActivitiesState(UiState.HealthActivitiesState.Success(viewData = data))
                    }
                } else if (it is Resource.Error) {
                    // A network error sets the screen-wide flag through isNetWorkError instead of
                    // a section Error state. An unknown error is logged and its throwable is kept
                    // in Error for the view.
                    when (it.error) {
                        is FincError.NetworkError -> {
                            _uiState.value = _uiState.value.isNetWorkError()
                        }

                        is FincError.UnknownError -> {
                            Timber.e(it.error.throwable)
                            _uiState.value =
                                _uiState.value.healthActivitiesState(UiState.HealthActivitiesState.Error(it.error.throwable))
                        }
                    }
                }
            }
    }

    /**
     * Uses RankStatusUseCase's own Resource type, whose error cases are subclasses of
     * Resource.Error and are matched on it directly. Unlike the health list, a Success is not
     * checked for emptiness.
     */
    private suspend fun setUpCoroutineRankStatus() {
        rankStatusUseCase.rankStatus
            .collect {
                if (it is RankStatusUseCase.Resource.Initialized) {
                    _uiState.value = _uiState.value.rankStatusState(UiState.RankStatusState.Initialized)
                } else if (it is RankStatusUseCase.Resource.InProgress) {
                    _uiState.value = _uiState.value.rankStatusState(UiState.RankStatusState.InProgress)
                } else if (it is RankStatusUseCase.Resource.Success) {
                    val data = HealthActivityViewModelKt.toViewData(it.data)
                    _uiState.value = _uiState.value.rankStatusState(UiState.RankStatusState.Success(viewData = data))
                } else if (it is RankStatusUseCase.Resource.Error) {
                    // A network error is logged and sets the shared network flag. An unknown error
                    // is stored in RankStatusState.Error without logging.
                    when (it) {
                        is RankStatusUseCase.Resource.Error.NetworkError -> {
                            Timber.e(it.throwable)
                            _uiState.value = _uiState.value.isNetWorkError()
                        }
                        is RankStatusUseCase.Resource.Error.UnknownError -> {
                            _uiState.value =
                                _uiState.value.rankStatusState(UiState.RankStatusState.Error(it.throwable))
                        }
                    }
                }
            }
    }

    /**
     * Only a Success changes anything. For example, tapping OpenTry with isNotYet true sends
     * OpenTryActivity and starts a report. When the report succeeds, fetch() refetches both
     * sections, whose InProgress and then Success states update uiState.
     */
    private suspend fun setUpHealthActivitiesSelfReportCoroutine() {
        healthActivityUseCase.healthActivitiesSelfReport
            .collect {
                if (it is Resource.Initialized) {
                // do nth
                } else if (it is Resource.InProgress) {
                // do nth
                } else if (it is Resource.Success<*>) {
                    fetch()
                } else if (it is Resource.Error) {
                    // Self-report failures are only logged; no state or navigation changes.
                    when (it.error) {
                        is FincError.NetworkError -> {
                            Timber.e(it.error.throwable)
                        }

                        is FincError.UnknownError -> {
                            Timber.e(it.error.throwable)
                        }
                    }
                }
            }
    }

    /**
     * Inputs from the view, handled by handleEvent.
     */
    sealed class Event {
        data class ClickHealthActivity(val actionType: UiState.HealthActivitiesViewData.Action) : Event()
        object ClickRetryHealthActivities : Event()
        object ClickRetryRankStatus : Event()
        object ClickRetryAll : Event()
    }

    /**
     * One-shot commands sent through navigationCommand. StartActivity carries a deep-link string,
     * OpenFincWebWithoutAuth carries a parsed Uri, and OpenTryActivity carries the permalink hash
     * from the action.
     */
    sealed class NavigationCommand {
        data class StartActivity(val url: String) : NavigationCommand()
        data class OpenFincWebWithoutAuth(val url: Uri) : NavigationCommand()
        data class OpenTryActivity(val permalinkHash: String) : NavigationCommand()
    }
}
