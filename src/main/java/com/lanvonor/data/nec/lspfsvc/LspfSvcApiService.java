/*
 * Retrofit endpoints for registering an account by QR code or entry code, polling email
 * verification status, loading banners and checking whether connecting is available. Both
 * registration calls and the status call return the same response DTO.
 */
package com.lanvonor.data.nec.lspfsvc;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LspfSvcApiService {

    /**
     * Paths with a leading slash resolve from the host root, while those without one append to the
     * base URL path.
     */
    @POST("/lspf_connect/lspf_account/registration_with_qr")
    Single<LspfSvcRegistrationWithQrResponseDTO> postQrCode(
            @Body LspfSvcRegistrationWithQrBodyDTO dto
    );

    @GET("lspf_connect/lspf_account/email_verification_status")
    Single<LspfSvcRegistrationWithQrResponseDTO> fetchUserRegistrationStatus();

    @GET("/mobile/v1/banner_sets/myspace_top")
    Single<List<MySpaceBannerDTO>> fetchMySpaceBanner();

    @POST("lspf_connect/lspf_account/registration_with_entry_code")
    Single<LspfSvcRegistrationWithQrResponseDTO> postEntryCode(
        @Body LspfSvcRegistrationWithEntryCodeBodyDTO dto
    );

    @GET("/mobile/v1/lspf_connect_available")
    Single<LspfConnectCheckDTO> fetchConnectAvailable();
}
