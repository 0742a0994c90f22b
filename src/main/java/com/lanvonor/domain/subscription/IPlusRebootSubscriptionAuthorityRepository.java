/*
 * Declares one asynchronous lookup that emits the user's UserPlusRebootSubscriptionAuthority as a
 * single value.
 */
package com.lanvonor.domain.subscription;

import io.reactivex.Single;

public interface IPlusRebootSubscriptionAuthorityRepository {
  Single<UserPlusRebootSubscriptionAuthority> fetchUserPlusRebootSubscriptionAuthority();
}
