/*
 * Holds the state for a product detail screen that shows a web page. onCreate stores the product,
 * and after that uiState exposes a URL built from the product's code. Before onCreate runs, the
 * URL is null. Commands from the web page become either Close or an Undefined value that carries
 * the raw command string.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail

import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.RestApiConfig
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize

class ProductDetailViewModel(
    @Suppress("UNUSED") private val handle: SavedStateHandle,
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The match is exact on the string, so any other value, including "Close", becomes Undefined.
     */
    fun handleWebCommand(command: FincWebCommand): WebCommand =
        when (command.command) {
            "close" -> WebCommand.Close
            else -> WebCommand.Undefined(command.command)
        }

    fun onCreate(product: UiState.Product) {
        _uiState.value = _uiState.value.onCreate(product = product)
    }

    data class UiState(
        private val product: Product? = null,
    ) {
        /**
         * This replaces any earlier product, so calling onCreate again points the URL at the new
         * code.
         */
        fun onCreate(product: Product) = copy(product = product)

        /**
         * The URL is recomputed on every read from the current product.
         */
        val webViewUrl: Uri?
            get() =
                product?.let {
                    RestApiConfig.ProductDetailUrl(it.code).toUri()
                }

        @Parcelize
        @StabilityInferred(parameters = 1)
        data class Product(val code: String) : Parcelable
    }

    sealed class WebCommand {
        class Undefined(@Suppress("UNUSED") private val value: String) : WebCommand()
        object Close : WebCommand()
    }
}
