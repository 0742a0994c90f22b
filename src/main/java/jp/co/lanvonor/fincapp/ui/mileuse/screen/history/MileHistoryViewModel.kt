/*
 * Holds the mile history screen's state and turns the use case's history stream into it. The init
 * block collects `useCase.history` and feeds each resource through `UiState.historyItemsState`,
 * which carries shown items through loading states and appends each successful page. `onCreate`
 * stores the summary and starts `fetch`, which clears the list before asking for the first page.
 * `onNext` requests later pages without clearing, so those pages are appended. The extension
 * functions at the end turn a domain page into groups that share a "yyyy/MM" title.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.mile.MileHistoryUseCase
import com.lanvonor.domain.mile.MileMonthlyHistory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MileHistoryViewModel(
    private val handle: SavedStateHandle,
    private val useCase: MileHistoryUseCase,
) : ViewModel() {
    /**
     * Immutable screen state; every change goes through `copy`, so a new value is put in
     * `_uiState` on each step.
     */
    data class UiState(
        val summary: Summary? = null,
        val historyItemsState: HistoryItemState = HistoryItemState.Initialized(listOf()),
        val isInProgress: Boolean = false,
    ) {
        sealed interface HistoryItemState {
            /**
             * The items currently on screen; Empty and Error give an empty list, so a Success that
             * follows either of them starts from no items.
             */
            val data: List<HistoryGroup>
                get() = when (this) {
                    is Initialized -> this.viewData
                    is InProgress -> this.viewData
                    is Success -> this.viewData
                    is Empty -> listOf()
                    is Error -> listOf()
                }

            data class Initialized(val viewData: List<HistoryGroup>) : HistoryItemState

            data class InProgress(val viewData: List<HistoryGroup>) : HistoryItemState

            data class Success(val viewData: List<HistoryGroup>) : HistoryItemState

            object Empty : HistoryItemState

            data class Error(val throwable: Throwable) : HistoryItemState
        }

        data class HistoryGroup(
            val title: String,
            val items: List<HistoryItem>,
        )

        data class HistoryItem(
            val localDate: LocalDate,
            val title: String,
            val diffMiles: Int,
        ) {
            /**
             * Month and day only, such as "03/07" for March 7; the year is shown through the group
             * title instead.
             */
            val mmdd: String
                get() = localDate.format(DateTimeFormatter.ofPattern("MM/dd"))
        }

        /**
         * Parcelable so the summary can be put into Android bundles.
         */
        @Parcelize
        data class Summary(
            val ownedMile: Int,
            val expiringMiles: List<ExpiringMile>,
        ) : Parcelable {
            @Parcelize
            data class ExpiringMile(
                val mile: Int,
                val date: LocalDate,
            ) : Parcelable {
                val dateInFormat: String
                    get() = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
            }
        }

        fun onCreate(summary: Summary) = copy(
            summary = summary,
        )

        /**
         * Sets Empty rather than Initialized so `data` becomes empty and the next Success starts a
         * new list instead of extending the old one.
         */
        fun resetPagination() = copy(
            historyItemsState = HistoryItemState.Empty,
            isInProgress = false,
        )

        /**
         * Reducer for list states: loading states set `isInProgress`, and every other state clears
         * it. Success concatenates the group lists unchanged, so shown groups [A, B] plus a page
         * [C] give [A, B, C].
         */
        fun historyItemsState(historyItemsState: HistoryItemState) = when (historyItemsState) {
            is HistoryItemState.Initialized -> copy(
                isInProgress = true,
                historyItemsState = historyItemsState,
            )

            is HistoryItemState.InProgress -> copy(
                isInProgress = true,
                historyItemsState = historyItemsState,
            )

            // A loaded page is appended to the items already shown.
            is HistoryItemState.Success -> copy(
                isInProgress = false,
                historyItemsState = HistoryItemState.Success(
                    this.historyItemsState.data + historyItemsState.data,
                ),
            )

            is HistoryItemState.Empty -> copy(
                isInProgress = false,
                historyItemsState = historyItemsState,
            )

            is HistoryItemState.Error -> copy(
                isInProgress = false,
                historyItemsState = historyItemsState,
            )
        }
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Read-only view of `_uiState` for the UI; only this class writes the state.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The first component of each emission is ignored. Only the resource drives the state.
            useCase.history.collectLatest { (_, resource) ->
                when (resource) {
                    is Resource.Initialized -> {
                        // Passes the shown groups along, so items stay visible while the state is
                        // Initialized.
                        _uiState.value = _uiState.value.historyItemsState(
                            UiState.HistoryItemState.Initialized(
                                uiState.value.historyItemsState.data
                            ),
                        )
                    }

                    is Resource.InProgress -> {
                        _uiState.value = _uiState.value.historyItemsState(
                            UiState.HistoryItemState.InProgress(
                                uiState.value.historyItemsState.data
                            ),
                        )
                        _uiState.value = _uiState.value.copy(isInProgress = true)
                    }

                    is Resource.Success -> {
                        // Maps the page's domain entries into month groups before deciding which
                        // state applies.
                        val viewData = resource.data.toViewData()
                        // A page with no groups maps to Empty only when no items are shown yet.
                        if (viewData.isEmpty() && _uiState.value.historyItemsState.data.isEmpty()) {
                            // With no groups and nothing shown, the screen gets Empty instead of a
                            // Success with an empty list.
                            _uiState.value = _uiState.value.historyItemsState(UiState.HistoryItemState.Empty)
                        } else {
                            // When items are already shown, an empty page still goes through
                            // Success. It appends nothing, keeps the list and clears
                            // `isInProgress`.
                            _uiState.value = _uiState.value.historyItemsState(
                                UiState.HistoryItemState.Success(viewData)
                            )
                        }
                    }

                    is Resource.Error -> {
                        // Error replaces the state, so `data` is empty until a later Success.
                        _uiState.value = _uiState.value.historyItemsState(
                            UiState.HistoryItemState.Error(resource.throwable)
                        )
                    }
                }
            }
        }
    }

    /**
     * The summary is stored before `fetch`, so it is already in the state when the first page
     * arrives.
     */
    fun onCreate(summary: UiState.Summary) {
        _uiState.value = _uiState.value.onCreate(summary)
        fetch()
    }

    fun fetch() {
        viewModelScope.launch {
            // The reset runs in the same coroutine before `fetchFirst`, so the first page is never
            // appended to items from an earlier load.
            _uiState.value = _uiState.value.resetPagination()
            useCase.fetchFirst()
        }
    }

    fun onNext() {
        viewModelScope.launch {
            // No reset here, so the page that arrives is appended to the shown groups through the
            // Success branch.
            useCase.fetchNext()
        }
    }
}

/**
 * The page's entries grouped by month ("yyyy/MM" becomes the group title), in their order.
 */
fun MileMonthlyHistory.toViewData() = historyList
    .groupBy { it.eventAt.format(DateTimeFormatter.ofPattern("yyyy/MM")) }
    .map { (yearMonth, histories) ->
        MileHistoryViewModel.UiState.HistoryGroup(
            title = yearMonth,
            items = histories.map { it.toViewData() },
        )
    }

/**
 * Copies `eventAt`, `name` and `amount` into the view item as the date, title and mile difference.
 */
fun MileMonthlyHistory.Item.toViewData() =
    MileHistoryViewModel.UiState.HistoryItem(localDate = eventAt, title = name, diffMiles = amount)
