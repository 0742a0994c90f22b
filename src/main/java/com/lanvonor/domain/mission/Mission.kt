/*
 * Immutable mission definition with a string id, a type, display texts, a banner image and
 * rewards; the texts and the image fulfil MissionInterface.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.ImageUrl

data class Mission(
        val idStr: String,
        val missionType: MissionType,
        override val title: String,
        override val description: String,
        override val importantNotes: String,
        override val bannerImage: ImageUrl,
        val rewards: List<Reward>
) : MissionInterface
