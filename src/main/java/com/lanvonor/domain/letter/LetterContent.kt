/*
 * Letter body blocks: text, image, video, or UnknownLetterContent for anything else.
 */
package com.lanvonor.domain.letter

sealed class LetterContent
