/*
 * Turns the paged lifelog history from LifelogHistoryUseCase into a single UiState that the screen
 * observes. Collection of the use case's pagingResult starts in init and runs for the ViewModel's
 * lifetime. onCreate asks for the first page and onNext for each following one, and the results
 * come back through that same collector rather than as return values. Each successful page is
 * appended to the data already held, so the list grows page by page.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.lifelog.LifelogHistoryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import timber.log.Timber

class LifelogHistoryViewModel(
    private val handle: SavedStateHandle,
    private val useCase: LifelogHistoryUseCase,
) : ViewModel() {

    /**
     * Immutable screen state; each transition below returns a copy, so the StateFlow emits a new
     * value on every change.
     */
    data class UiState(
        val data: List<Any> = emptyList(), // TODO: 任意のLifelog用dataに変更する
        val isInProgress: Boolean = false,
        val errorMessage: String? = null,
        val isEmpty: Boolean = false
    ) {
        /**
         * Appends rather than replaces: with 20 items held and a page of 10, the state ends with
         * 30.
         */
        fun success(data: List<Any>) = copy(
            data = this.data + data, // 既存データに連結
            isInProgress = false,
            errorMessage = null
        )

        fun inProgress() = copy(
            isInProgress = true,
            errorMessage = null
        )

        fun error(message: String) = copy(
            isInProgress = false,
            errorMessage = message
        )

        /**
         * Builds a fresh default state, so any data already held is dropped along with the
         * progress and error flags.
         */
        fun empty() = UiState(isEmpty = true)
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        Timber.tag("meal_history").d("init {}")
        viewModelScope.launch {
            setupCoroutine()
        }
    }

    /**
     * collectLatest cancels handling of a pair only when that handling suspends and a newer pair
     * arrives; none of the branches below suspends.
     */
    private suspend fun setupCoroutine() {
        Timber.tag("meal_history").d("setupCoroutine")
        useCase.pagingResult
            .onSubscription {
                Timber.tag("meal_history").v("onSubscription")
            }
            .onEach {
                Timber.tag("meal_history").v("onEach")
            }
            .collectLatest { (cursor, resource) ->
                Timber.tag("meal_history").d("cursor: $cursor, resource: $resource")
                when (resource) {
                    is Resource.Success -> {
                        val data = resource.data
                        // Cases in order: a non-empty page is appended; an empty page with
                        // Cursor.End keeps the current list and only clears progress; any other
                        // empty page switches to the empty state.
                        when {
                            // データ取得成功した場合
                            data.isNotEmpty() -> {
                                val uiData = data.map {
                                    LifelogHistoryViewModelKt.`access$toViewData`(it)
                                }.toList()
                                _uiState.value = _uiState.value.success(uiData)
                            }
                            // データ取得は成功したが取得できるデータがない場合(ページの取得終了だった場合)
                            cursor == Cursor.End -> {
                                _uiState.value = _uiState.value.success(emptyList())
                            }
                            // Paging初回取得成功したが、取得できるデータが存在しない場合
                            else -> {
                                _uiState.value = _uiState.value.empty()
                            }
                        }
                    }
                    is Resource.InProgress -> {
                        _uiState.value = _uiState.value.inProgress()
                    }
                    is Resource.Error -> {
                        Timber.e(resource.throwable)
                        // A throwable without a localized message yields an empty errorMessage,
                        // not null.
                        _uiState.value = _uiState.value.error(resource.throwable.localizedMessage ?: "")
                    }
                    is Resource.Initialized -> {
                        // NOP(初期化のあとは何もロジックが入らない)
                    }
                }
            }
    }

    /**
     * 画面初回描画時に呼び出されるイベントハンドラ
     */
    fun onCreate() {
        Timber.tag("meal_history").d("onCreate()")
        // Paging1ページ目のデータ取得処理を行う
        fetch()
    }

    /**
     * 画面が再度描画されたときに呼び出されるイベントハンドラ
     */
    fun onResume() {
        Timber.tag("meal_history").d("onResume()")
        // TODO: 必要ならば実装
    }


    fun onNext() {
        Timber.tag("meal_history").d("onNext()")
        // Paging 次ページのロードを開始
        fetchNext()
    }

    /**
     * Both fetch methods fire and forget; their outcome reaches uiState only through the collector
     * started in init.
     */
    private fun fetch() {
        viewModelScope.launch {
            useCase.fetchFirst()
        }
    }

    private fun fetchNext() {
        viewModelScope.launch {
            useCase.fetchNext()
        }
    }
}
