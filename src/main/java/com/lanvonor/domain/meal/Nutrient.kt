/*
 * Models each nutrient as a subclass that fixes its display scale and unit, so only the SI amount
 * varies between instances. amount derives the shown figure from amountSI, and equality, hashing
 * and toString all rest on class and amountSI alone. The companion holds the conversion factors
 * that every subclass shares.
 */
package com.lanvonor.domain.meal

import java.io.Serializable

/**
 * A nutrient amount. amountSI is what is stored and sent (kilograms, or joules for energy);
 * amount and unit are what is shown (kcal, g, mg or µg).
 */
sealed class Nutrient(val amountSI: Float, private val displayScale: Float, val unit: String) : Serializable {

    /**
     * Example: Calorie(418400f) gives 418400 / 4184 = 100 kcal, and Protein(0.02f) gives 0.02 ×
     * 1000 = 20 g.
     */
    val amount: Float get() = amountSI * displayScale

    /**
     * Two nutrients of different subclasses never compare equal, even when they have the same
     * amountSI.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as Nutrient).amountSI == amountSI

    override fun hashCode(): Int = 31 * javaClass.hashCode() + amountSI.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($amountSI)"

    /**
     * Calorie divides by 4184 rather than multiplying, since its SI amount is in joules.
     */
    class Calorie(amountSI: Float) : Nutrient(amountSI, 1f / JOULE_PER_KCAL, "kcal")
    class Protein(amountSI: Float) : Nutrient(amountSI, G_PER_KG, "g")
    class Fat(amountSI: Float) : Nutrient(amountSI, G_PER_KG, "g")
    class Carbohydrate(amountSI: Float) : Nutrient(amountSI, G_PER_KG, "g")
    class DietaryFiber(amountSI: Float) : Nutrient(amountSI, G_PER_KG, "g")
    class VitaminB1(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class VitaminB2(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Niacin(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class VitaminC(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Calcium(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Iron(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Potassium(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Magnesium(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class Sodium(amountSI: Float) : Nutrient(amountSI, MG_PER_KG, "mg")
    class VitaminB12(amountSI: Float) : Nutrient(amountSI, UG_PER_KG, "µg")
    class VitaminD(amountSI: Float) : Nutrient(amountSI, UG_PER_KG, "µg")

    companion object {
        private const val JOULE_PER_KCAL = 4184f
        private const val G_PER_KG = 1_000f
        private const val MG_PER_KG = 1_000_000f
        private const val UG_PER_KG = 1_000_000_000f

        /**
         * Example: 0.25 kg becomes 250 g.
         */
        fun convertKgToG(kg: Float): Float = kg * G_PER_KG
    }
}
