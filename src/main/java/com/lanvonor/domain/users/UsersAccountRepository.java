/*
 * Fetches the account status and social profile users, and upgrades an account with a user id and
 * password, each as a Single.
 */
package com.lanvonor.domain.users;

import io.reactivex.Single;

import java.util.List;

public interface UsersAccountRepository {
  Single<UsersAccountStatus> fetchAccount();

  Single<List<SocialProfileUser>> fetchSocialProfileUsers();

  Single<Boolean> upgradeAccount(String userId, String password);
}
