/*
 * Reacts to any modal button press: the account-not-registered modal also opens the account
 * upgrade form, and then every modal is dismissed through the view model.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import android.content.Context
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalViewModel
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity

internal class MileTopModalActionHandler(
    private val modalScreenId: ModalScreenId,
    private val context: Context,
    private val viewModel: MileTopViewModel,
) : (ModalViewModel.UiState.Button.ActionType) -> Unit {
    /**
     * The action type is never read; only the screen id decides the outcome.
     */
    override operator fun invoke(actionType: ModalViewModel.UiState.Button.ActionType) {
        if (modalScreenId == ModalScreenId.ACCOUNT_NOT_REGISTERED) {
            context.startActivity(AccountUpgradeFormActivity.createIntent(context))
        }
        viewModel.onDismissModal()
    }
}
