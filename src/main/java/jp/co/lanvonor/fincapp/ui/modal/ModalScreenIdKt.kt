package jp.co.lanvonor.fincapp.ui.modal

import androidx.compose.runtime.Composable

/**
 * Runs only the composable matching this id; every slot defaults to empty, so an omitted handler
 * shows nothing.
 */
@Composable
fun ModalScreenId.HandleModalId(
    mileOwnedMileInfo:@Composable ()->Unit = { },
    homeGachaInfo: @Composable () -> Unit = { },
    accountNotRegistered:@Composable () -> Unit = { },
    accountNotEmailConfirmed:@Composable () -> Unit = { },

) {
    when (this) {
        ModalScreenId.MILE_OWNED_MILE_INFO ->mileOwnedMileInfo()
        ModalScreenId.HOME_GACHA_INFO -> homeGachaInfo()
        ModalScreenId.ACCOUNT_NOT_REGISTERED -> accountNotRegistered()
        ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED -> accountNotEmailConfirmed()
    }
}
