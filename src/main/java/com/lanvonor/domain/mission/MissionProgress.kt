/*
 * Progress of a single mission, holding only its status.
 */
package com.lanvonor.domain.mission

data class MissionProgress(
        override val status: Status
) : MissionProgressInterface
