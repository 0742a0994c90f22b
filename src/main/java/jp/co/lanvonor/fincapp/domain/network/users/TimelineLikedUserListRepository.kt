package jp.co.lanvonor.fincapp.domain.network.users

import io.reactivex.Observable

import jp.co.lanvonor.fincapp.domain.DomainRegistry

class TimelineLikedUserListRepository(private val activityId: Int) : LikedUserListRepository {
    /**
     * Every call fetches users for the activityId fixed at construction.
     */
    override fun getUsers(value: Int?): Observable<Any> {
        return DomainRegistry.networkRepository().getTimelineLikedUsers(activityId)
    }
}
