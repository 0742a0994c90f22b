package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * An activity and whether it is among the favourites; isReachedLimit says no more can be added.
 */
data class ActivityWithFavorite(
    val code: String,
    val isFavoriteActivity: Boolean,
    val isReachedLimit: Boolean,
    val favoriteItemsCount: Int,
    val favoriteUpperLimitCount: Int,
) {
    // A favourite can always be removed; a new one only while below the limit.
    val canToggleFavorite: Boolean get() = isFavoriteActivity || !isReachedLimit
}
