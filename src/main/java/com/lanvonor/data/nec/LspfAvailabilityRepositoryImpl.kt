/*
 * Reports whether the LSPF service is usable: isLSPFActive true gives AVAILABLE and false gives
 * UNAVAILABLE, while a failed call errors the Single instead of yielding UNAVAILABLE.
 */
package com.lanvonor.data.nec

import com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore
import com.lanvonor.domain.nec.LspfAvailability
import com.lanvonor.domain.nec.LspfAvailabilityRepository
import io.reactivex.Single

class LspfAvailabilityRepositoryImpl(
    private val lspfConnectCheckDataStore: LspfConnectCheckDataStore
) : LspfAvailabilityRepository {
    override fun fetch(): Single<LspfAvailability> =
        lspfConnectCheckDataStore.fetchConnection()
            .map { if (it.isLSPFActive) LspfAvailability.AVAILABLE else LspfAvailability.UNAVAILABLE }
}
