/*
 * A GrouperGroupId subtype that wraps a Long id for community groups.
 */
package com.lanvonor.domain.grouper

data class CommunityGroupId(val id: Long) : GrouperGroupId()
