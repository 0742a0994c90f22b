/*
 * Fetches one user's profile by a long user id as a Single.
 */
package com.lanvonor.domain.users;

import com.lanvonor.domain.users.domainobject.UserProfile;

import io.reactivex.Single;

public interface UserProfileRepository {
  Single<UserProfile> fetch(long userId);
}
