/*
 * Defines the my-food registration form and the list of nutrient entries entirely in code. Both
 * are returned as already-completed Singles, so callers consume them through the same reactive
 * interface as the network-backed stores. Each form item bundles several parts: a label, optional
 * validation text, a required flag, a help variant, the kind of action button, and hint text. The
 * order of each list is the order callers receive.
 */
package com.lanvonor.data.meal.myfood

import com.lanvonor.domain.meal.myfood.FoodSection
import com.lanvonor.domain.meal.myfood.MyFoodNutritionItem
import com.lanvonor.domain.meal.myfood.MyFoodRegistrationItem

import io.reactivex.Single

class MyFoodRegistrationItemRemoteDataStore() {
    /**
     * Emits six items in a fixed order: food name, unit, quantity, calorie, food section,
     * manufacturer name. Each call builds fresh lists.
     */
    fun fetchMyFoodRegistrationItemList(): Single<List<MyFoodRegistrationItem>> {
        // These are the choices for the unit item's SelectList button, passed through in this
        // order. Changing an entry here changes what the picker offers.
        val selectList = listOf("1人前", " 1個", "1切れ", "1袋", "1本","1杯", "1パック", "1缶", "1日分", "1束","1カップ", "1尾", "1皿", "大さじ1杯", "小さじ1杯")
        // These two sections feed the FOOD_SECTION item's FoodSectionList button. Each label is
        // paired with a FoodSectionType, so whatever reads the choice can branch on the enum
        // rather than on the text. The item's hint repeats the first section's label.
        val sectionList = listOf(
            FoodSection("市販食品・外食", FoodSection.FoodSectionType.MANUFACTURER),
            FoodSection("一般料理・食材", FoodSection.FoodSectionType.GENERAL),
            )
        // Free-text items use the DeleteText button, while choice items carry their option lists
        // inside the button itself. All six items are marked required. The UNIT_NAME and
        // FOOD_SECTION items omit validationRuleText, so they take whatever default
        // MyFoodRegistrationItem declares. Quantity and calorie share the same 0 to 99999 range
        // text.
        return Single.just(
            listOf(
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_NAME,
                    itemName = "フード名",
                    validationRuleText = "50文字以内",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.None,
                    actionButton = MyFoodRegistrationItem.ActionButton.DeleteText,
                    hintText = "いつものお味噌汁"
                ),
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.UNIT_NAME,
                    itemName = "見当",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.Detail("食品ごとのわかりやすい単位です"),
                    actionButton = MyFoodRegistrationItem.ActionButton.SelectList(selectList),
                    hintText = "選択してください"
                ),
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.QUANTITY,
                    itemName = "分量(g)",
                    validationRuleText = "0 ~ 99999まで入力できます",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.None,
                    actionButton = MyFoodRegistrationItem.ActionButton.DeleteText,
                    hintText = "例：100"
                ),
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.CALORIE,
                    itemName = "カロリー(kcal)",
                    validationRuleText = "0 ~ 99999まで入力できます",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.None,
                    actionButton = MyFoodRegistrationItem.ActionButton.DeleteText,
                    hintText = "例：400"
                ),
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.FOOD_SECTION,
                    itemName = "フード区分",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.None,
                    actionButton = MyFoodRegistrationItem.ActionButton.FoodSectionList(sectionList),
                    hintText = "市販食品・外食"
                ),
                MyFoodRegistrationItem(
                    itemType = MyFoodRegistrationItem.MyFoodRegistrationItemType.MANUFACTURE_NAME,
                    itemName = "メーカー名",
                    validationRuleText = "50文字以内",
                    isRequired = true,
                    help = MyFoodRegistrationItem.MyFoodHelp.None,
                    actionButton = MyFoodRegistrationItem.ActionButton.DeleteText,
                    hintText = "例：株式会社サンプル食品"
                ),
            )
        )
    }

    /**
     * Emits fifteen entries. Each entry pairs a snake_case key with a display name and a unit.
     * Units mix g, mg and μg per nutrient, so any value entered against an entry is in that
     * entry's own unit.
     */
    fun fetchMyFoodNutrientItemList(): Single<List<MyFoodNutritionItem>> {
        return Single.just(listOf(
            MyFoodNutritionItem("protein", "たんぱく質", "g"),
            MyFoodNutritionItem("fat", "脂質", "g"),
            MyFoodNutritionItem("carbohydrate", "炭水化物", "g"),
            MyFoodNutritionItem("potassium", "カリウム", "mg"),
            MyFoodNutritionItem("calcium", "カルシウム", "mg"),
            MyFoodNutritionItem("magnesium", "マグネシウム", "mg"),
            MyFoodNutritionItem("iron", "鉄分", "mg"),
            MyFoodNutritionItem("vitamin_d", "ビタミンD", "μg"),
            MyFoodNutritionItem("vitamin_b1", "ビタミンB1", "mg"),
            MyFoodNutritionItem("vitamin_b2", "ビタミンB2", "mg"),
            MyFoodNutritionItem("niacin", "ナイアシン", "mg"),
            MyFoodNutritionItem("vitamin_b12", "ビタミンB12", "μg"),
            MyFoodNutritionItem("vitamin_c", "ビタミンC", "mg"),
            MyFoodNutritionItem("dietary_fiber", "食物繊維", "g"),
            MyFoodNutritionItem("salt_equivalent", "食塩相当量", "g"),
        ))
    }


}
