package com.lanvonor.domain.menu

/**
 * The plan menu: who the user is and the buttons of their plan.
 */
data class Menu(
    val userSummary: UserSummary,
    val planSection: MenuSection
)
