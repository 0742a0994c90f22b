/*
 * Estimates the kilocalories a user has burned so far today by adding three parts: basal
 * metabolism pro-rated by the time of day and scaled by an activity factor, calories derived from
 * the step count, and a separate activity calorie value. Every input is optional, and the public
 * total is null unless the measurement, time, physical info and activity calories are all present.
 * It also exposes a fixed daily step goal.
 */
package com.lanvonor.domain.stepsandcalorie

import com.lanvonor.domain.physicalmeasurement.PhysicalInfo
import com.lanvonor.domain.physicalmeasurement.PhysicalMeasurement
import com.lanvonor.domain.step.DailyStepsCount
import java.time.OffsetDateTime
import kotlin.math.roundToInt

data class StepsAndCalorieConsumption(
    val todayDailyStepsCountCount: DailyStepsCount? = null,
    private val userPhysicalMeasurement: PhysicalMeasurement? = null,
    private val physicalInfo: PhysicalInfo? = null,
    private val dateTime: OffsetDateTime? = null,
    private val activityLevel: Int? = null,
    private val calorieConsumingActivityCalorie: Int? = null,
) {
    val goalStepByDay: Long = STEPS_GOAL_OF_DAY

    //걸음수 소모 칼로리
    private val stepsCalorieConsumption: Int?
        get() = userPhysicalMeasurement?.let {
            // Null only when no measurement is set; missing steps still yield 0 here, not null.
            calculateStepCalorieConsumption(
                stepCount = todayDailyStepsCountCount,
                height = it.heightOrDefault,
                weight = it.weightOrDefault
            )
        }

    /**
     * Also null when physicalInfo is absent, because the helper returns null in that case.
     */
    private val basalMetabolicRateProgressByDay: Double?
        get() = if (userPhysicalMeasurement != null && dateTime != null)
            calculateBasalMetabolicRateOfProgressByDay(
                weight = userPhysicalMeasurement.weightOrDefault,
                height = userPhysicalMeasurement.heightOrDefault,
                dateTime = dateTime
            )
        else null

    fun getTodayCalorieConsumption() = calculateTodayCalorieConsumption()

    /**
     * Level 2 maps to 1.75 and level 3 to 2.0; any other level, including null, maps to 1.5.
     */
    private val activeLevelRate
        get() = when (activityLevel) {
            PHYSICAL_ACTIVITY_LEVEL_2 -> PHYSICAL_ACTIVITY_RATE_2
            PHYSICAL_ACTIVITY_LEVEL_3 -> PHYSICAL_ACTIVITY_RATE_3
            else -> PHYSICAL_ACTIVITY_RATE_DEFAULT
        }

    // 걸음수를 이용해서 칼로리 계산
    // 공간 이동시 체적(Volume)을 일정하다 치고, 면적 = 길이^2, 길이 = f(걸음수)라 보고
    // 체질량지수(BMI) 대입
    // 단위 kcal
    private fun calculateStepCalorieConsumption(
        stepCount: DailyStepsCount?,
        height: Float,
        weight: Float
    ): Int {

        val steps = stepCount?.stepsCountToShow?.toLong() ?: return 0

        // For example, 8000 steps at 170 cm and 70 kg gives 8000 × 70 / 1000 / 100 / 4.5 × 2.5 ×
        // 70 × 1.05 ≈ 228.7, which rounds to 229. A height under 100 gives a negative value.
        return (steps.toDouble() * (height - 100) / 1000 / 100 / 4.5 * 2.5 * weight * 1.05).roundToInt()
    }

    // 기초대사량(BMR)을 구한 후 하루동안의 해당시간만큼의 할 수 있는 활동량을 체질량에 적용
    private fun calculateBasalMetabolicRateOfProgressByDay(
        weight: Float,
        height: Float,
        dateTime: OffsetDateTime
    ): Double? {

        val physicalInfoOfNonNull = physicalInfo ?: return null

        val basalMetabolicRate = physicalInfoOfNonNull.calculateBasalMetabolicRate(weight, height)

        // Midnight is built in the same offset as dateTime, so the elapsed time is measured on
        // that offset's clock.
        val dateTimeStartOfDay = OffsetDateTime.of(
            dateTime.year,
            dateTime.monthValue,
            dateTime.dayOfMonth,
            0, 0, 0, 0,
            dateTime.offset
        )

        val secondsSinceStartOfDay = dateTime.toEpochSecond() - dateTimeStartOfDay.toEpochSecond()

        // For example, at 12:00 the elapsed time is 43200 s, so a daily rate of 1600 gives 800.
        return (basalMetabolicRate / SECONDS_OF_DAY * secondsSinceStartOfDay)
    }

    // it can be negative
    private fun calculateTodayCalorieConsumption(): Int? {
        val basalMetabolicRateByDay = basalMetabolicRateProgressByDay ?: return null
        val stepsCalorieConsumption = stepsCalorieConsumption ?: return null
        val calorieConsumingActivity = calorieConsumingActivityCalorie ?: return null

        // For example, 800 × 1.5 + 229 + 100 = 1529; toInt then truncates any fraction toward
        // zero.
        return (basalMetabolicRateByDay * activeLevelRate
                + stepsCalorieConsumption
                + calorieConsumingActivity).toInt()
    }

    companion object {

        private const val PHYSICAL_ACTIVITY_LEVEL_3 = 3
        private const val PHYSICAL_ACTIVITY_LEVEL_2 = 2

        private const val PHYSICAL_ACTIVITY_RATE_DEFAULT = 1.5

        private const val PHYSICAL_ACTIVITY_RATE_2 = 1.75

        private const val PHYSICAL_ACTIVITY_RATE_3 = 2.0

        private const val STEPS_GOAL_OF_DAY = 8000L //걸음

        private const val SECONDS_OF_DAY = 86400 // 초

    }
}
