package jp.co.lanvonor.fincapp.ui.other

/**
 * Sent on the RxBus once an anonymous account has been upgraded to a registered one.
 */
class RxBusEventAccountRegistration
