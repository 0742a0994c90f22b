package co.jp.lanvonor.domain.banner

/** Opens the banner's link. */
data class OpenUrl(val url: String) : ActionType()
