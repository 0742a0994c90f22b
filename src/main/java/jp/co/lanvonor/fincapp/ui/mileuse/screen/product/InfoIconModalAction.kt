/*
 * Adapts the view model's info-icon handler into a function that takes a modal id and passes each
 * id through unchanged.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import jp.co.lanvonor.fincapp.ui.modal.ModalScreenId

internal class InfoIconModalAction(private val viewModel: MileProductListViewModel)
    : (ModalScreenId)->Unit {

    override fun invoke(modalId: ModalScreenId) {
        viewModel.onClickInfoIcon(modalId)
    }

}
