package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import com.lanvonor.domain.meal.myfood.MyFoodButtonBase

internal fun MyFoodButtonBase.LockButton.toViewObject(): EditMealActionButton.ScalableButton.LockButton {
    return EditMealActionButton.ScalableButton.LockButton(
        text = title,
        action = action.toViewObject()
    )
}

/**
 * ShowFincPlusLP keeps its type. Every other action maps to Unknown instead of failing.
 */
fun MyFoodButtonBase.LockButton.Action.toViewObject(): EditMealActionButton.ScalableButton.LockButton.Action {
    return when (this) {
        is MyFoodButtonBase.LockButton.Action.ShowFincPlusLP -> EditMealActionButton.ScalableButton.LockButton.Action.ShowFincPlusLP(type = type)
        else -> EditMealActionButton.ScalableButton.LockButton.Action.Unknown
    }
}
