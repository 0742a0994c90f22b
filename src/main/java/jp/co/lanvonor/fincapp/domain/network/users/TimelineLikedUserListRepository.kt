/*
 * Loads the users who liked one timeline activity from the network repository. The cursor argument
 * to getUsers is not used, so each call requests the same list.
 */
package jp.co.lanvonor.fincapp.domain.network.users

import co.jp.lanvonor.domain.common.CursorPagingResult
import io.reactivex.Observable
import jp.co.lanvonor.fincapp.domain.model.user.User

import jp.co.lanvonor.fincapp.domain.DomainRegistry

class TimelineLikedUserListRepository(private val activityId: Int) : LikedUserListRepository {
    override fun getUsers(value: Int?): Observable<CursorPagingResult<User, Int>> {
        return DomainRegistry.networkRepository().getTimelineLikedUsers(activityId)
    }
}
