/*
 * Sends LSPF account registrations, by entry code or by QR URL, and fetches the registration
 * status; all three replies go through the same LspfSvcRepositoryImplKt.getDomainObject mapping to
 * UserRegistrationStatus.
 */
package com.lanvonor.data.nec.lspfsvc

import com.lanvonor.domain.nec.lspfsvc.LspfSvcRepository
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationStatus
import io.reactivex.Single

class LspfSvcRepositoryImpl(
    private val apiService: LspfSvcApiService
) : LspfSvcRepository {
    /**
     * pin is sent as the entry_code field.
     */
    override fun lspfAccountRegistrationWithEntryCode(pin: String, dataPassword: String): Single<UserRegistrationStatus> =
        apiService.postEntryCode(LspfSvcRegistrationWithEntryCodeBodyDTO(pin, dataPassword))
            .map { LspfSvcRepositoryImplKt.getDomainObject(it) }

    override fun fetchUserRegistrationStatus(): Single<UserRegistrationStatus> =
        apiService.fetchUserRegistrationStatus().map { LspfSvcRepositoryImplKt.getDomainObject(it) }

    override fun lspfAccountRegistrationWithQr(urlDataString: String): Single<UserRegistrationStatus> =
        apiService.postQrCode(LspfSvcRegistrationWithQrBodyDTO(urlDataString))
            .map { LspfSvcRepositoryImplKt.getDomainObject(it) }
}
