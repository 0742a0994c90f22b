package com.lanvonor.domain.weight

/**
 * The title of the body-composition board and when it was last measured.
 */
data class BodyCompositionHeader(
    val header: String,
    val date: String
)
