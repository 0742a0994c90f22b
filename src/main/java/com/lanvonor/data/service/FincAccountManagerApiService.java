/*
 * Declares the Retrofit endpoints for account authentication: issuing and revoking tokens,
 * migrating older auth data to new tokens and confirming that migration, updating the current
 * user, and requesting a one-time token. Each method returns an RxJava type, so a request is sent
 * only once something subscribes.
 */
package com.lanvonor.data.service;

import co.jp.lanvonor.data.oauth.AuthDTO;
import co.jp.lanvonor.data.oauth.AuthorizerPayload;
import co.jp.lanvonor.data.oauth.FincAuthData;
import co.jp.lanvonor.data.oauth.MigrationPayload;
import co.jp.lanvonor.data.oauth.Revocation;

import com.lanvonor.domain.common.model.oauth.OnetimeTokenDTO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FincAccountManagerApiService {
    @POST("/v3/auth/token")
    Single<AuthDTO> token(@Body AuthorizerPayload payload);

    @POST("/v3/auth/token/migration")
    Single<FincAuthData> migration(@Body MigrationPayload payload);

    /**
     * Sends a free-form map as the body, serialized by the configured converter, so callers choose
     * which fields to change; the reply comes back as an unparsed ResponseBody.
     */
    @PATCH("/v3/users/me")
    Observable<ResponseBody> patchMe(@Body Map<String, Object> body);

    @POST("/v3/auth/revoke")
    Completable revoke(@Body Revocation payload);

    /**
     * The grant type travels in the query string and the request has no body.
     */
    @POST("/oauth/token")
    Observable<OnetimeTokenDTO> fetchOnetimeToken(@Query("grant_type") String grantType);

    /**
     * Completable: only success or failure is reported, and no response body is read.
     */
    @POST("/v3/auth/token/migration/complete")
    Completable migrationComplete(@Body MigrationPayload payload);
}
