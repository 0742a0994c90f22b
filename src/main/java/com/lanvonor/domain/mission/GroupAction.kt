/*
 * Holds the title, optional button link, button label and reward of one group mission action.
 */
package com.lanvonor.domain.mission

data class GroupAction(
    val title: String,
    val isTapComplete: Boolean,
    val buttonLink: String?,
    val buttonLabel: String,
    val reward: Reward
)
