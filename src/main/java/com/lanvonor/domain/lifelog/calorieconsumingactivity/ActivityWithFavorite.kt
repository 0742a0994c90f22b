package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * An activity and whether it is among the favourites; isReachedLimit says no more can be added.
 */
data class ActivityWithFavorite(
    val code: String,
    val isFavoriteActivity: Boolean,
    val isReachedLimit: Boolean,
)
