/*
 * Contract fetching the Apple sign-in auth URL wrapped in a Resource.
 */
package com.lanvonor.domain.appleSignIn;

import com.lanvonor.domain.common.legacy.Resource;

import io.reactivex.Single;

public interface AppleSignInRepository {
  Single<Resource<AppleSignInAuthUrl>> fetch();
}
