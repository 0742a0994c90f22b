/*
 * Carries a single flag that Gson writes under the JSON key dry_run.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName

data class CheckpointPostParameter(
    @SerializedName("dry_run") val dryRun: Boolean
)
