/*
 * Keeps one OAuthAuthorizationInfo; fetch is a Maybe, so it can complete with no value.
 */
package com.lanvonor.domain.oauth;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface OAuthAuthenticationInfoRepository {

    Maybe<OAuthAuthorizationInfo> fetch();

    Completable save(OAuthAuthorizationInfo info);

    Completable delete();
}
