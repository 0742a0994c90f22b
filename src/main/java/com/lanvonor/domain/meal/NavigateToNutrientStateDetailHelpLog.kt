/*
 * Holds the screen and action name constants for one log event.
 */
package com.lanvonor.domain.meal

class NavigateToNutrientStateDetailHelpLog {

    companion object {

        const val SCREEN_NAME = "mypage_meal_nutrients_graph"

        const val ACTION_NAME = "nutrients_help_button"
    }

}
