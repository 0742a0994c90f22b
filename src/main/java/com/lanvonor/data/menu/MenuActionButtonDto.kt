/*
 * Carries one menu button's title, action type and image URL from the data layer to the domain
 * mapping.
 */
package com.lanvonor.data.menu

data class MenuActionButtonDto(
    val title: String,
    val actionTypeDto: MenuActionTypeDto,
    val imageUrl: String
)
