/*
 * Turns a command URI into one of a closed set of typed command values. `create` first checks the
 * scheme, then picks the command by host and reads any query parameters that command needs. A URI
 * with a different scheme yields null, meaning it is not a command at all. A command-scheme URI
 * with a missing host, an unknown host or a missing or malformed required parameter yields
 * `Undefined`. `createSetMenuItems` handles the one host that needs several parameters.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.net.Uri

/**
 * FitStats由来で飛んでくるWebコマンドのパース用
 */
sealed class FitStatsWebCommand {
    object LoadFitStatsServicePage : FitStatsWebCommand()

    data class SetMenuItems(
        val title: MenuTitle,
        val buttonSettings: MenuButtonSettings,
    ) : FitStatsWebCommand()

    data class OpenExternalBrowserWithoutAuth(val uri: String) : FitStatsWebCommand()

    object CloseFitStatsView : FitStatsWebCommand()
    object OpenStepTop : FitStatsWebCommand()
    object OpenSleepTop : FitStatsWebCommand()
    object OpenMealTop : FitStatsWebCommand()
    object OpenBodyWeightTop : FitStatsWebCommand()
    object Undefined : FitStatsWebCommand()

    data class ShowShareUi(val displayText: String) : FitStatsWebCommand()

    /**
     * すべての会員登録情報の入力が完了した
     */
    object RegistrationCompletion : FitStatsWebCommand()

    /**
     * FitStatsの未読通知数を アプリ側に通知する
     */
    data class SetUnreadNotificationCount(val count: Int) : FitStatsWebCommand()

    /**
     * Header title mode, chosen by the `title_type` query parameter: either literal text or the
     * logo.
     */
    sealed class MenuTitle {
        data class Text(val title: String) : MenuTitle()
        object Logo : MenuTitle()
    }

    /**
     * Visibility of each header button; a flag is true only when its query parameter is exactly
     * "true".
     */
    data class MenuButtonSettings(
        val isCloseButtonVisible: Boolean,
        val isMenuButtonVisible: Boolean,
        val isNotificationButtonVisible: Boolean,
        val isBackButtonVisible: Boolean,
    )

    companion object {
        /**
         * Only URIs with this scheme are treated as commands; each HOST_ constant below selects
         * one command.
         */
        private const val FIT_STATS_WEB_COMMAND_SCHEME = "fitstats-web-command"
        private const val HOST_SET_MENU_ITEMS = "set_menu_items"
        private const val HOST_OPEN_EXTERNAL_BROWSER_WITHOUT_AUTH = "open_external_browser_without_auth"
        private const val HOST_CLOSE_FITSTATS_VIEW = "close_fitstats_view"
        private const val HOST_OPEN_STEP_TOP = "open_step_top"
        private const val HOST_OPEN_SLEEP_TOP = "open_sleep_top"
        private const val HOST_OPEN_MEAL_TOP = "open_meal_top"
        private const val HOST_OPEN_BODY_WEIGHT_TOP = "open_body_weight_top"
        private const val HOST_LOAD_FIT_STATS_SERVICE_PAGE = "load_fit_stats_service_page"
        private const val HOST_SHOW_SHARE_UI = "show_share_ui"
        private const val HOST_REGISTRATION_COMPLETION = "registration_completion"
        private const val HOST_SET_UNREAD_NOTIFICATIONS_COUNT = "set_unread_notifications_count"

        /**
         * An unknown or missing `title_type` gives `Undefined`, and so does "text" without a
         * `title` parameter. The button flags never fail. Example:
         * `?title_type=logo&is_back_button_visible=1` gives `Logo` with all four flags false,
         * because "1" is not "true".
         */
        private fun createSetMenuItems(uri: Uri): FitStatsWebCommand {
            val title = when (uri.getQueryParameter("title_type")) {
                "text" -> MenuTitle.Text(title = uri.getQueryParameter("title") ?: return Undefined)
                "logo" -> MenuTitle.Logo
                else -> return Undefined
            }
            val menuButtonSettings = MenuButtonSettings(
                isCloseButtonVisible = uri.getQueryParameter("is_close_button_visible") == "true",
                isMenuButtonVisible = uri.getQueryParameter("is_menu_button_visible") == "true",
                isNotificationButtonVisible = uri.getQueryParameter("is_notification_button_visible") == "true",
                isBackButtonVisible = uri.getQueryParameter("is_back_button_visible") == "true",
            )
            return SetMenuItems(
                title = title,
                buttonSettings = menuButtonSettings,
            )
        }

        /**
         * Returning null rather than `Undefined` lets callers tell a URI that is not a command
         * from a command they cannot use.
         */
        fun create(uri: Uri): FitStatsWebCommand? {
            if (uri.scheme != FIT_STATS_WEB_COMMAND_SCHEME) {
                return null
            }
            // A null host and any host not listed below both fall through to `Undefined`.
            return when (uri.host ?: return Undefined) {
                HOST_SET_MENU_ITEMS -> {
                    createSetMenuItems(uri)
                }

                HOST_OPEN_EXTERNAL_BROWSER_WITHOUT_AUTH -> {
                    // The `url` parameter is required, but its contents are passed on unchecked.
                    val externalUrl = uri.getQueryParameter("url") ?: return Undefined
                    return OpenExternalBrowserWithoutAuth(externalUrl)
                }

                HOST_CLOSE_FITSTATS_VIEW -> {
                    return CloseFitStatsView
                }

                HOST_OPEN_STEP_TOP -> {
                    return OpenStepTop
                }

                HOST_OPEN_SLEEP_TOP -> {
                    return OpenSleepTop
                }

                HOST_OPEN_MEAL_TOP -> {
                    return OpenMealTop
                }

                HOST_OPEN_BODY_WEIGHT_TOP -> {
                    return OpenBodyWeightTop
                }

                HOST_LOAD_FIT_STATS_SERVICE_PAGE -> {
                    return LoadFitStatsServicePage
                }

                HOST_SHOW_SHARE_UI -> {
                    // The `display_text` parameter is required; an empty value is still accepted.
                    val displayText = uri.getQueryParameter("display_text") ?: return Undefined
                    return ShowShareUi(displayText = displayText)
                }

                HOST_REGISTRATION_COMPLETION -> {
                    return RegistrationCompletion
                }

                HOST_SET_UNREAD_NOTIFICATIONS_COUNT -> {
                    // "3" becomes 3, and "-1" is accepted as -1. "abc" or a missing `count` gives
                    // `Undefined`.
                    val count = uri.getQueryParameter("count")?.toIntOrNull() ?: return Undefined
                    return SetUnreadNotificationCount(count = count)
                }

                else -> Undefined
            }
        }
    }
}
