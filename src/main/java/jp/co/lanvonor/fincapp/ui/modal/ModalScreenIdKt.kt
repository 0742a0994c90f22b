package jp.co.lanvonor.fincapp.ui.modal

import androidx.compose.runtime.Composable

/**
 * Runs only the composable matching this id; every slot defaults to empty, so an omitted handler
 * shows nothing.
 */
@Composable
fun ModalScreenId.HandleModalId(
    mileOwnedMileInfo:@Composable ()->Unit = { },
    homeGachaInfo: (@Composable () -> Unit)? = { },
    accountNotRegistered:@Composable () -> Unit = { },
    accountNotEmailConfirmed:@Composable () -> Unit = { },

) {
    when (this) {
        ModalScreenId.MILE_OWNED_MILE_INFO ->mileOwnedMileInfo()
        ModalScreenId.HOME_GACHA_INFO -> homeGachaInfo?.invoke()
        ModalScreenId.ACCOUNT_NOT_REGISTERED -> accountNotRegistered()
        ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED -> accountNotEmailConfirmed()
    }
}

/**
 * One content for every modal id.
 */
@Composable
fun ModalScreenId.HandleModalId(content: @Composable () -> Unit) {
    content()
}

/**
 * The same as the one-content extension, with the id passed first.
 */
@JvmName("HandleModalIdOf")
@Composable
fun HandleModalId(id: ModalScreenId, content: @Composable () -> Unit) {
    id.HandleModalId(content = content)
}

/**
 * By the modal's kind: the info modals are only displayed; the registration modal leads to its
 * primary button, the e-mail confirmation modal to its secondary one.
 */
@Composable
fun ModalScreenId.HandleModalId(
    onDisplay: @Composable () -> Unit,
    onSecondaryButton: @Composable () -> Unit,
    onPrimaryButton: @Composable () -> Unit,
) {
    when (this) {
        ModalScreenId.MILE_OWNED_MILE_INFO, ModalScreenId.HOME_GACHA_INFO -> onDisplay()
        ModalScreenId.ACCOUNT_NOT_REGISTERED -> onPrimaryButton()
        ModalScreenId.ACCOUNT_NOT_EMAIL_CONFIRMED -> onSecondaryButton()
    }
}
