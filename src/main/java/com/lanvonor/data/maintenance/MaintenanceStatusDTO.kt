/*
 * Gson maps the JSON field is_under_maintenance onto a single boolean flag.
 */
package com.lanvonor.data.maintenance

import com.google.gson.annotations.SerializedName

data class MaintenanceStatusDTO(
    @SerializedName("is_under_maintenance") val isUnderMaintenance: Boolean
)
