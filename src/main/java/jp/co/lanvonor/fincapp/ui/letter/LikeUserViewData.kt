/*
 * Wraps one Like for display, exposing the author's public profile, the id object used as
 * identifier, and that id's raw Int value.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.letter.Like
import com.lanvonor.domain.users.domainobject.FincUserId
import com.lanvonor.domain.users.domainobject.UserPublic

data class LikeUserViewData(private val domainObject: Like) {

  val identifier: FincUserId
    get() = domainObject.userPublic.fincUserId

  val userPublic: UserPublic
    get() = domainObject.userPublic

  val fincUserId: Int
    get() = domainObject.userPublic.fincUserId.fincUserId
}
