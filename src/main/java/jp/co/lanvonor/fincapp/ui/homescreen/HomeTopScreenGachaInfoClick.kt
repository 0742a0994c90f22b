package jp.co.lanvonor.fincapp.ui.homescreen

import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId

/**
 * GachaInfo click, opens the gacha info modal
 */
class HomeTopScreenGachaInfoClick(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        // Always passes HOME_GACHA_INFO, so this click requests only that modal id.
        viewModel.handleEvent(HomeViewModel.Event.ClickGachaInfo(ModalScreenId.HOME_GACHA_INFO))
    }
}
