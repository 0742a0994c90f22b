/*
 * Keeps two user ids in mutable static fields, initially -1; the Observable emits only the value
 * read when it is built.
 */
package jp.co.lanvonor.fincapp.utils

import io.reactivex.Observable

object FincAccountUtils {
  @JvmField
  var USER_ID: Int = -1

  @JvmField
  var FINC_USER_ID: Int = -1

  @JvmStatic
  fun getFincUserIdObservable(): Observable<Int> = Observable.just(FINC_USER_ID)

  @JvmStatic
  fun getFincUserId() = FINC_USER_ID

  @JvmStatic
  fun getUserId() = USER_ID
}
