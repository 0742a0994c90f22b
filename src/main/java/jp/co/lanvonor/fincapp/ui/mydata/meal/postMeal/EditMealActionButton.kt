/*
 * Maps the domain lock-button model to the button-row view objects and defines those rows and the
 * buttons they hold.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvonor.domain.meal.myfood.MyFoodButtonBase

/**
 * Carries over the title and converts the action; no other fields are taken from the domain
 * button.
 */
internal fun MyFoodButtonBase.LockButton.toViewObject(): EditMealActionButton.ScalableButton.LockButton {
    return EditMealActionButton.ScalableButton.LockButton(
        text = title,
        action = action.toViewObject()
    )
}

/**
 * Any action other than ShowFincPlusLP maps to Unknown, so new domain actions do not break this
 * mapping.
 */
fun MyFoodButtonBase.LockButton.Action.toViewObject(): EditMealActionButton.ScalableButton.LockButton.Action {
    return when (this) {
        is MyFoodButtonBase.LockButton.Action.ShowFincPlusLP -> EditMealActionButton.ScalableButton.LockButton.Action.ShowFincPlusLP(type = lpPlanType)
        else -> EditMealActionButton.ScalableButton.LockButton.Action.Unknown
    }
}

/**
 * 食事記録画面のボタン行。検索ボタンの行と、Myフード・ロック・写真のボタンを1つか2つ並べる行がある。
 */
sealed class EditMealActionButton {
    data class SearchButton(@StringRes val textId: Int, @DrawableRes val drawableId: Int) : EditMealActionButton()

    /**
     * A row with one scalable button, or a row with a list of them shown side by side.
     */
    sealed class ScalableButtonsList : EditMealActionButton() {
        data class SingleButton(val button: ScalableButton) : ScalableButtonsList()
        data class DoubleButtons(val list: List<ScalableButton>) : ScalableButtonsList()
    }

    /**
     * The buttons that can go into a ScalableButtonsList row.
     */
    sealed class ScalableButton {
        /**
         * The icons are URI strings loaded from the network.
         */
        data class MyFoodButton(val text: String, val buttonIcon: String, val statusIcon: String) : ScalableButton()

        data class LockButton(val text: String, val action: Action) : ScalableButton() {
            sealed class Action {
                data class ShowFincPlusLP(val type: String) : Action()
                object Unknown : Action()
            }
        }

        data class PhotoButton(@StringRes val textId: Int, @DrawableRes val drawableId: Int) : ScalableButton()
    }
}
