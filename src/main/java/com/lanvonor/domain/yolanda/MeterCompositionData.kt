package com.lanvonor.domain.yolanda

import java.io.Serializable

/**
 * One measurement of the body-composition scale: weight in kg, the rest as the scale reports
 * them (rates in %, bmr in kcal, bodyAge in years).
 */
data class MeterCompositionData(
    val weight: Float,
    val bmi: Float,
    val bodyFat: Float,
    val subfat: Float,
    val visfat: Float,
    val water: Float,
    val bmr: Float,
    val muscle: Float,
    val bone: Float,
    val protein: Float,
    val bodyAge: Float,
) : Serializable
