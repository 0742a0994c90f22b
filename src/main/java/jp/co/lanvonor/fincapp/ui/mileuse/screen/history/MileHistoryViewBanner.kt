/*
 * Shows an ad banner in the list header, sized 320 by 250 dp. Its view model comes from the shared
 * factory, except in preview, where none is created.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel

import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgSecondary

/**
 * 広告のbannerを表示させるcomposable
 */
@Composable
internal fun ListHeaderPart(isPreview: Boolean) {
    // In preview no view model is built, so ComposeAdBannerView receives null and the factory is
    // never touched.
    val viewModel = if (isPreview) {
        null
    } else {
        val viewModelFactory = getViewModelFactory()
        // viewModel keeps the instance in the current ViewModelStoreOwner, so this lambda runs
        // only when none exists yet; createSavedStateHandle builds the handle from the lambda's
        // CreationExtras.
        viewModel<ComposeAdBannerViewViewModel> {
            viewModelFactory.create(
                ComposeAdBannerViewViewModel::class.java,
                createSavedStateHandle()
            )
        }
    }
    // Padding comes before background, so the 24 dp top gap stays outside the secondary background
    // colour.
    ComposeAdBannerView(
        viewModel,
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 24.dp)
            .background(MaterialTheme.colors.bgSecondary),
        DpSize(width = 320.dp, height = 250.dp),
        BannerUnitName.MILE_DETAIL_BANNER
    )
}
