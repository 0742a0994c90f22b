/*
 * Holds the title, description, important notes and banner image of a group mission, exposed
 * through MissionInterface.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.ImageUrl

data class GroupMission(
    override val title: String,
    override val description: String,
    override val importantNotes: String,
    override val bannerImage: ImageUrl
) : MissionInterface
