/*
 * Drives a screen that shows a mile balance and a list of activities grouped by category. Three
 * collectors started in init turn the use case's summary, activity-list and self-report flows into
 * separate slices of one immutable UiState held in a StateFlow. Each slice is updated through a
 * helper that returns a copy. Construction does not start any load: onResume, reload and the retry
 * handlers call the use case's fetch methods, and the results come back through those flows.
 * handleAction turns taps into self-report posts and one-shot NavigationCommand values for the
 * screen. A successful self-report triggers reload.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.milageactivity.MileageActivityUseCase
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the only writable state flow and navigation channel. Callers see read-only views of both.
 */
class MileageActivityTopViewModel(
    private val handle: SavedStateHandle,
    private val useCase: MileageActivityUseCase,
) : ViewModel() {
    /**
     * These are one-shot navigation requests sent through navigationCommand. Each carries only the
     * data its target needs: a scheme string, a Uri with an auth flag, a permalink hash or a
     * program key.
     */
    sealed class NavigationCommand {
        data class StartActivity(val scheme: String) : NavigationCommand()
        data class OpenExternalWeb(val url: Uri) : NavigationCommand()
        /**
         * handleAction sets isAuthRequired according to the action type that produced the command.
         */
        data class OpenFincWeb(val url: Uri, val isAuthRequired: Boolean) : NavigationCommand()
        data class OpenTryActivity(val permalinkHash: String) : NavigationCommand()
        data class OpenAttendProgram(val uniqueKey: String) : NavigationCommand()
    }

    /**
     * A snapshot of the whole screen, changed only by copy. StateFlow emits only when the new
     * instance is not equal to the old one, so setting a slice to the value it already holds sends
     * nothing to observers. The defaults are the state before any load: all three slices
     * Initialized, no modal and no network error.
     */
    data class UiState(
        val mileSummaryState: MileSummaryState = MileSummaryState.Initialized,
        val categoriesState: CategoriesState = CategoriesState.Initialized,
        val isInProgressState: IsInProgressState = IsInProgressState.Initialized,
        val mileBalance: Int? = null,
        val modalScreenId: ModalScreenId? = null,
        val hasNetworkError: Boolean = false,
    ) {
        /**
         * Only the flag changes. The summary and category slices keep their current state, for
         * example InProgress. Only mileSummaryState or categoriesState clear the flag, and only
         * when they receive InProgress.
         */
        fun isNetWorkError(): UiState {
            return copy(hasNetworkError = true)
        }

        /**
         * Passing null closes the modal. In this view model, onClickInfoIcon and onDismissModal
         * are the only callers.
         */
        fun modalRequest(id: ModalScreenId?): UiState {
            return copy(modalScreenId = id)
        }

        /**
         * Only InProgress clears hasNetworkError; the other branches leave the flag as it is.
         * Example: a NetworkError sets the flag to true, then onClickRetryMileSummary starts a
         * fetch, InProgress arrives and the flag returns to false.
         */
        fun mileSummaryState(mileSummaryState: MileSummaryState): UiState {
            return when (mileSummaryState) {
                is MileSummaryState.Initialized -> {
                    copy(mileSummaryState = mileSummaryState)
                }
                is MileSummaryState.InProgress -> {
                    copy(mileSummaryState = mileSummaryState, hasNetworkError = false)
                }
                is MileSummaryState.Success -> {
                    copy(mileSummaryState = mileSummaryState)
                }
                is MileSummaryState.Error -> {
                    copy(mileSummaryState = mileSummaryState)
                }
            }
        }

        /**
         * Works like mileSummaryState. Because hasNetworkError is shared by both loads, InProgress
         * from either load clears a flag that the other load raised.
         */
        fun categoriesState(categoriesState: CategoriesState): UiState {
            return when (categoriesState) {
                is CategoriesState.Initialized -> {
                    copy(categoriesState = categoriesState)
                }
                is CategoriesState.InProgress -> {
                    copy(categoriesState = categoriesState, hasNetworkError = false)
                }
                is CategoriesState.Success -> {
                    copy(categoriesState = categoriesState)
                }
                is CategoriesState.Empty -> {
                    copy(categoriesState = categoriesState)
                }
                is CategoriesState.Error -> {
                    copy(categoriesState = categoriesState)
                }
            }
        }

        /**
         * Every branch replaces only this slice. Unlike the other two setters, it never touches
         * hasNetworkError; self-report failures of both kinds are kept in this slice.
         */
        fun isInProgressState(isInProgressState: IsInProgressState): UiState {
            return when (isInProgressState) {
                is IsInProgressState.Initialized -> {
                    copy(isInProgressState = isInProgressState)
                }
                is IsInProgressState.InProgress -> {
                    copy(isInProgressState = isInProgressState)
                }
                is IsInProgressState.Success -> {
                    copy(isInProgressState = isInProgressState)
                }
                is IsInProgressState.Error -> {
                    copy(isInProgressState = isInProgressState)
                }
            }
        }

        /**
         * Tracks the mile balance load. A network failure never produces Error here; it sets
         * hasNetworkError instead.
         */
        sealed interface MileSummaryState {
            object Initialized : MileSummaryState
            object InProgress : MileSummaryState
            /**
             * viewData holds the balance field taken from the use case result.
             */
            data class Success(val viewData: Int) : MileSummaryState
            data class Error(val throwable: Throwable) : MileSummaryState

            /**
             * Returns the balance only on Success and null otherwise, so a value not yet loaded is
             * not confused with a balance of zero.
             */
            val data: Int?
                get() = when (this) {
                    Initialized -> null
                    InProgress -> null
                    is Error -> null
                    is Success -> viewData
                }
        }

        /**
         * Tracks the category list load. Success is set only after the response's category list
         * has been found non-empty; an empty list becomes Empty.
         */
        sealed interface CategoriesState {
            object Initialized : CategoriesState
            object InProgress : CategoriesState
            object Empty : CategoriesState
            data class Success(
                val viewData: List<CategoryViewData>,
            ) : CategoriesState
            data class Error(val throwable: Throwable) : CategoriesState

            /**
             * Returns an empty list for every state other than Success, so the screen can read a
             * list from any state without a null check.
             */
            val data: List<CategoryViewData>
                get() = when (this) {
                    Empty -> listOf()
                    Initialized -> listOf()
                    InProgress -> listOf()
                    is Error -> listOf()
                    is Success -> viewData
                }
        }

        data class CategoryViewData(
            val name: String,
            val activities: List<MileageActivityViewData>,
        )

        /**
         * Tracks only the self-report post started from handleAction. The summary and category
         * loads have their own slices.
         */
        sealed class IsInProgressState {
            object Initialized : IsInProgressState()
            object InProgress : IsInProgressState()
            object Success : IsInProgressState()
            object Error : IsInProgressState()
        }

        /**
         * One activity card. action decides what handleAction does when the card's action is
         * triggered. achievementState is kept apart from the isNotYet flags that some actions
         * carry.
         */
        data class MileageActivityViewData(
            val title: String,
            val description: String,
            val imageUrl: Uri,
            val actionTitle: String,
            val action: Action,
            val achievementState: AchievementState,
            val rewardMileAmount: Int,
        ) {
            /**
             * code identifies the activity when handleAction passes it to
             * postMileageActivitiesSelfReport. Where isNotYet is present, the post is made only
             * when it is true.
             */
            sealed class Action(val code: String) {
                class RecordStep(code: String) : Action(code) // 歩数を記録する
                class RecordMeal(code: String) : Action(code) // 食事を記録する
                class RecordWeight(code: String) : Action(code) // 体重を記録する
                class RecordSleep(code: String) : Action(code) // 睡眠を記録する
                class RecordCalorieConsumingActivity(code: String) : Action(code) // 消費カロリーとなる活動記録
                /**
                 * The self-report post for this action does not depend on permalinkHash. Only
                 * navigation needs the hash.
                 */
                class OpenTry(
                    val isNotYet: Boolean,
                    code: String,
                    val permalinkHash: String?
                ) : Action(code) // トライを開く
                class OpenFincWebWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: Uri?,
                ) : Action(code) // finc.web の該当ページを開く（認証不要）
                class ShowFincWebWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: Uri?,
                ) : Action(code) // finc.web の該当ページをモーダル表示する（認証不要）
                class OpenExternalBrowserWithoutAuth(
                    val isNotYet: Boolean,
                    code: String,
                    val url: Uri?,
                ) : Action(code) // 外部リンクを開く（認証不要）
                /**
                 * handleAction only posts the self-report for this action and sends no navigation.
                 */
                class TapCompleted(val isNotYet: Boolean, code: String) : Action(code) // 完了とみなす
                /**
                 * Navigation happens only when uniqueKey is not null. No self-report is posted for
                 * this action.
                 */
                class AttendProgram(val uniqueKey: String?, code: String) : Action(code) // プログラムに参加する
                /**
                 * handleAction only logs this action, using actionType as the raw type in the
                 * message.
                 */
                class UnknownAction(val actionType: String?, code: String) : Action(code) // 不明なアクション
            }
            /**
             * state holds the string form of each value.
             */
            enum class AchievementState(val state: String) {
                NOT_YET("not_yet"),
                DONE("done")
            }
        }
    }

    /**
     * Each writer reads the current value and assigns a modified copy. The collectors that write
     * here run in viewModelScope, which uses the main dispatcher.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This is a rendezvous channel, since no capacity is given. trySend succeeds only while a
     * collector is suspended waiting, and handleAction does not check the result, so a command
     * sent while nothing collects is not kept. receiveAsFlow delivers each command to a single
     * collector.
     */
    private val _navigationCommand = Channel<NavigationCommand>()
    val navigationCommand: Flow<NavigationCommand> = _navigationCommand.receiveAsFlow()

    /**
     * The three collectors start before any fetch, so the results of the first reload from
     * onResume are observed. init does not fetch anything itself.
     */
    init {
        observeMileSummary()
        observeMileageActivitiesState()
        observeMileageActivitiesSelfReportState()
    }

    /**
     * Maps each Resource from the summary flow to a MileSummaryState. collectLatest cancels the
     * previous block when a new value arrives, but each block here only assigns state and does not
     * suspend.
     */
    private fun observeMileSummary() {
        viewModelScope.launch {
            useCase.mileSummary.collectLatest { resource ->
                when (resource) {
                    is MileageActivityUseCase.Resource.Initialized -> {
                        _uiState.value =
                            _uiState.value.mileSummaryState(UiState.MileSummaryState.Initialized)
                    }

                    is MileageActivityUseCase.Resource.InProgress -> {
                        _uiState.value =
                            _uiState.value.mileSummaryState(UiState.MileSummaryState.InProgress)
                    }

                    is MileageActivityUseCase.Resource.Success -> {
                        // Only the balance from the result is kept.
                        _uiState.value =
                            _uiState.value.mileSummaryState(
                                UiState.MileSummaryState.Success(
                                    resource.data.balance,
                                ),
                            )
                    }

                    is MileageActivityUseCase.Resource.Error -> {
                        // The two error kinds take different paths. A network failure only raises
                        // the shared flag and leaves the summary slice unchanged. An unknown
                        // failure becomes MileSummaryState.Error, which holds its throwable.
                        when (resource) {
                            is MileageActivityUseCase.Resource.Error.NetworkError -> {
                                Timber.e(resource.throwable)
                                _uiState.value = _uiState.value.isNetWorkError()
                            }

                            is MileageActivityUseCase.Resource.Error.UnknownError -> {
                                Timber.e(resource.throwable)
                                _uiState.value =
                                    _uiState.value.mileSummaryState(
                                        UiState.MileSummaryState.Error(resource.throwable),
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same mapping as the summary collector, with one extra step: a successful response
     * is checked for categories before conversion.
     */
    private fun observeMileageActivitiesState() {
        viewModelScope.launch {
            useCase.activities.collectLatest { resource ->
                when (resource) {
                    is MileageActivityUseCase.Resource.Initialized -> {
                        _uiState.value =
                            _uiState.value.categoriesState(UiState.CategoriesState.Initialized)
                    }

                    is MileageActivityUseCase.Resource.InProgress -> {
                        _uiState.value =
                            _uiState.value.categoriesState(UiState.CategoriesState.InProgress)
                    }

                    is MileageActivityUseCase.Resource.Success -> {
                        // Example: a response with zero categories gives Empty, and toViewData is
                        // not called. A response with two categories gives Success, holding the
                        // list that toViewData returns.
                        if (resource.data.mileageActivities.categories.isEmpty()) {
                            _uiState.value =
                                _uiState.value.categoriesState(UiState.CategoriesState.Empty)
                        } else {
                            // toViewData is a top-level function in this package. Its output is
                            // stored as the Success list.
                            _uiState.value =
                                _uiState.value.categoriesState(
                                    UiState.CategoriesState.Success(MileageActivityTopViewModelKt.toViewData(resource.data)),
                                )
                        }
                    }

                    is MileageActivityUseCase.Resource.Error -> {
                        // As with the summary, a network error sets only hasNetworkError and keeps
                        // the current categories slice. Other errors become CategoriesState.Error.
                        when (resource) {
                            is MileageActivityUseCase.Resource.Error.NetworkError -> {
                                Timber.e(resource.throwable)
                                _uiState.value = _uiState.value.isNetWorkError()
                            }

                            is MileageActivityUseCase.Resource.Error.UnknownError -> {
                                Timber.e(resource.throwable)
                                _uiState.value =
                                    _uiState.value.categoriesState(
                                        UiState.CategoriesState.Error(
                                            resource.throwable,
                                        ),
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Watches the results of self-report posts started by handleAction. Both error kinds end in
     * the same Error state, so a network failure here never sets hasNetworkError.
     */
    private fun observeMileageActivitiesSelfReportState() {
        viewModelScope.launch {
            useCase.mileageActivitiesSelfReport.collectLatest { resource ->
                when (resource) {
                    is MileageActivityUseCase.Resource.Initialized -> {
                        _uiState.value =
                            _uiState.value.isInProgressState(UiState.IsInProgressState.Initialized)
                    }

                    is MileageActivityUseCase.Resource.InProgress -> {
                        _uiState.value =
                            _uiState.value.isInProgressState(UiState.IsInProgressState.InProgress)
                    }

                    is MileageActivityUseCase.Resource.Success -> {
                        // After setting Success, this calls reload, so both the balance and the
                        // activity list are fetched again. Their results arrive through the two
                        // collectors above.
                        _uiState.value =
                            _uiState.value.isInProgressState(UiState.IsInProgressState.Success)

                        // 完了状態が変わったので再取得
                        reload()
                    }

                    is MileageActivityUseCase.Resource.Error -> {
                        when (resource) {
                            is MileageActivityUseCase.Resource.Error.NetworkError -> {
                                Timber.e(resource.throwable)
                                _uiState.value =
                                    _uiState.value.isInProgressState(UiState.IsInProgressState.Error)
                            }

                            is MileageActivityUseCase.Resource.Error.UnknownError -> {
                                Timber.e(resource.throwable)
                                _uiState.value =
                                    _uiState.value.isInProgressState(UiState.IsInProgressState.Error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call fetches both the balance and the list again. Nothing checks whether data is
     * already loaded.
     */
    fun onResume() {
        reload()
    }

    /**
     * The two fetches run in separate coroutines, so one that suspends does not hold up the other.
     * Nothing is returned here; results arrive through the use case flows.
     */
    fun reload() {
        viewModelScope.launch {
            useCase.fetchMileSummary()
        }
        viewModelScope.launch {
            useCase.fetchActivities()
        }
    }

    /**
     * Turns an action into a self-report post, a navigation command, both, or a log line. When
     * both happen, the post is launched first but runs asynchronously, so the command is sent
     * without waiting for it.
     */
    fun handleAction(action: UiState.MileageActivityViewData.Action) {
        when (action) {
            is UiState.MileageActivityViewData.Action.AttendProgram -> {
                // A null key ends this branch without posting or navigating.
                action.uniqueKey?.let {
                    _navigationCommand.trySend(
                        NavigationCommand.OpenAttendProgram(it),
                    )
                }
            }

            is UiState.MileageActivityViewData.Action.RecordCalorieConsumingActivity -> {
                // The recording actions map to fixed deep-link schemes and never post a
                // self-report, whatever their code.
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity("finc://mypage/calorie_consuming_activity"),
                )
            }

            is UiState.MileageActivityViewData.Action.OpenExternalBrowserWithoutAuth -> {
                // The post sits inside let, so a null url skips both the post and the navigation.
                action.url?.let {
                    if (action.isNotYet) {
                        viewModelScope.launch {
                            useCase.postMileageActivitiesSelfReport(action.code)
                        }
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenExternalWeb(it),
                    )
                }
            }

            is UiState.MileageActivityViewData.Action.OpenFincWebWithoutAuth -> {
                action.url?.let {
                    if (action.isNotYet) {
                        viewModelScope.launch {
                            useCase.postMileageActivitiesSelfReport(action.code)
                        }
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenFincWeb(
                            it,
                            isAuthRequired = false,
                        ),
                    )
                }
            }

            is UiState.MileageActivityViewData.Action.OpenTry -> {
                // Unlike the URL branches, the post here is outside the null check, so it runs
                // even when there is no permalinkHash to open.
                if (action.isNotYet) {
                    viewModelScope.launch {
                        useCase.postMileageActivitiesSelfReport(action.code)
                    }
                }
                action.permalinkHash?.let {
                    _navigationCommand.trySend(
                        NavigationCommand.OpenTryActivity(it),
                    )
                }
            }

            is UiState.MileageActivityViewData.Action.RecordMeal -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity("finc://mypage/meal"),
                )
            }

            is UiState.MileageActivityViewData.Action.RecordSleep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity("finc://mypage/sleep"),
                )
            }

            is UiState.MileageActivityViewData.Action.RecordStep -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity("finc://mypage/steps"),
                )
            }

            is UiState.MileageActivityViewData.Action.RecordWeight -> {
                _navigationCommand.trySend(
                    NavigationCommand.StartActivity("finc://mypage/weight"),
                )
            }

            is UiState.MileageActivityViewData.Action.TapCompleted -> {
                // Posting is the whole effect of this branch. When isNotYet is false, nothing
                // happens.
                if (action.isNotYet) {
                    viewModelScope.launch {
                        useCase.postMileageActivitiesSelfReport(action.code)
                    }
                }
            }

            is UiState.MileageActivityViewData.Action.UnknownAction -> {
                // No navigation or state change follows the log.
                Timber.e("Unknown action type: ${action.actionType}")
            }

            is UiState.MileageActivityViewData.Action.ShowFincWebWithoutAuth -> {
                // Has the same shape as the OpenFincWebWithoutAuth branch; only the isAuthRequired
                // value sent differs.
                action.url?.let {
                    if (action.isNotYet) {
                        viewModelScope.launch {
                            useCase.postMileageActivitiesSelfReport(action.code)
                        }
                    }
                    _navigationCommand.trySend(
                        NavigationCommand.OpenFincWeb(
                            it,
                            isAuthRequired = true,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The id stays in UiState until onDismissModal sets it to null.
     */
    fun onClickInfoIcon(screenId: ModalScreenId) {
        _uiState.value = _uiState.value.modalRequest(screenId)
    }

    fun onDismissModal() {
        _uiState.value = _uiState.value.modalRequest(null)
    }

    /**
     * Fetches only the summary again. Its InProgress clears hasNetworkError even when the category
     * load raised the flag.
     */
    fun onClickRetryMileSummary() {
        viewModelScope.launch {
            useCase.fetchMileSummary()
        }
    }

    /**
     * Fetches only the activity list again. Its InProgress likewise clears the shared network
     * error flag.
     */
    fun onClickRetryCategories() {
        viewModelScope.launch {
            useCase.fetchActivities()
        }
    }
}
