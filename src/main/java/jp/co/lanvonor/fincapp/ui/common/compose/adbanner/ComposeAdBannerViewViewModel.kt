/*
 * Turns ad unit results from AdBannerUseCase into one observable UI state for a banner. The init
 * block subscribes to the use case's fetchResult flow for the ViewModel's lifetime. onCreate
 * starts a fetch by unit name, and its outcome arrives through that same flow rather than as a
 * return value. Each Success result is converted to view data chosen by the unit's request type,
 * and every other state resets the view data to null.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.adbanner

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvonor.domain.ads.AdBannerUseCase
import com.lanvonor.domain.ads.AdRequestType
import com.lanvonor.domain.ads.AdUnit
import com.lanvonor.domain.ads.AdUnitSize
import com.lanvonor.domain.common.Resource
import com.google.android.gms.ads.AdSize

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ComposeAdBannerViewViewModel(
    private val handle: SavedStateHandle,
    private val useCase: AdBannerUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Collection starts at construction, so the results of any later onCreate call reach uiState;
     * it stops when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            useCase.fetchResult.collect {
                when (it) {
                    is Resource.Initialized -> _uiState.value = _uiState.value.initialized()
                    is Resource.InProgress -> _uiState.value = _uiState.value.inProgress()
                    is Resource.Success -> _uiState.value = _uiState.value.success(it.data.toViewData())
                    is Resource.Error -> _uiState.value = _uiState.value.error()
                }
            }
        }
    }

    /**
     * Returns nothing itself; callers observe uiState for the fetched unit, and a new call simply
     * triggers another fetch whose result replaces the state.
     */
    fun onCreate(unitName: String) {
        viewModelScope.launch {
            useCase.fetch(unitName)
        }
    }

    private fun AdUnit.toViewData(): UiState.ViewData? {
        return when (adRequestType) {
            // AD_MOB units map to null, so a Success with this type leaves uiState empty, just as
            // Initialized, InProgress or Error do.
            AdRequestType.AD_MOB -> null
            AdRequestType.DFP -> {
                UiState.ViewData.GamDFPViewData(
                    unitId,
                    unitName,
                    size?.toAdSize()
                )
            }
            AdRequestType.TAM -> {
                val slotId = tamSlotId
                // A TAM unit without a slot id falls back to the same GamDFPViewData a DFP unit
                // would produce, keeping its unit id, name and size.
                if (slotId != null) {
                    UiState.ViewData.TamViewData(
                        unitId,
                        unitName,
                        size?.toAdSize(),
                        slotId,
                        tamAutoRefreshTime
                    )
                } else {
                    UiState.ViewData.GamDFPViewData(
                        unitId,
                        unitName,
                        size?.toAdSize()
                    )
                }
            }
        }
    }

    private fun AdUnitSize.toAdSize(): AdSize = AdSize(width, height)

    /**
     * Holds at most one ViewData; each transition copies the state, and only success can set a
     * non-null value.
     */
    data class UiState(val viewData: ViewData? = null) {

        fun initialized(): UiState = copy(viewData = null)
        fun inProgress(): UiState = copy(viewData = null)
        fun success(data: ViewData?): UiState = copy(viewData = data)
        fun error(): UiState = copy(viewData = null)

        sealed class ViewData {
            data class GamDFPViewData(
                val unitId: String,
                val unitName: String,
                val size: AdSize?
            ) : ViewData()

            data class TamViewData(
                val unitId: String,
                val unitName: String,
                val size: AdSize?,
                val slotId: String,
                val autoRefreshTime: Int?
            ) : ViewData() {
                /**
                 * Falls back to 300x250 when the unit carried no size, so a null size gives
                 * AdSize(300, 250); GamDFPViewData keeps a null size as it is.
                 */
                val sizeOrDefault get() = size ?: AdSize(300, 250)
            }
        }
    }
}
