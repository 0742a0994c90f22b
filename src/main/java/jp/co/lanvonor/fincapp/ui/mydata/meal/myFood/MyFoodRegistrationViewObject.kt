/*
 * Converts the domain my-food registration models into the view objects the registration screen
 * shows, and maps the view item type back to the domain type. The item conversion hands off to the
 * type, help, action button and stored data converters. The data converter picks the one string
 * field that matches the item type. The type mappings are one-to-one in both directions, so a new
 * enum constant needs a branch in each. formatDisplayText turns a Float into the text shown to the
 * user.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import com.lanvonor.domain.meal.myfood.FoodSection
import com.lanvonor.domain.meal.myfood.MyFoodNutritionItem
import com.lanvonor.domain.meal.myfood.MyFoodRegistration
import com.lanvonor.domain.meal.myfood.MyFoodRegistrationItem
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * When data is null the item's value is null, and the input shows empty. Otherwise the value is
 * the field of data that matches this item's type.
 */
internal fun MyFoodRegistrationItem.toViewObject(data: MyFoodRegistration.MyFoodItemData?): MyFoodRegistrationItemViewObject {
    return MyFoodRegistrationItemViewObject(
        type = itemType.toViewObject(),
        name = itemName,
        validationRuleText = validationRuleText,
        isRequired = isRequired,
        help = help.toViewObject(),
        actionButton = actionButton.toViewObject(),
        hintText = hintText,
        data?.let {
            // Passed by position as the final argument after hintText, so this slot depends on the
            // constructor's parameter order.
            data.toViewObject(itemType)
        },
    )
}

fun MyFoodRegistrationItem.MyFoodRegistrationItemType.toViewObject(): MyFoodRegistrationItemViewType {
    return when(this) {
        MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_NAME -> MyFoodRegistrationItemViewType.FOOD_NAME
        MyFoodRegistrationItem.MyFoodRegistrationItemType.UNIT_NAME -> MyFoodRegistrationItemViewType.UNIT_NAME
        MyFoodRegistrationItem.MyFoodRegistrationItemType.QUANTITY -> MyFoodRegistrationItemViewType.QUANTITY
        MyFoodRegistrationItem.MyFoodRegistrationItemType.CALORIE -> MyFoodRegistrationItemViewType.CALORIE
        MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_SECTION -> MyFoodRegistrationItemViewType.FOOD_SECTION
        MyFoodRegistrationItem.MyFoodRegistrationItemType.MANUFACTURE_NAME -> MyFoodRegistrationItemViewType.MANUFACTURE_NAME
    }
}

fun MyFoodRegistrationItem.MyFoodHelp.toViewObject(): MyFoodRegistrationItemViewObject.MyFoodHelp {
    return when(this) {
        is MyFoodRegistrationItem.MyFoodHelp.Detail -> MyFoodRegistrationItemViewObject.MyFoodHelp.Detail(contentText)
        MyFoodRegistrationItem.MyFoodHelp.None -> MyFoodRegistrationItemViewObject.MyFoodHelp.None
    }
}

fun MyFoodRegistrationItem.ActionButton.toViewObject(): MyFoodRegistrationItemViewObject.ActionButton {
    return when(this) {
        is MyFoodRegistrationItem.ActionButton.SelectList -> MyFoodRegistrationItemViewObject.ActionButton.SelectList(list)
        is MyFoodRegistrationItem.ActionButton.FoodSectionList -> MyFoodRegistrationItemViewObject.ActionButton.FoodSectionSelectList(list.map { it.toViewObject() })
        MyFoodRegistrationItem.ActionButton.DeleteText -> MyFoodRegistrationItemViewObject.ActionButton.DeleteText
    }
}

fun FoodSection.toViewObject(): FoodSectionViewObject {
    return FoodSectionViewObject(
        text = text,
        sectionType = sectionType.toViewObject()
    )
}

fun FoodSection.FoodSectionType.toViewObject(): FoodSectionViewObject.FoodSectionType {
    return when(this) {
        FoodSection.FoodSectionType.MANUFACTURER -> FoodSectionViewObject.FoodSectionType.MANUFACTURER
        FoodSection.FoodSectionType.GENERAL -> FoodSectionViewObject.FoodSectionType.GENERAL
    }
}

/**
 * Returns the stored field for the given item type. A null manufactureName becomes an empty
 * string, so the result is never null.
 */
fun MyFoodRegistration.MyFoodItemData.toViewObject(viewType: MyFoodRegistrationItem.MyFoodRegistrationItemType): String {
    return when(viewType) {
        MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_NAME -> foodName
        MyFoodRegistrationItem.MyFoodRegistrationItemType.UNIT_NAME -> unit
        MyFoodRegistrationItem.MyFoodRegistrationItemType.QUANTITY -> quantity
        MyFoodRegistrationItem.MyFoodRegistrationItemType.CALORIE -> calorie
        MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_SECTION -> foodSection
        MyFoodRegistrationItem.MyFoodRegistrationItemType.MANUFACTURE_NAME -> manufactureName ?: ""
    }
}

/**
 * Inverse of MyFoodRegistrationItemType.toViewObject, so converting a type there and back returns
 * the same constant.
 */
fun MyFoodRegistrationItemViewType.toDomain(): MyFoodRegistrationItem.MyFoodRegistrationItemType {
    return when(this) {
        MyFoodRegistrationItemViewType.FOOD_NAME -> MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_NAME
        MyFoodRegistrationItemViewType.UNIT_NAME -> MyFoodRegistrationItem.MyFoodRegistrationItemType.UNIT_NAME
        MyFoodRegistrationItemViewType.QUANTITY -> MyFoodRegistrationItem.MyFoodRegistrationItemType.QUANTITY
        MyFoodRegistrationItemViewType.CALORIE -> MyFoodRegistrationItem.MyFoodRegistrationItemType.CALORIE
        MyFoodRegistrationItemViewType.FOOD_SECTION -> MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_SECTION
        MyFoodRegistrationItemViewType.MANUFACTURE_NAME -> MyFoodRegistrationItem.MyFoodRegistrationItemType.MANUFACTURE_NAME
    }
}

fun MyFoodNutritionItem.toViewObject(): MyFoodNutritionItemViewObject {
    return MyFoodNutritionItemViewObject(
        identifier = identifier,
        name = name,
        unit = unit,
        value = value
    )
}

/**
 * Rounds to two decimals with HALF_UP. It drops the fraction only when that fraction is zero:
 * 12.345f becomes "12.35", 2.999f rounds to 3.00 and becomes "3".
 */
internal fun Float.formatDisplayText(): String {
    // Building the BigDecimal from the Float's string form keeps the short decimal, where the
    // binary value would bring in long trailing digits.
    val floatValue = BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP)
    // The zero gets scale 2 because BigDecimal equality also compares scale, and the remainder of
    // a scale-2 value is a scale-2 value.
    val hasDecimalPart = floatValue.remainder(BigDecimal(1)) != BigDecimal(0).setScale(2)
    return if(hasDecimalPart)
        floatValue.toFloat().toString()
    else
        floatValue.toInt().toString()
}
