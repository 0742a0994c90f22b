/*
 * Keeps servings as free text rather than a number.
 */
package co.jp.lanvonor.domain.newtrial

data class TryRecipeServings(
        val servings: String
)
