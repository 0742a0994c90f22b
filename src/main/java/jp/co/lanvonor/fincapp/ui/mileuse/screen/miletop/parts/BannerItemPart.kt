/*
 * Draws one banner image for the mile top screen, and tapping the image calls onClick.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel

@Composable
fun BannerItemPart(
    modifier: Modifier,
    viewData: MileTopViewModel.UiState.BannerData,
    onClick: () -> Unit
) {
    // Only the FromUri variant draws anything. Any other BannerData variant emits nothing, so it
    // gets no image and no click target.
    when (viewData) {
        is MileTopViewModel.UiState.BannerData.FromUri -> {
            // The URI is handed to Coil as a string and loaded asynchronously. The image fills the
            // space the caller's modifier allows.
            AsyncImage(
                model = viewData.uri.toString(),
                contentDescription = "",
                modifier = modifier.fillMaxSize()
                    .clickable(onClick = onClick)
            )
        }

        else -> Unit
    }
}
