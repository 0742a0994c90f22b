package com.lanvonor.domain.meal

import com.lanvonor.domain.common.ImageUrl

import java.io.Serializable

/**
 * The photo of a course. Before upload it has only its key; id and image come back from the server.
 */
data class UserMealCourseImage(
    val id: Long?,
    val image: ImageUrl?,
    val imageKey: String?,
    val analyticsStatus: AnalyticsStatus
) : Serializable
