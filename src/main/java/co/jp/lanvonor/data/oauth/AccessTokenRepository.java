/*
 * Contract that supplies the current access token as a single-value RxJava Single.
 */
package co.jp.lanvonor.data.oauth;

import io.reactivex.Single;

public interface AccessTokenRepository {
    Single<FincAccessToken> getAccessToken();
}
