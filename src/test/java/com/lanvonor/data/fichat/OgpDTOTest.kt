package com.lanvonor.data.fichat

import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The link preview of a page shared in a chat, read from the page's HTML.
 */
class OgpDTOTest {
    @Test
    fun aPageWithoutOgTagsGivesItsMetaDescriptionAndItsFirstImageWithASource() {
        val page = Jsoup.parse(
            """<html><head><title>Soup</title><meta name="description" content="A warm soup for winter"></head>
            <body><img data-src="/img/lazy.jpg"><img src="/img/soup.jpg"></body></html>"""
        )
        val ogp = OgpDTO(page, "https://recipes.example/soup")

        assertEquals("A warm soup for winter", ogp.description)
        assertEquals("https://recipes.example/img/soup.jpg", ogp.imageUrl)
    }
}
