/*
 * Sealed OGP result; its one case holds a URL, title, description and image URL.
 */
package evmero

sealed class OGP {
    data class ReceivedOGP(
        val url: String,
        val title: String,
        val description: String,
        val imageUrl: String
    ): OGP()
}
