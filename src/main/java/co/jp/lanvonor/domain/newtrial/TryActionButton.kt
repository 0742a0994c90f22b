/*
 * Maps action strings to buttons; `parse` returns the first exact, case-sensitive match, or
 * UNKNOWN, so an input like "Liked" gives UNKNOWN rather than null.
 */
package co.jp.lanvonor.domain.newtrial

enum class TryActionButton(val action: String) {
    LIKE("liked"),
    TRY("tried"),
    SHARE("share"),
    UNKNOWN("");

    companion object {
        fun parse(action: String) = values().find { it.action == action } ?: UNKNOWN
    }
}
