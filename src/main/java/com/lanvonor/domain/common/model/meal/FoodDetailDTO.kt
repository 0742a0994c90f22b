/*
 * Holds the nutrition record that FoodDTO nests as its optional detail, with Gson mapping each
 * property from a snake_case JSON key.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON leaves that value null,
 * and callers must check it before use. Energy is carried twice, as joule and kilo_calorie, and
 * nothing here converts one into the other.
 */
data class FoodDetailDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("name_yomi") val nameYomi: String?,
    @SerializedName("manufacturer") val manufacturer: String?,
    @SerializedName("unit_name") val unitName: String?,
    @SerializedName("quantity") val quantity: Float?,
    @SerializedName("joule") val joule: Float?,
    @SerializedName("kilo_calorie") val kiloCalorie: Float?,
    @SerializedName("vitamin_b1") val vitaminB1: Float?,
    @SerializedName("vitamin_b2") val vitaminB2: Float?,
    @SerializedName("niacin") val niacin: Float?,
    @SerializedName("vitamin_b12") val vitaminB12: Float?,
    @SerializedName("vitamin_c") val vitaminC: Float?,
    @SerializedName("vitamin_d") val vitaminD: Float?,
    @SerializedName("dietary_fiber") val dietaryFiber: Float?,
    @SerializedName("calcium") val calcium: Float?,
    @SerializedName("iron") val iron: Float?,
    @SerializedName("potassium") val potassium: Float?,
    @SerializedName("magnesium") val magnesium: Float?,
    @SerializedName("sodium") val sodium: Float?,
    @SerializedName("salt_equivalent") val saltEquivalent: Float?,
    @SerializedName("protein") val protein: Float?,
    @SerializedName("fat") val fat: Float?,
    @SerializedName("carbohydrate") val carbohydrate: Float?
)
