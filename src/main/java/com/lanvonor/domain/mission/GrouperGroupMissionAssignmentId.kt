/*
 * Serializable wrapper that gives group mission assignment ids a type distinct from Long.
 */
package com.lanvonor.domain.mission

import java.io.Serializable

data class GrouperGroupMissionAssignmentId(val id: Long) : Serializable
