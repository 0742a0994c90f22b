/*
 * Shows the gacha info modal for the current modal screen id and draws nothing when that id is
 * null.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalView

/**
 * ガチャ情報 - モーダルコンテンツ表示
 */
@Composable
fun ShowModalGachaInfoContent(
    currentModalScreenId: ModalScreenId?,
    viewModel: HomeViewModel,
) {
    currentModalScreenId ?: return
    // Closing goes through ShowGachaInfoDismiss, while the modal's button sends ClickDismissModal
    // to the view model.
    ModalView(
        modifier = Modifier,
        id = currentModalScreenId,
        onClose = ShowGachaInfoDismiss(viewModel),
        onClickModalButton = { viewModel.handleEvent(HomeViewModel.Event.ClickDismissModal) },
    )
}
