/*
 * Comment body types, which toLetterCommentContent fills with text or unknown.
 */
package com.lanvonor.domain.letter

sealed class LetterCommentContent
