/*
 * Single shared LetterContentDTO instance that holds no content of its own.
 */
package com.lanvonor.domain.common.model.letter

object UnknownLetterContentDTO : LetterContentDTO()
