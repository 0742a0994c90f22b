/*
 * Holds one group's display data and settings. Both images and the signature default to null, and
 * both flags default to false when not given.
 */
package com.lanvonor.domain.grouper

import com.lanvonor.domain.common.ImageUrl

data class GrouperGroup(
    val id: GrouperGroupId,
    val name: String,
    val organizers: List<Organizer>,
    val coverImage: ImageUrl? = null,
    val headerImage: ImageUrl? = null,
    val userCount: Long,
    val description: String?,
    val signature: Signature? = null,
    val isLeavable: Boolean = false,
    val requireAgreement: Boolean = false,
)
