package com.lanvonor.domain.meal.myfood

/**
 * The "my foods" button of the meal form: usable, locked behind the plus plan, or absent.
 */
sealed class MyFoodButtonBase {

    data class MyFoodButton(
        val buttonIcon: String,
        val buttonTitle: String,
        val userStatusIcon: String
    ) : MyFoodButtonBase()

    data class LockButton(
        val title: String,
        val action: Action
    ) : MyFoodButtonBase() {
        sealed class Action {
            data class ShowFincPlusLP(val lpPlanType: String) : Action()
            object Unknown : Action()
        }
    }

    object None : MyFoodButtonBase()
}
