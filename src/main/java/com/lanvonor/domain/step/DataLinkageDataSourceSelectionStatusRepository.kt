/*
 * One Boolean selection status, offered both as an Rx Single and as a Flow.
 */
package com.lanvonor.domain.step

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface DataLinkageDataSourceSelectionStatusRepository {
    fun fetch(): Single<Boolean>
    fun fetchAsFlow(): Flow<Result<Boolean>>
}
