/*
 * Selects the content URL and the Five custom-event format for a request.
 */
package co.jp.lanvonor.data.ads

data class AdRequestOptionParam(
    val contentUrl: String?,
    val contentType: Type
) {

    enum class Type {
        BANNER,
        NATIVE
    }
}
