package com.lanvonor.domain.mission

/**
 * Identifies the action a progress record belongs to.
 */
interface MissionActionProgressIdInterface {
    val id: Long
}
