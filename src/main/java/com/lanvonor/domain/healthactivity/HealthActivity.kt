/*
 * Models one activity as immutable values: a code, title, image, action and achievement state,
 * with nested types for the parts.
 */
package com.lanvonor.domain.healthactivity

import android.net.Uri

data class HealthActivity(
    val code: String,
    val title: String,
    val imageUrl: Image,
    val action: Action,
    val achievementState: AchievementState
) {
    data class Action(
        val title: String,
        val type: String,
        val actionExtrasInfo: ActionExtrasInfo?
    ) {
        data class ActionExtrasInfo(
            val url: Uri?,
            val permalinkHash: String?
        )
    }

    data class Image(val originalUrl: String)

    /**
     * Each constant keeps its lowercase string in state; for example, DONE carries "done".
     */
    enum class AchievementState(val state: String) {
        NOT_YET("not_yet"),
        DONE("done")
    }
}
