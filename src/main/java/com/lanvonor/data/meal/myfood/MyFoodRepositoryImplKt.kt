@file:JvmName("MyFoodRepositoryImplKt")

package com.lanvonor.data.meal.myfood

import com.lanvonor.domain.meal.myfood.MyFood
import com.lanvonor.domain.meal.myfood.MyFoodButtonBase
import com.lanvonor.domain.meal.myfood.MyFoodDetail
import com.lanvonor.domain.meal.myfood.MyFoodNutrient
import jp.co.lanvonor.proto.lifelog.FoodPB
import jp.co.lanvonor.proto.lifelog.MenuTypePB
import jp.co.lanvonor.proto.lifelog.MyFoodPB
import jp.co.lanvonor.proto.lifelog.NutrientPB
import jp.co.lanvonor.proto.record.meal.MyFoodButtonProto

fun MyFoodPB.toDomain(): MyFood = MyFood(
    id = id,
    food = food.toDomain(),
    createdAt = createdAt,
    updatedAt = updatedAt
)

/**
 * The type is stored as the enum constant's name string, and most fields are read from the nested
 * detail message.
 */
fun FoodPB.toDomain(): MyFoodDetail = MyFoodDetail(
    id = id,
    type = type.name,
    name = detail.name,
    nameYomi = detail.nameYomi,
    quantity = detail.quantity,
    foodSection = detail.menuType.toDomain(),
    manufacture = detail.manufacturer,
    unitName = detail.unitName,
    calorie = detail.kiloCalorie,
    nutrients = detail.nutrientsList.map { it.toDomain() }
)

/**
 * Only GENERAL and MANUFACTURER identifiers are recognized; any other value becomes UNKNOWN, while
 * the section name is copied through unchanged.
 */
fun MenuTypePB.toDomain(): MyFoodDetail.FoodSectionType = MyFoodDetail.FoodSectionType(
    name = name,
    menuType = when (identifier) {
        MenuTypePB.Identifier.GENERAL -> MyFoodDetail.MenuType.GENERAL
        MenuTypePB.Identifier.MANUFACTURER -> MyFoodDetail.MenuType.MANUFACTURER
        else -> MyFoodDetail.MenuType.UNKNOWN
    }
)

fun NutrientPB.toDomain(): MyFoodNutrient = MyFoodNutrient(
    identifier = identifier,
    name = name,
    amount = amount,
    unit = unit
)

fun MyFoodButtonProto.MyFoodButtonData.toDomain(): MyFoodButtonBase {
    // Dispatches on which optional button field is set, and both icons take the URL of their
    // original variant.
    return when (myFoodButtonOptionalCase) {
        MyFoodButtonProto.MyFoodButtonData.MyFoodButtonOptionalCase.MY_FOOD_BUTTON ->
            MyFoodButtonBase.MyFoodButton(
                buttonIcon = myFoodButton.buttonIcon.original.url,
                buttonTitle = myFoodButton.buttonTitle,
                userStatusIcon = myFoodButton.userStatusIcon.original.url
            )
        MyFoodButtonProto.MyFoodButtonData.MyFoodButtonOptionalCase.MY_FOOD_LOCK_BUTTON ->
            MyFoodButtonBase.LockButton(
                title = myFoodLockButton.title,
                action = myFoodLockButton.action.toDomain()
            )
        // When no button is set, or the NONE case is reported, the result is the None object
        // rather than an error.
        MyFoodButtonProto.MyFoodButtonData.MyFoodButtonOptionalCase.MYFOODBUTTONOPTIONAL_NOT_SET,
        MyFoodButtonProto.MyFoodButtonData.MyFoodButtonOptionalCase.NONE -> MyFoodButtonBase.None
    }
}

fun MyFoodButtonProto.MyFoodLockButton.Action.toDomain(): MyFoodButtonBase.LockButton.Action {
    // Only SHOW_FINC_PLUS_LP carries data, its fincPlusLpType as the plan type; UNRECOGNIZED
    // values map to Unknown.
    return when (type) {
        MyFoodButtonProto.MyFoodLockButton.ActionType.SHOW_FINC_PLUS_LP ->
            MyFoodButtonBase.LockButton.Action.ShowFincPlusLP(lpPlanType = fincPlusLpType)
        MyFoodButtonProto.MyFoodLockButton.ActionType.UNRECOGNIZED ->
            MyFoodButtonBase.LockButton.Action.Unknown
    }
}
