/*
 * Base type for nutrient state rows: rows with an odd index get a gray background and even ones
 * get white.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import jp.co.fincapp.R

sealed class NutrientStateItem {
    abstract val index: Int
    abstract val identifier: String
    val backGroundColor by lazy {
        if (index % 2 != 0) R.color.nutrient_state_row_background_gray
        else R.color.nutrient_state_row_background_white
    }
}
