/*
 * A letter content variant that carries plain text.
 */
package com.lanvonor.domain.letter

data class TextLetterContent(
    val text: String
): LetterContent()
