/*
 * A titled menu section and its action buttons, in response order.
 */
package com.lanvonor.data.menu

data class MenuSectionDto(
    val title: String,
    val actionButtons: List<MenuActionButtonDto>
)
