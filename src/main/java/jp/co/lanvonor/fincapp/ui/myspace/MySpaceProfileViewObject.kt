/*
 * Turns a Resource load state into the profile row's view object, keeping the user profile only on
 * success.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.users.domainobject.UserProfile

data class MySpaceProfileViewObject(
    override val status: Status,
    val userProfile: UserProfile?
) : MySpaceViewObject() {

    override val identifier = "profile"
    /**
     * Null when the profile, public data, image or original URL is missing.
     */
    val iconUrl = userProfile?.userPublic?.image?.originalUrl

    companion object {

        fun create(data: Resource<*>) = when (data) {
            is Resource.InProgress<*> -> MySpaceProfileViewObject(Status.InProgress, null)
            is Resource.Success<*> -> MySpaceProfileViewObject(Status.Success, data.data as UserProfile?)
            is Resource.Failure<*> -> MySpaceProfileViewObject(Status.Failure, null)
        }
    }
}
