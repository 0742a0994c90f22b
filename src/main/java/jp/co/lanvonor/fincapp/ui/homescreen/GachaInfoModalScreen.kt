package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalView

/**
 * The content of the gacha info modal on Home: the modal with the given id. Closing it, or any of
 * its buttons, dismisses it through the view model.
 */
@Composable
fun GachaInfoModalScreen(
    modalScreenId: ModalScreenId,
    viewModel: HomeViewModel,
) {
    ModalView(
        modifier = Modifier,
        id = modalScreenId,
        onClose = { viewModel.handleEvent(HomeViewModel.Event.ClickDismissModal) },
        onClickModalButton = { viewModel.handleEvent(HomeViewModel.Event.ClickDismissModal) },
    )
}
