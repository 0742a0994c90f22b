/*
 * Contract that obtains a one-time token for a given OAuth grant type.
 */
package com.lanvonor.domain.auth;

import com.lanvonor.domain.common.model.oauth.GrantType;

import io.reactivex.Single;

public interface AuthRepository {
  Single<OnetimeToken> getOneTimeToken(GrantType grantType);
}
