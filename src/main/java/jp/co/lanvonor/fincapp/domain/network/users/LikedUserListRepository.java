/*
 * Defines a serializable source of users that is fetched one page at a time by an Integer cursor
 * and emitted as an RxJava Observable.
 */
package jp.co.lanvonor.fincapp.domain.network.users;

import io.reactivex.Observable;

import java.io.Serializable;

public interface LikedUserListRepository extends Serializable {
    Observable<co.jp.lanvonor.domain.common.CursorPagingResult<jp.co.lanvonor.fincapp.domain.model.user.User, Integer>> getUsers(Integer cursor);
}
