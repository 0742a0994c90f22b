/*
 * Wraps a list of per-message reaction records as a single value.
 */
package com.lanvonor.domain.letter

data class LetterMessageReactions(
    val data: List<LetterMessageReaction>,
)
