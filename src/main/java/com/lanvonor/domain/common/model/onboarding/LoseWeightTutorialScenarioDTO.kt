/*
 * Gson builds this tutorial script from one JSON object, with one block per step, from the intro
 * through lifelog, meal recording, meal image analysis, points and shopping to the closing. Each
 * property reads the JSON key in its SerializedName, so the Kotlin name can differ from the key.
 * Serializable lets the whole script be passed through Java serialization as one value.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The keys do not always match the names: toLifeLogMeal reads "to_lifelog", and toMealRecord reads
 * "to_lifelog_meal_recording".
 */
data class LoseWeightTutorialScenarioDTO(
    @SerializedName("intro")
    val intro: IntroDTO,
    @SerializedName("to_lifelog")
    val toLifeLogMeal: ToLifelogDTO,
    @SerializedName("to_lifelog_meal_recording")
    val toMealRecord: ToMealRecordDTO,
    @SerializedName("to_meal_image_analysis")
    val toMealImageAnalysis: ToMealImageAnalysisDTO,
    @SerializedName("meal_image_analysis_sample")
    val mealImageAnalysisSample: MealImageAnalysisSampleDTO,
    @SerializedName("meal_image_analysis_result")
    val mealImageAnalysisResult: MealImageAnalysisResultDTO,
    @SerializedName("meal_recording")
    val mealRecording: MealRecordingDTO,
    @SerializedName("lifelog_meal_result")
    val lifelogMealResult: LifelogMealResultDTO,
    @SerializedName("lifelog_point")
    val lifelogPoint: LifelogPointDTO,
    @SerializedName("lifelog_warning")
    val lifelogWarning: LifelogWarningDTO,
    @SerializedName("to_point")
    val toPoint: ToPointDTO,
    @SerializedName("point_brief")
    val pointBrief: PointBriefDTO,
    @SerializedName("to_shopping")
    val toShopping: ToShoppingDTO,
    @SerializedName("shopping_brief")
    val shoppingBrief: ShoppingBriefDTO,
    @SerializedName("closing")
    val closing: ClosingDTO,
) : Serializable
