/*
 * Requests a Twitter authentication URL for the given callback host, emitted as a string.
 */
package com.lanvonor.domain.openid;

import io.reactivex.Single;

public interface TwitterRepository {

    Single<String> fetchAuthenticationUrl(String callbackHost);
}
