/*
 * Converts protobuf meal records, intake conditions and unusable nutrient items into the domain
 * types that MealTopRepositoryImpl assembles. Each function maps the enum values it knows and
 * sends any other value to the domain's UNKNOWN or Unknown case instead of failing. The JvmName
 * gives Java callers the class MealTopRepositoryImplKt rather than the default
 * MealTopRepositoryImplKtKt.
 */
@file:JvmName("MealTopRepositoryImplKt")

package com.lanvonor.data.meal.top

import com.lanvonor.domain.meal.UnusableNutrientItem
import com.lanvonor.domain.meal.UnusableNutrientItemAction
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.top.MealRecord
import com.lanvonor.domain.meal.top.MealRecordState

import jp.co.lanvonor.proto.record.meal.MealTopProto
import jp.co.lanvonor.proto.record.meal.NutrientStatesProto

/**
 * The image URL and the calorie are copied as they are, so a NO_RECORD meal without them carries
 * the protobuf default values.
 */
internal fun MealTopProto.MealRecord.toDomainObject(mealType: UserMeal.Type) =
        MealRecord(mealType,
                when (this.getState()) {
                    MealTopProto.MealRecord.MealRecordState.NO_RECORD -> MealRecordState.NO_RECORD
                    MealTopProto.MealRecord.MealRecordState.RECORDED -> MealRecordState.RECORDED
                    else -> MealRecordState.UNKNOWN
                },
                this.registeredImage.original.url,
                this.calorie)

internal fun NutrientStatesProto.IntakeCondition.convert() =
        when (this.type) {
            NutrientStatesProto.IntakeConditionType.OVER -> com.lanvonor.domain.meal.IntakeCondition.OVER
            NutrientStatesProto.IntakeConditionType.PROPER -> com.lanvonor.domain.meal.IntakeCondition.PROPER
            NutrientStatesProto.IntakeConditionType.SHORT -> com.lanvonor.domain.meal.IntakeCondition.SHORT
            else -> com.lanvonor.domain.meal.IntakeCondition.UNKNOWN
        }

internal fun NutrientStatesProto.UnusableNutrientItem.convert() =
        UnusableNutrientItem(
                text = this.text,
                action = when (this.action.type) {
                    // Only this action type brings its LP type into the domain; the item's text is
                    // kept for every action.
                    NutrientStatesProto.ActionType.OPEN_FINC_PLUS_LP ->
                        UnusableNutrientItemAction.OpenFincPlusLP(this.action.fincPlusLpType)
                    else -> UnusableNutrientItemAction.Unknown
                }
        )
