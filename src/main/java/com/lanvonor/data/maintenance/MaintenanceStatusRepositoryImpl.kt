/*
 * Fetches maintenance status from the remote data store and maps each DTO into the domain
 * MaintenanceStatus, keeping only the isUnderMaintenance flag; errors pass through the Single
 * unchanged.
 */
package com.lanvonor.data.maintenance

import com.lanvonor.domain.maintenance.MaintenanceStatus
import com.lanvonor.domain.maintenance.MaintenanceStatusRepository
import io.reactivex.Single

class MaintenanceStatusRepositoryImpl(
    private val maintenanceStatusRemoteDataStore: MaintenanceStatusRemoteDataStore
) : MaintenanceStatusRepository {

    override fun fetch(): Single<MaintenanceStatus> {
        return maintenanceStatusRemoteDataStore.fetch().map { MaintenanceStatus(it.isUnderMaintenance) }
    }
}
