/*
 * Sealed base of every tab kind; each subclass supplies an identifier, a title and a mark flag.
 */
package com.lanvonor.domain.trylist

sealed class TryTab {
    abstract val tabIdentifier: String
    abstract val title: String
    abstract val isMarkVisible: Boolean

    /**
     * A 20-character title keeps its first 16 characters plus "…"; titles of 16 characters or
     * fewer stay whole.
     */
    val shortTitle: String
        get() = if (title.length > TITLE_MAX_LENGTH) {
            title.substring(0, TITLE_MAX_LENGTH) + TEXT_ELLIPSIZE
        } else {
            title
        }

    companion object {
        private const val TITLE_MAX_LENGTH = 16
        private const val TEXT_ELLIPSIZE = "…"
    }
}
