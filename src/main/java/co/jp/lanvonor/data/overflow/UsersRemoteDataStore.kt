/*
 * Wraps the diet coach API to fetch user info, reducing each response stream to a single user.
 */
package co.jp.lanvonor.data.overflow

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincUserBasicInfo

import io.reactivex.Observable
import io.reactivex.Single

class UsersRemoteDataStore(val api: FincDietCoachApiService) {
  /**
   * Only the first user in the response is kept, and singleOrError fails unless exactly one
   * response arrives.
   */
  fun getUsers(vararg ids: Int): Single<FincUserBasicInfo> = api.getUsers(*ids.toTypedArray())
      .flatMap { response -> Observable.just(response.users[0]) }
      .singleOrError()

  fun fetchUserInfo(
      targetUserId: Int,
      currentUserId: Int
  ): Single<FincUserBasicInfo> = api.fetchUserInfo(targetUserId, currentUserId)
      .flatMap { Observable.just(it.user) }
      .singleOrError()
}
