/*
 * Sealed base for menu list entries, holding shared logging key constants.
 */
package co.jp.lanvonor.domain.overflow

sealed class OtherItem {
    companion object {
        const val LOG_ACTION_NAME_VALUE = "menu_list_item"
        const val LOG_PARAM_ACTION_KEY = "action"
    }
}
