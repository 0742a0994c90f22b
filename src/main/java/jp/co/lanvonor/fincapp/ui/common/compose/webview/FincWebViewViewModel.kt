/*
 * Holds the web view screen's UI state and builds the request the web view should load. The init
 * block collects the use case's access-token flow and turns each progress, success or error result
 * into a new UiState copy. onCreate either asks the use case to fetch a token, whose result then
 * arrives through that collector, or publishes a tokenless request at once. Both paths write the
 * same StateFlow, which the UI observes.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.webview

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.url.WebViewRequest
import com.lanvonor.domain.webview.WebViewUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FincWebViewViewModel(
    private val handle: SavedStateHandle,
    private val useCase: WebViewUseCase
) : ViewModel() {

    data class UiState(
        val data: WebViewRequest? = null,
        val isInProgress: Boolean = false,
        val error: Throwable? = null
    ) {
        /**
         * copy keeps the previous data and error, so an earlier error stays set while a new fetch
         * is running.
         */
        fun inProgress(): UiState = copy(isInProgress = true)

        fun success(data: WebViewRequest): UiState = copy(data = data, isInProgress = false, error = null)

        /**
         * Earlier data is kept, so the UI can still hold the last request alongside the new error.
         */
        fun error(throwable: Throwable): UiState = copy(isInProgress = false, error = throwable)
    }

    private val _uiState = MutableStateFlow<UiState>(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Results of fetchAccessToken reach the state only through this collector, which runs
            // until viewModelScope is cancelled.
            useCase.accessToken.collect { resource ->
                when (resource) {
                    is WebViewUseCase.Resource.Initialized -> Unit
                    is WebViewUseCase.Resource.InProgress -> _uiState.value = _uiState.value.inProgress()
                    is WebViewUseCase.Resource.Success -> {
                        _uiState.value = _uiState.value.success(
                            WebViewRequest.UrlWithAccessToken(
                                url = "",
                                applicationRegion = WebViewRequest.ApplicationRegion.JAPAN,
                                osVersion = Build.VERSION.SDK_INT,
                                applicationVersionName = "10.8.0",
                                accessToken = resource.data as String
                            )
                        )
                    }
                    is WebViewUseCase.Resource.Error -> _uiState.value = _uiState.value.error(resource.throwable)
                }
            }
        }
    }

    /**
     * When true, the state changes later through the collector; otherwise a plain Url request
     * without a token is set right away.
     */
    fun onCreate(fetchToken: Boolean) {
        if (fetchToken) {
            viewModelScope.launch {
                useCase.fetchAccessToken()
            }
        } else {
            _uiState.value = _uiState.value.success(
                WebViewRequest.Url(
                    url = "",
                    applicationRegion = WebViewRequest.ApplicationRegion.JAPAN,
                    osVersion = Build.VERSION.SDK_INT,
                    applicationVersionName = "10.8.0"))
        }
    }
}
