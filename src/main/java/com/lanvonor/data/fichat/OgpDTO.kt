/*
 * Extracts link-preview fields from a parsed HTML page. Title, description and image URL are each
 * computed lazily on first read from the stored jsoup Document, preferring Open Graph meta tags
 * and falling back to other tags. Image paths are made absolute against the page URL.
 */
package com.lanvonor.data.fichat

import org.jsoup.nodes.Document
import java.net.URI
import java.net.URISyntaxException

data class OgpDTO(
    private val document: Document,
    val url: String
) {
    val title: String by lazy {
        getTitle(document)
    }
    val description: String by lazy {
        getDescription(document)
    }
    val imageUrl: String by lazy {
        getImageUrl(document, url)
    }

    private fun getTitle(document: Document): String {
        val el = document.getElementsByAttributeValue("property", "og:title")
        // hasAttr is true if any matched element carries content, and attr returns the first such
        // element's value.
        return if (el.hasAttr("content")) {
            el.attr("content")
        } else {
            document.title() ?: ""
        }
    }

    private fun getDescription(document: Document): String {
        var el = document.getElementsByAttributeValue("property", "og:description")
        if (el.hasAttr("content")) {
            return el.attr("content")
        }
        // Falls back to name="description".
        el = document.getElementsByAttributeValue("name", "description")
        return if (el.hasAttr("content")) {
            el.attr("content")
        } else {
            ""
        }
    }

    private fun getImageUrl(document: Document, baseUrl: String): String {
        // Sources are tried in order: og:image content, then each itemprop=image element, then
        // each img src. The first that yields a usable path wins; otherwise the result is the
        // empty string.
        var elements = document.getElementsByAttributeValue("property", "og:image")
        if (elements.hasAttr("content")) {
            getFullPath(elements.attr("content"), baseUrl)?.let {
                return it
            }
        }
        elements = document.getElementsByAttributeValue("itemprop", "image")
        elements.forEach {
            getFullPath(it.attr("content"), baseUrl)?.let {
                return it
            }
        }
        elements = document.getElementsByTag("img")
        elements.forEach {
            getFullPath(it.attr("src"), baseUrl)?.let {
                return it
            }
        }
        return ""
    }

    // Absolute http(s) paths are kept; an empty path gives null; anything else is resolved against the page URL.
    private fun getFullPath(path: String, baseUrl: String): String? {
        if (path.isEmpty()) return null
        if (path.indexOf("http://") == 0 || path.indexOf("https://") == 0) {
            return path
        }
        return try {
            URI(baseUrl).resolve(path).toString()
        } catch (e: URISyntaxException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
