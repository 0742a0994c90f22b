/*
 * Holds a button's label; it serializes with kotlinx.serialization and Java serialization.
 */
package com.lanvonor.data.onboarding.renewal

import kotlinx.serialization.Serializable

@Serializable
data class Button(
    val text: String
) : java.io.Serializable
