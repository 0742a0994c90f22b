/*
 * Names each modal screen, with the string key that identifies it held in value.
 */
package jp.co.lanvonor.fincapp.ui.modal

enum class ModalScreenId(val value: String) {
    MILE_OWNED_MILE_INFO("mile_owned_mile"),
    HOME_GACHA_INFO("gacha_info"),
    // modal for account registration
    ACCOUNT_NOT_REGISTERED("account_not_registered"),
    ACCOUNT_NOT_EMAIL_CONFIRMED("account_not_email_confirmed");

    companion object
}
