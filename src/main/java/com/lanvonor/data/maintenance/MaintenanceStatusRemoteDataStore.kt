/*
 * Passes the maintenance status request straight to the API service and returns its Single of the
 * DTO unchanged.
 */
package com.lanvonor.data.maintenance

import com.lanvonor.data.service.FincMaintenanceStatusApiService
import io.reactivex.Single

class MaintenanceStatusRemoteDataStore(private val maintenanceStatusApiService: FincMaintenanceStatusApiService) {

    fun fetch(): Single<MaintenanceStatusDTO> {
        return maintenanceStatusApiService.getStatus()
    }
}
