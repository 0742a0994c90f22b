/*
 * Groups a recipe's material rows into one list value for a component.
 */
package co.jp.lanvonor.domain.newtrial

data class TryRecipeMaterials(
        val materials: List<TryRecipeMaterial>
)
