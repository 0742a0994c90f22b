/*
 * One organizer of a group: its role, user id, name and image.
 */
package com.lanvonor.domain.grouper

import com.lanvonor.domain.common.ImageUrl

data class Organizer(
    val organizerType: OrganizerType,
    val fincUserId: Long,
    val name: String,
    val image: ImageUrl
)
