/*
 * A comment content variant that carries plain text.
 */
package com.lanvonor.domain.letter

data class TextCommentContent(
    val text: String
): LetterCommentContent()
