/*
 * Common parent type for the kinds of content a letter holds.
 */
package com.lanvonor.domain.common.model.letter

sealed class LetterContentDTO
