/*
 * Pairs the current checkpoint with the previous one, which may be absent, plus a changed flag.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName

data class FincPointCheckpoint(
    val changed: Boolean,
    @SerializedName("previous_checkpoint") val previous: Checkpoint?,
    @SerializedName("current_checkpoint") val current: Checkpoint
)
