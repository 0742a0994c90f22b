/*
 * Posts a scanned store QR code to a check endpoint; Retrofit URL-encodes the code into the path.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.FincConnectQRResult;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FincConnectApiService {
    @POST("/v1/stores/qr_codes/{code}/check")
    Observable<FincConnectQRResult> registerQRCode(@Path("code") String code);
}
