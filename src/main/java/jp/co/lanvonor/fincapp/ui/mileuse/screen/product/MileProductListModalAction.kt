/*
 * Handles a button press on a modal shown over the product list. For the account-not-registered
 * modal it opens the account upgrade form, and for every modal it then dismisses it.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import android.content.Context
import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId
import jp.co.lanvonor.fincapp.ui.modal.ModalViewModel
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity

@Suppress("UNUSED")
internal class MileProductListModalAction(
    private val modalScreenId: ModalScreenId,
    private val context: Context,
    private val viewModel: MileProductListViewModel,
) : (ModalViewModel.UiState.Button.ActionType) -> Unit {
    /**
     * The action type is not read, so the result depends only on the modal screen id.
     */
    override fun invoke(it: ModalViewModel.UiState.Button.ActionType) {
        when (modalScreenId) {
            ModalScreenId.ACCOUNT_NOT_REGISTERED -> {
                context.startActivity(AccountUpgradeFormActivity.createIntent(context))
            }
            else -> {
                // NOP
            }
        }

        // This runs after the when for every screen id, so the modal also closes when the upgrade
        // form is launched.
        viewModel.onDismissModal()
    }
}
