/*
 * Bundles an ad unit with extra string pairs and a content URL that is never blank when read.
 */
package com.lanvonor.domain.ads

import kotlin.text.isBlank

data class AdRequest(
    val adUnit: AdUnit,
    val extras: Map<String, String> = emptyMap(),
    private val contentUrl: String? = null,
) {
    val contentUrlOrDefault: String
        get() {
            val url = contentUrl
            // Null, empty or whitespace-only values such as "  " all fall back to the default.
            return if (url == null || url.isEmpty() || url.isBlank()) {
                DEFAULT_CONTENT_URL
            } else {
                url
            }
        }

    companion object {
        const val DEFAULT_CONTENT_URL = "https://content.example/"
    }
}
