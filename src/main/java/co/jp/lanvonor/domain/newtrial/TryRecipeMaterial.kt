/*
 * Holds one material's name and quantity text, tied to tryRecipeId and displayOrder.
 */
package co.jp.lanvonor.domain.newtrial

data class TryRecipeMaterial(
        val id: Int,
        val tryRecipeId: Int,
        val displayOrder: Int,
        val name: String,
        val quantity: String
)
