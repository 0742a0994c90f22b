/*
 * Tab that shows cards; it builds its request URL from the category once, when the tab is created.
 */
package com.lanvonor.domain.trylist

import android.net.Uri

data class CardsTab(
    override val tabIdentifier: String,
    override val title: String,
    val cardsCategory: String,
    override val isMarkVisible: Boolean = false
) : TryTab() {
    /**
     * Two fixed categories map to their own endpoints; any other, such as "a b", becomes the
     * trends URL with "?category=a%20b", encoded by Uri.encode.
     */
    val endpoint: String = when (cardsCategory) {
        TabType.MY_TODOS.category -> ALL_MYTODOS_URL
        TabType.RECOMMENDED.category -> TRENDS_URL
        else -> "$TRENDS_URL?category=${Uri.encode(cardsCategory)}"
    }

    private companion object {
        const val BASE_URL = "https://api.example/v4/try/"
        const val ALL_MYTODOS_URL = "${BASE_URL}all_my_todos"
        const val TRENDS_URL = "${BASE_URL}trends"
    }
}
