/*
 * Account-linking contract: upgrades an account with Facebook, LINE or email and password, and
 * connects or disconnects Facebook, Twitter and LINE. Every method except fetchSocialProfileUsers
 * returns a Completable.
 */
package com.lanvonor.domain.openid;

import com.lanvonor.domain.common.model.FacebookSignUpModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface OpenIdRepository {

    Completable upgradeAccountWithFacebook(FacebookSignUpModel model);

    /**
     * The LINE upgrade and connect calls take the same five strings in the same order, so callers
     * must keep the arguments aligned for both.
     */
    Completable upgradeAccountWithLine(
            String userId,
            String accessToken,
            String idToken,
            String state,
            String host
    );

    Completable upgradeAccount(String email, String password);

    Completable connectWithFacebook(String accessToken);

    Completable disconnectWithFacebook();

    Completable connectWithTwitter(String oauthToken, String oauthVerifier);

    Completable disconnectWithTwitter();

    Completable connectWithLine(
            String userId,
            String accessToken,
            String idToken,
            String state,
            String host
    );

    Completable disconnectWithLine();

    Single<SocialProfiles> fetchSocialProfileUsers();
}
