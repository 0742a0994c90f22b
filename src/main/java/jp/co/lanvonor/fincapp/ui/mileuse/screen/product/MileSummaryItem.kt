/*
 * Shows the mile summary card as a lazy-list item inside a box that fills the available space. The
 * card receives a no-argument info-icon callback. That callback is bound here to the owned-mile
 * info modal id, so the caller's handler always receives that id from this item.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId

internal class MileSummaryItem(
    private val mileSummary: MileProductListViewModel.UiState.MileSummaryViewData,
    private val onClickInfoIcon: (ModalScreenId) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {

        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {

            // The column's own top-center alignment overrides the box's center default, so the
            // card sits at the top.
            Column(modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // CardPart sees only a no-argument callback, so this lambda is where the modal to
                // open is decided.
                CardPart(modifier = Modifier,
                    mileSummary = mileSummary,
                    onClickInfoIcon = {
                        onClickInfoIcon(ModalScreenId.MILE_OWNED_MILE_INFO)
                    }
                )

            }

        }

    }

}
