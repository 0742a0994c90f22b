/*
 * Serializable set of meal board kinds; its one case holds a private true flag.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import java.io.Serializable

sealed class MealBoardType : Serializable {
    object NoRecordOfMidAgeFemale : MealBoardType() {
        private val requireBreakFastComponentClip = true
    }
}
