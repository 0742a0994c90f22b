/*
 * Top-level menu payload: one user summary plus a single plan section of buttons.
 */
package com.lanvonor.data.menu

data class MenuDto(
    val userSummary: UserSummaryDto,
    val planSection: MenuSectionDto
)
