/*
 * Letter comment content of a kind this code does not model.
 */
package com.lanvonor.domain.letter

object UnknownLetterCommentContent : LetterCommentContent()
