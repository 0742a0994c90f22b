package jp.co.lanvonor.fincapp.ui.concierge

/**
 * How the concierge chat closes, as named by a deep link's closing_strategy parameter.
 */
enum class ClosingStrategyType(val param: String) {
    AUTO("auto"),
    CLOSE_BUTTON("close_button"),
    CLOSE_BUTTON_WITH_DIALOG("close_button_with_dialog")
}
