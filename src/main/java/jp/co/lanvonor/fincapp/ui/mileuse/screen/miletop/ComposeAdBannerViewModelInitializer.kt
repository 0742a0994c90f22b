/*
 * Builds a ComposeAdBannerViewViewModel for viewModel(initializer = ...). It derives a
 * SavedStateHandle from the creation extras and hands it, with the ViewModel class, to the shared
 * factory.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel

internal class ComposeAdBannerViewModelInitializer(
    private val factory: ComposeViewModelFactory,
) : (CreationExtras) -> ComposeAdBannerViewViewModel {

    override fun invoke(extras: CreationExtras): ComposeAdBannerViewViewModel {
        // createSavedStateHandle() throws IllegalArgumentException when the extras lack the
        // saved-state registry owner or the ViewModelStoreOwner.
        val savedStateHandle = extras.createSavedStateHandle()
        return factory.create(ComposeAdBannerViewViewModel::class.java, savedStateHandle)
    }
}
