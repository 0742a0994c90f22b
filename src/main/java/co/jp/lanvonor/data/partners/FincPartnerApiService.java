/*
 * Retrofit declaration of two integration calls made against the current account.
 */
package co.jp.lanvonor.data.partners;

import co.jp.lanvonor.domain.partners.FincOAuthResult;

import com.lanvonor.domain.partners.FincOAuthClientResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FincPartnerApiService {

  /**
   * Sends client_id and state as form-encoded body fields and yields exactly one client result.
   */
  @FormUrlEncoded
  @POST("/v1/accounts/me/integration/code")
  Single<FincOAuthClientResult> submitClientId(@Field("client_id") String clientId, @Field("state") String state);

  /**
   * The token travels as a URL query parameter, not a body field, and results arrive as an
   * Observable.
   */
  @POST("/v1/accounts/me/integration")
  Observable<FincOAuthResult> submitOAuthToken(@Query("integration_token") String token);

}
