/*
 * Action variant holding a permalinkHash string and nothing else.
 */
package com.lanvonor.domain.popup

data class TryDetailAction(
    val permalinkHash: String
) : Action()
