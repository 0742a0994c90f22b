/*
 * Forwards the connect availability check to the API service unchanged.
 */
package com.lanvonor.data.nec.lspfsvc

import io.reactivex.Single

class LspfConnectCheckDataStore(private val lspfSvcApiService: LspfSvcApiService) {
    fun fetchConnection(): Single<LspfConnectCheckDTO> = lspfSvcApiService.fetchConnectAvailable()
}
