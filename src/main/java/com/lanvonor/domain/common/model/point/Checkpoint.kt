/*
 * Holds a point amount and the time of its latest event.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Checkpoint(
    val amount: Int,
    @SerializedName("last_event_at") val lastEventAt: Date
) {

}
