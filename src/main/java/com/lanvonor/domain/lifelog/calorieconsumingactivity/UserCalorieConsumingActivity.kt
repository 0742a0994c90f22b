/*
 * Holds one logged calorie-burning activity and lazily derives, once per instance, its duration
 * from a seconds-based amount and its calories minus all excludable items.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable
import java.util.Date

data class UserCalorieConsumingActivity(
    val id: Long,
    val date: Date,
    val calorie: Int,
    val amount: Amount,
    val excludableCalories: List<ExcludableCalorie>,
    val calorieConsumingActivity: CalorieConsumingActivity
): Serializable {

    /**
     * 消費活動にかかった時間（秒単位の量から算出、秒単位でなければnull）
     */
    val activityTime: ActivityTime? by lazy {
        // Binding amount to a local lets the smart cast to SecondAmount apply; any other amount
        // type yields null.
        when (val ame = amount) {
            is SecondAmount -> ActivityTime.createFromSecond(ame.value)
            else -> null
        }
    }

    /**
     * すべての消費カロリー除外項目を除外したカロリーを算出する
     */
    val calorieWithoutAllExcludables: Int by lazy {
        val excludableCaloriesSum = excludableCalories.sumBy { it.calorie }
        // Example: 300 calories with excludables of 50 and 20 gives 230; an empty list subtracts
        // 0.
        calorie - excludableCaloriesSum
    }

}
