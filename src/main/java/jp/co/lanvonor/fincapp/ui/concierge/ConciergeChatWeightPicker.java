package jp.co.lanvonor.fincapp.ui.concierge;

/**
 * Has no members, and being final it cannot be extended.
 */
public final class ConciergeChatWeightPicker {
}
