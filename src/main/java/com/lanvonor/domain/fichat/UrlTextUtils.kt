package com.lanvonor.domain.fichat

/**
 * Finds the http(s) URLs in a message text, in order of appearance.
 */
object UrlTextUtils {
    private val URL_PATTERN = Regex("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+")

    fun getUrlsFromText(text: String): List<String> = URL_PATTERN.findAll(text).map { it.value }.toList()
}
