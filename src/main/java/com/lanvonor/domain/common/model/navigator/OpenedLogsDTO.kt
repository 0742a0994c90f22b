/*
 * Holds one last_opened_at timestamp, parsed by Gson into a java.util.Date.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OpenedLogsDTO(
    @SerializedName("last_opened_at")
    val lastOpenedAt: Date
)
