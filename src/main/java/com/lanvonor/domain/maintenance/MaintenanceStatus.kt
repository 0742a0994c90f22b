/*
 * Immutable value telling whether maintenance is in progress; every instance exposes the same
 * fixed page address as url.
 */
package com.lanvonor.domain.maintenance

data class MaintenanceStatus(
    val isUnderMaintenance: Boolean
) {

    companion object {

        private const val MAINTENANCE_URL = "https://status.example//sorry.html"
    }

    val url = MAINTENANCE_URL
}
