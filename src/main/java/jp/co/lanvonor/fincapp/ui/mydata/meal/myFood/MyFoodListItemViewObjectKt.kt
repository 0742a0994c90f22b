package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import com.lanvonor.domain.meal.myfood.MyFood

/**
 * The id comes from MyFood itself; the other fields come from its nested food.
 */
fun MyFood.toListItemViewObject(): MyFoodListItemViewObject =
    MyFoodListItemViewObject(
        id,
        food.name,
        food.unitName,
        food.quantity,
        food.calorie
    )
