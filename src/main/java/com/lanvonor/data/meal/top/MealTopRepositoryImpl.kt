/*
 * Implements IMealTopRepository by fetching a MealsTopResponse from MealTopRemoteDataStore and
 * mapping it into a MealTop inside the Single's map. Each protobuf MealBoard becomes one domain
 * MealBoard, in the same order, from its calorie block, eat date and nutrient list. Its four meal
 * records are converted by the extension functions in MealTopRepositoryImplKt. Each nutrient
 * becomes the usable or the unusable domain variant, depending on whether the protobuf carries an
 * unusable item. Errors from the data store, and any exception thrown while mapping, reach
 * subscribers as the Single's error.
 */
package com.lanvonor.data.meal.top

import com.lanvonor.domain.meal.IntakeRecommendRange
import com.lanvonor.domain.meal.NutrientRatio
import com.lanvonor.domain.meal.NutrientState
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.top.Calorie
import com.lanvonor.domain.meal.top.CalorieRatio
import com.lanvonor.domain.meal.top.CalorieState
import com.lanvonor.domain.meal.top.IMealTopRepository
import com.lanvonor.domain.meal.top.MealBoard
import com.lanvonor.domain.meal.top.MealTop

import io.reactivex.Single

import java.time.LocalDate

import jp.co.lanvonor.proto.record.meal.MealTopProto
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto

class MealTopRepositoryImpl(private val dataStore: MealTopRemoteDataStore) : IMealTopRepository {
    override fun fetchMealTop(beginDate: LocalDate, endDate: LocalDate): Single<MealTop> {
        return dataStore.fetchMealTop(beginDate, endDate).map { data ->
            MealTop.create(data.dataList.map {
                // LocalDate.of below throws for an impossible date, such as an eatDate left at
                // month 0. That failure turns the whole Single into an error rather than dropping
                // one board.
                MealBoard(
                        Calorie(
                                it.calorie.goal,
                                it.calorie.intake,
                                CalorieRatio(it.calorie.intakeRatio),
                                CalorieRatio(it.calorie.goalRatio),
                                when (it.calorie.state) {
                                    // Only OVER and SHORT have domain counterparts; any other
                                    // protobuf value becomes UNKNOWN.
                                    MealTopProto.Calorie.CalorieState.OVER -> CalorieState.OVER
                                    MealTopProto.Calorie.CalorieState.SHORT -> CalorieState.SHORT
                                    else -> CalorieState.UNKNOWN
                                }),
                        LocalDate.of(it.eatDate.year, it.eatDate.month, it.eatDate.day),
                        it.breakfast.toDomainObject(UserMeal.Type.BREAKFAST),
                        it.lunch.toDomainObject(UserMeal.Type.LUNCH),
                        it.dinner.toDomainObject(UserMeal.Type.DINNER),
                        it.snack.toDomainObject(UserMeal.Type.SNACK),
                        it.nutrientStates.nutrientStatesList.map { nss -> createNutrientState(nss) }
                )
            })
        }
    }

    /**
     * Usable nutrients get their ratio and recommended range wrapped in NutrientRatio, with
     * shortageRecommendText always empty. Unusable ones keep only identifier, name, icon and the
     * converted unusable item.
     */
    private fun createNutrientState(nutrientState: NutrientStatesProto.NutrientState) =
            when (nutrientState.nutrientStates()) {
                NutrientStates.USABLE -> NutrientState.UsableNutrientState(
                        identifier = nutrientState.identifier,
                        name = nutrientState.name,
                        intakeCondition = nutrientState.intakeCondition.convert(),
                        intakeRatio = NutrientRatio(nutrientState.intakeRatio),
                        intakeRecommendRange = IntakeRecommendRange(
                                minRatio = NutrientRatio(nutrientState.recommendedRange.minRatio),
                                maxRatio = NutrientRatio(nutrientState.recommendedRange.maxRatio)),
                        shortageRecommendText = "",
                        intakeAmount = nutrientState.intakeAmount,
                        iconPath = nutrientState.icon.original.url)

                NutrientStates.UNUSABLE -> NutrientState.UnusableNutrientState(
                        identifier = nutrientState.identifier,
                        name = nutrientState.name,
                        iconPath = nutrientState.icon.original.url,
                        unusableNutrientItem = nutrientState.unusableNutrientItem.convert()
                )
            }

    /**
     * Routing through the NutrientStates enum makes the when in createNutrientState exhaustive
     * without an else branch. Any new constant needs a new branch there before the code compiles.
     */
    private fun NutrientStatesProto.NutrientState.nutrientStates(): NutrientStates =
            when {
                this.isUsable() -> NutrientStates.USABLE
                else -> NutrientStates.UNUSABLE
            }

    /**
     * The unusable item sits in a oneof, so the NOT_SET case means the message carries no unusable
     * item and the nutrient counts as usable.
     */
    private fun NutrientStatesProto.NutrientState.isUsable(): Boolean =
            unusableNutrientItemOptionalCase == NutrientStatesProto.NutrientState.UnusableNutrientItemOptionalCase.UNUSABLENUTRIENTITEMOPTIONAL_NOT_SET

    enum class NutrientStates {
        USABLE,
        UNUSABLE
    }
}
