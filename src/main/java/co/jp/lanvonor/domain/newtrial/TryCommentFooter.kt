package co.jp.lanvonor.domain.newtrial

/**
 * What follows the comments: a button to all of them, a note that there are none yet, or nothing.
 */
data class TryCommentFooter(val state: State) {
    enum class State(private val serverString: String) {
        BUTTON("button"),
        EMPTY("empty"),
        UNKNOWN("");

        companion object {
            /** Unknown strings give UNKNOWN, which shows nothing. */
            fun parse(serverString: String?): State =
                values().firstOrNull { it != UNKNOWN && it.serverString == serverString } ?: UNKNOWN
        }
    }
}
