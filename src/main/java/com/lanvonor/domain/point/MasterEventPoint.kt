/*
 * Groups the step-and-points entries that together define one point event.
 */
package com.lanvonor.domain.point

data class MasterEventPoint(
    val steps: List<MasterStepPoint>
)
