/*
 * A titled group of plan menu buttons.
 */
package com.lanvonor.domain.menu

data class MenuSection(
    val title: String,
    val actionButtons: List<ActionButton>
)
