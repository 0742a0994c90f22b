/*
 * Holds the screen and action name constants for one log event.
 */
package com.lanvonor.domain.meal

class NavigateToNutrientStateDetailLog {

    companion object {

        const val SCREEN_NAME = "mypage_meal_home"

        const val ACTION_NAME = "nutrients_detail_button"

    }

}
