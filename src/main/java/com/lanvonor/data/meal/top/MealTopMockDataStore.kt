/*
 * Builds a MealsTopResponse in memory, with no network or disk access, holding one board for every
 * day from beginDate to endDate. fetchMealTop walks the days newest first and hands each to
 * createMockDataOfTheDay, which fills a MealBoard from fixed values. Only the calorie figures, the
 * nutrient amounts and the breakfast calorie shift, by the day's distance from today as counted by
 * duration. The result is wrapped with Single.just, so a subscriber receives it at once.
 */
package com.lanvonor.data.meal.top

import io.reactivex.Single

import java.time.Duration
import java.time.LocalDate

import jp.co.lanvonor.proto.Image
import jp.co.lanvonor.proto.ImageDetail
import jp.co.lanvonor.proto.YearMonthDay
import jp.co.lanvonor.proto.record.meal.MealTopProto.Calorie
import jp.co.lanvonor.proto.record.meal.MealTopProto.MealBoard
import jp.co.lanvonor.proto.record.meal.MealTopProto.MealRecord
import jp.co.lanvonor.proto.record.meal.MealTopProto.MealsTopResponse
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeCondition
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto.IntakeConditionType
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientState
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto.NutrientStatesData
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto.RecommendedRange

internal class MealTopMockDataStore {
    fun fetchMealTop(beginDate: LocalDate, endDate: LocalDate): Single<MealsTopResponse> {
        // The range is inclusive at both ends: beginDate 1 Jan and endDate 7 Jan give duration 6,
        // offsets 0..6 and seven boards. If endDate is before beginDate, the duration is negative,
        // the range is empty and the response carries no boards.
        val range = (0..duration(beginDate, endDate)).toList()
        val data = range.map { offset ->
            // endDate から1日ずつ遡る
            val offsetDate = endDate.minusDays(offset.toLong())
            createMockDataOfTheDay(offsetDate)
        }
        val buildData = MealsTopResponse.newBuilder().addAllData(data).build()
        return Single.just(buildData)
    }

    private fun createMockDataOfTheDay(date: LocalDate): MealBoard {
        return MealBoard.newBuilder().apply {
            calorie = Calorie.newBuilder().apply {
                // The count runs from the day to today, so a day 3 days back gives 2017.0 and
                // today gives 2020.0. A future day has a negative count and so gives more than
                // 2020.0.
                goal = 2020.0 - duration(date, LocalDate.now())
                intake = 2020.0 - duration(date, LocalDate.now())
                // Inside apply, intake and goal read back the values set just above, so this line
                // must stay after them; because the two are equal, the ratio is 1.0 whenever the
                // goal is nonzero.
                intakeRatio = intake / goal
                goalRatio = 0.9
                state = Calorie.CalorieState.SHORT
            }.build()
            eatDate = YearMonthDay.newBuilder().apply {
                year = date.year
                month = date.monthValue
                day = date.dayOfMonth
            }.build()
            nutrientStates = NutrientStatesData.newBuilder().addAllNutrientStates(arrayListOf(
                    NutrientState.newBuilder().apply {
                        identifier = "1"
                        name = "たんぱく質"
                        intakeCondition = IntakeCondition.newBuilder().apply {
                            type = IntakeConditionType.OVER
                        }.build()
                        intakeRatio = 0.8f
                        // Uses the same day-distance rule as the calories: a day 3 days before
                        // today yields the text 102mg.
                        intakeAmount = "${99 + duration(date, LocalDate.now())}mg"
                        recommendedRange = RecommendedRange.newBuilder().apply {
                            minRatio = 0.3f
                            maxRatio = 0.5f
                        }.build()
                        icon = Image.newBuilder().apply {
                            original = ImageDetail.newBuilder().apply {
                                url = "https://cdn.example/a9/a9423894265913e3eb3d9aa68d1d2dd2_w.jpg"
                            }.build()
                        }.build()
                    }.build(),
                    NutrientState.newBuilder().apply {
                        identifier = "2"
                        name = "ビタミン"
                        intakeCondition = IntakeCondition.newBuilder().apply {
                            type = IntakeConditionType.OVER
                        }.build()
                        intakeRatio = 0.8f
                        intakeAmount = "${99 + duration(date, LocalDate.now())}mg"
                        recommendedRange = RecommendedRange.newBuilder().apply {
                            minRatio = 0.3f
                            maxRatio = 0.5f
                        }.build()
                        icon = Image.newBuilder().apply {
                            original = ImageDetail.newBuilder().apply {
                                url = ""
                            }.build()
                        }.build()
                    }.build()
            )).build()
            // Only breakfast is RECORDED, with an image and 123.0 minus the day count (120.0 three
            // days back); the other meals set just NO_RECORD and leave their other fields at the
            // builder defaults.
            breakfast = MealRecord.newBuilder().apply {
                state = MealRecord.MealRecordState.RECORDED
                registeredImage = Image.newBuilder().apply {
                    original = ImageDetail.newBuilder().apply {
                        url = "https://cdn.example/a9/a9423894265913e3eb3d9aa68d1d2dd2_w.jpg"
                    }.build()
                }.build()
                calorie = 123.0 - duration(date, LocalDate.now())
            }.build()
            lunch = MealRecord.newBuilder().apply {
                state = MealRecord.MealRecordState.NO_RECORD
            }.build()
            dinner = MealRecord.newBuilder().apply {
                state = MealRecord.MealRecordState.NO_RECORD
            }.build()
            snack = MealRecord.newBuilder().apply {
                state = MealRecord.MealRecordState.NO_RECORD
            }.build()
        }.build()
    }

    /**
     * Compares the midnights of the two dates and counts whole days, positive when endDate is
     * later, then narrows the Long to Int.
     */
    private fun duration(beginDate: LocalDate, endDate: LocalDate): Int {
        return Duration.between(beginDate.atTime(0, 0), endDate.atTime(0, 0)).toDays().toInt()
    }
}
