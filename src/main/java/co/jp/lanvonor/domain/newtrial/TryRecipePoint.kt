/*
 * Holds the advice text of a recipe point as one value.
 */
package co.jp.lanvonor.domain.newtrial

data class TryRecipePoint(
        val advice: String
)
