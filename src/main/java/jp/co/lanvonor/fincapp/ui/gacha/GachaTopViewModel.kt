/*
 * Drives a web-based gacha screen: it sets the page to load, turns commands sent by the page into
 * typed WebCommand values, and runs a rewarded-ad flow for them. A "rewarded_interstitial_ad"
 * command stores a transaction id and return URL in UiState. The screen then calls onStartAd,
 * onUserEarnedReward or onCancelAd, which pass that id to the use case. Three collectors started
 * in init turn the use case's result flows into progress and error state. A successful finish
 * points the web view at the stored return URL and emits onNotifyFinishAdCompleted.
 */
package jp.co.lanvonor.fincapp.ui.gacha

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.gacha.GachaTopUseCase
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GachaTopViewModel(
    private val handle: SavedStateHandle,
    private val useCase: GachaTopUseCase,
) : ViewModel() {

    /**
     * Immutable screen state; each helper returns a copy, so every update replaces _uiState.value
     * as a whole. success() and error() both clear isInProgress, and a stored error is cleared
     * only by success().
     */
    data class UiState(
        val webViewUrl: Uri? = null,
        val adInfo: AdInfo? = null,
        val isInProgress: Boolean = false,
        val error: Throwable? = null,
    ) {
        data class AdInfo(val transactionId: String?, val returnUrl: Uri?)

        fun webViewUrl(url: Uri) =
            copy(webViewUrl = url)

        fun getAd(transactionId: String, returnUrl: Uri) =
            copy(adInfo = AdInfo(transactionId, returnUrl))

        fun success() = copy(isInProgress = false, error = null)

        fun inProgress() = copy(isInProgress = true)

        fun error(throwable: Throwable) = copy(isInProgress = false, error = throwable)
    }

    sealed class WebCommand {
        data class OpenFincPlusLp(val type: String) : WebCommand()
        object OpenFitStatsLp : WebCommand()
        data class OpenExternalBrowserWithoutAuth(val url: String) : WebCommand()
        data class StartAd(val adUnitId: String) : WebCommand()
        /**
         * Holds the command name when a known command lacks a required parameter, and null when
         * the command name itself is not recognised.
         */
        data class Undefined(val value: String?) : WebCommand()
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * It has no replay, so an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _onNotifyFinishAdCompleted = MutableSharedFlow<Unit>()
    val onNotifyFinishAdCompleted: SharedFlow<Unit> = _onNotifyFinishAdCompleted.asSharedFlow()

    init {
        viewModelScope.launch {
            useCase.beginAdResult.collectLatest { resource ->
                handleAdResult(resource)
            }
        }

        viewModelScope.launch {
            useCase.finishAdResult.collectLatest { resource ->
                val result = handleAdResult(resource)
                // Only a Success result gets here. The return URL is read from the current state,
                // so it is the one saved by the latest rewarded_interstitial_ad command. If no ad
                // info or URL is stored, the web view URL is left as it is, and the completion
                // event still fires.
                if (result != null) {
                    uiState.value.adInfo?.returnUrl?.let {
                        _uiState.value = _uiState.value.webViewUrl(it)
                    }
                    _onNotifyFinishAdCompleted.emit(Unit)
                }
            }
        }

        viewModelScope.launch {
            useCase.cancelAdResult.collectLatest { resource ->
                handleAdResult(resource)
            }
        }
    }

    // Updates the UI state for the given result; returns the resource only when it succeeded.
    private fun handleAdResult(resource: Resource<Unit>): Resource.Success<Unit>? {
        return when (resource) {
            is Resource.Initialized -> null
            is Resource.InProgress -> {
                _uiState.value = _uiState.value.inProgress()
                null
            }
            is Resource.Success -> {
                _uiState.value = _uiState.value.success()

                resource
            }
            is Resource.Error -> {
                _uiState.value = _uiState.value.error(resource.error.throwable)
                null
            }
        }
    }

    fun onCreate() {
        // This replaces any current webViewUrl, including a return URL set after an ad finished.
        _uiState.value = _uiState.value.webViewUrl(Uri.parse("https://mission-server.example/web/gacha/top"))
    }

    fun handleWebCommand(command: FincWebCommand): WebCommand {

        return when (command.command) {
            "rewarded_interstitial_ad" -> {
                // transaction_id and return_url are checked before the state is written, but
                // ad_unit_id only afterwards. So a command missing only ad_unit_id still stores
                // adInfo while returning Undefined. A value that is present but not a String makes
                // the cast throw.
                val transactionId = command.params["transaction_id"] as String? ?: return WebCommand.Undefined(command.command)
                val returnUrl = command.params["return_url"] as String? ?: return WebCommand.Undefined(command.command)
                _uiState.value = _uiState.value.getAd(
                    transactionId = transactionId,
                    returnUrl = Uri.parse(returnUrl),
                )
                WebCommand.StartAd(
                    command.params["ad_unit_id"] as String? ?: return WebCommand.Undefined(command.command)
                )
            }
            "open_finc_plus_lp" -> {
                WebCommand.OpenFincPlusLp(command.params["type"] as String? ?: return WebCommand.Undefined(command.command))
            }
            "open_fitstats_lp" -> WebCommand.OpenFitStatsLp
            "open_external_web_without_auth" -> {
                WebCommand.OpenExternalBrowserWithoutAuth(command.params["url"] as String? ?: return WebCommand.Undefined(command.command))
            }
            else -> WebCommand.Undefined(null)
        }
    }

    fun onStartAd() {
        // If no adInfo is stored or its transactionId is null, the coroutine returns without
        // calling the use case. The outcome arrives through the beginAdResult flow collected in
        // init, not from this call.
        viewModelScope.launch {
            uiState.value.adInfo?.let {
                useCase.notifyBeginAd(it.transactionId ?: return@launch)
            }
        }
    }

    fun onUserEarnedReward() {
        viewModelScope.launch {
            // A successful finish reported on finishAdResult triggers the return-URL navigation in
            // init.
            uiState.value.adInfo?.let {
                useCase.notifyFinishAd(it.transactionId ?: return@launch)
            }
        }
    }

    fun onCancelAd() {
        viewModelScope.launch {
            uiState.value.adInfo?.let {
                useCase.notifyCancelAd(it.transactionId ?: return@launch)
            }
        }
    }
}
