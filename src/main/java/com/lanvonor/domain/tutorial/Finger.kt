/*
 * Serializable value pairing a rotation angle with a focus position for the finger.
 */
package com.lanvonor.domain.tutorial

import java.io.Serializable

data class Finger(
    val rotation: Float,
    val fingerPosition: FingerFocusPosition
) : Serializable
