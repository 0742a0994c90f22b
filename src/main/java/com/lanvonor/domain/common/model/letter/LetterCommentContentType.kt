/*
 * Maps the server's string for a letter comment content type to an enum entry by exact,
 * case-sensitive match.
 */
package com.lanvonor.domain.common.model.letter

/**
 *  Letter comment content type.
 */
enum class LetterCommentContentType(val serverString: String) {
    TEXT(serverString = "text");

    companion object {
        /**
         * Returns null when no entry's serverString equals value, so "Text" or an empty string
         * gives null rather than TEXT.
         */
        fun parse(value: String): LetterCommentContentType? {
            return LetterCommentContentType.values().find {
                (value == it.serverString)
            }
        }
    }
}
