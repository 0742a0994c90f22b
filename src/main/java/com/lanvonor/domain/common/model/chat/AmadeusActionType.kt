/*
 * Same server-string mapping as ActionType, with an extra partner service page redirect type.
 */
package com.lanvonor.domain.common.model.chat

enum class AmadeusActionType(val serverString: String) {
    DEEPLINK("deeplink"),
    COMMAND("command"),
    PARTNER_SERVICE_PAGE_REDIRECT("partner_service_page_redirect");

    companion object {
        /**
         * Compares exactly against each serverString in turn, so an unmatched string such as
         * "redirect" yields null rather than an exception.
         */
        fun parse(serverString: String): AmadeusActionType? {
            for (type in values()) {
                if (serverString == type.serverString) {
                    return type
                }
            }
            return null
        }
    }
}
