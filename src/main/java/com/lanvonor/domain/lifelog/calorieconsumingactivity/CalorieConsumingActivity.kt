package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.ImageUrl

import java.io.Serializable

/**
 * An activity of the catalogue (walking, yoga, ...), known by its code.
 */
data class CalorieConsumingActivity(
    val code: String,
    val title: String,
    val imageUrl: ImageUrl,
    val sources: List<Source>,
    val exclusions: List<Exclusion>,
) : Serializable {
    /**
     * The time the recording form starts with: the default of its time source, else zero.
     */
    val image: ImageUrl get() = imageUrl

    val defaultActivityTime: ActivityTime
        get() = ActivityTime.createFromSecond(sources.filterIsInstance<SecondSource>().firstOrNull()?.defaultValue ?: 0)
}
