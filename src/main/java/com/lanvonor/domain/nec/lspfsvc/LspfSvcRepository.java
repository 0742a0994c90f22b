/*
 * Declares three calls that each emit a UserRegistrationStatus: registration with a pin and data
 * password, registration from a QR URL data string, and a plain status fetch.
 */
package com.lanvonor.domain.nec.lspfsvc;

import io.reactivex.Single;

public interface LspfSvcRepository {
    Single<UserRegistrationStatus> lspfAccountRegistrationWithEntryCode(String pin, String dataPassword);

    Single<UserRegistrationStatus> fetchUserRegistrationStatus();

    Single<UserRegistrationStatus> lspfAccountRegistrationWithQr(String urlDataString);
}
