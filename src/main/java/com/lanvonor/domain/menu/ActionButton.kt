/*
 * A button of a plan menu: its label, what it opens, and its image.
 */
package com.lanvonor.domain.menu

data class ActionButton(
    val title: String,
    val actionType: MenuActionType,
    val imageUrl: String
)
