/*
 * Holds one food entry with its nutrient list and turns chosen nutrients, salt equivalent and
 * quantity into display strings. Each text method takes the first nutrient of the wanted subclass
 * and returns an empty string when none is present.
 */
package com.lanvonor.domain.meal

import java.io.Serializable
import kotlin.math.roundToInt

data class Food (
    val id: Long,
    val name: String,
    val nameYomi: String,
    val manufacturer: String,
    val quantity: Float,
    val type: Type,
    val nutrient: List<Nutrient>,
    val unitName: String?
) : Serializable {

    val isUserGenerated = type == Type.USER_GENERATED

    fun <T : Nutrient> getNutrientAmountText(type: Class<T>): String {
        // Only the first nutrient of the given class counts; any later ones of the same class are
        // ignored.
        val nutrient = nutrient.filterIsInstance(type).firstOrNull()

        return nutrient?.let {
            // Two decimals in the default locale, e.g. an amount of 3.456 gives "3.46" followed by
            // the unit.
            val amount = String.format("%1$.2f", it.amount)
            "$amount ${it.unit}"
        } ?: ""
    }

    fun getCaloriesToIntText(): String {
        val caloriesNutrient = nutrient.filterIsInstance<Nutrient.Calorie>().firstOrNull()
        return caloriesNutrient?.let {
            // toInt truncates rather than rounds, so 1234.9 shows as "1,234" with a grouping
            // separator.
            val amount = String.format("%,d", it.amount.toInt())
            "$amount ${it.unit}"
        } ?: ""
    }

    val quantityUnit: String
        get() = "g"

    fun getSaltEquivalent(): String {
        val sodium = nutrient.filterIsInstance<Nutrient.Sodium>().firstOrNull()

        return sodium?.let {
            // Scales the sodium amount by 2.54 and divides by 1000, e.g. 1000 gives "2.54 g".
            val amount = String.format("%1$.2f", it.amount * 2.54f / 1000)
            "$amount g"
        } ?: ""
    }

    fun getQuantityText(): String {
        // roundToInt rounds to nearest, e.g. 99.5 gives "100 g", and throws if quantity is NaN.
        val amount = String.format("%,d", quantity.roundToInt())
        return "$amount $quantityUnit"
    }

    enum class Type(val value: String) : Serializable {
        IMD("Nutrient::Imd"),
        USER_GENERATED("Food::UserGenerated"),
        UNKNOWN("");

        companion object {
            @JvmStatic
            fun parse(value: String): Type {
                // Any string matching neither IMD nor USER_GENERATED resolves to UNKNOWN instead
                // of throwing.
                return values().find { it.value == value } ?: UNKNOWN
            }
        }
    }

}
