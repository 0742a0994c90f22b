/*
 * Action variant holding a single signature string and nothing else.
 */
package com.lanvonor.domain.popup

data class MissionStartAction(
    val signature: String
) : Action()
