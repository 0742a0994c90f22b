/*
 * Server reply carrying the URL to open for the health simulation.
 */
package com.lanvonor.data.nec

import com.google.gson.annotations.SerializedName

data class HealthSimulationDTO(
    @SerializedName("redirect_url")
    val redirectUrl: String
)
