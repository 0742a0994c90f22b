/*
 * What a mission shows: banner, title, description and important notes.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.ImageUrl

interface MissionInterface {
    val bannerImage: ImageUrl
    val description: String
    val importantNotes: String
    val title: String
}
