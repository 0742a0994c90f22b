/*
 * A chat menu entry with a title and an optional message to post.
 */
package evmero

data class FunctionalMenuComponent(
    val title: String,
    val menu: ChatMenuItem,
    val postMessage: String? = null
)
