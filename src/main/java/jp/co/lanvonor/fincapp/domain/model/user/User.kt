/*
 * Holds one user's profile data as a Serializable object: names, image, job lists, follow state,
 * follower and followee counts, and optional extras such as the cover image and communities. Both
 * job lists can be turned into comma-joined strings, and either result is null when its list is
 * null or empty. The two counts go through setters that clamp negatives to zero. Equality and
 * hashing use the same small set of fields, so two users can compare equal while their display
 * names or counts differ.
 */
package jp.co.lanvonor.fincapp.domain.model.user

import android.text.TextUtils
import co.jp.lanvonor.domain.common.IconBadgeKind
import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.common.model.FincImageUrl
import java.io.Serializable

open class User @JvmOverloads constructor(val fincUserId: Int, var lastName: String?, var firstName: String?, val imageUrl: FincImageUrl?, var allJobs: List<*>?,
                                     var isFollowing: Boolean, val kind: IconBadgeKind?, var displayName: String, val isMe: Boolean = false, var introduction: String? = "",
                                     followerCount: Int = 0,
                                     followeeCount: Int = 0, private val visibleJobs: List<*>? = null,
                                     val coverImage: ImageAggregate? = null,
                                     val userCommunities: List<*> = emptyList<Any>()) : Serializable {

    // Negative values are clamped to zero
    var followerCount: Int = followerCount
        set(followerCount) {
            field = Math.max(followerCount, 0)
        }

    // Negative values are clamped to zero
    var followeeCount: Int = followeeCount
        set(followeeCount) {
            field = Math.max(followeeCount, 0)
        }

    /**
     * Joins each element's string form with commas, so ["a", "b"] gives "a,b"; both a null list
     * and an empty list give null.
     */
    fun visibleJobsString(): String? {
        return if (visibleJobs != null && visibleJobs.isNotEmpty()) {
            TextUtils.join(",", visibleJobs)
        } else null
    }

    fun jobsString(): String? {
        // Copies the mutable property into a local so that the null check and the join work on the
        // same list.
        val allJobs = allJobs
        return if (allJobs != null && allJobs.isNotEmpty()) {
            TextUtils.join(",", allJobs)
        } else null
    }

    /**
     * Requires the exact same runtime class and compares only id, follow state, last and first
     * names, introduction, image URL and the whole job list; display name, kind, counts, isMe,
     * visible jobs and cover image are ignored.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val user = o as User
        if (fincUserId != user.fincUserId) return false
        return if (isFollowing != user.isFollowing) false else if (if (lastName != null) lastName != user.lastName else user.lastName != null) false
        else if (if (firstName != null) firstName != user.firstName else user.firstName != null) false
        else if (if (introduction != null) introduction != user.introduction else user.introduction != null) false
        else if (if (imageUrl != null) imageUrl != user.imageUrl else user.imageUrl != null) false
        else if (allJobs != null) allJobs == user.allJobs else user.allJobs == null
    }

    /**
     * Mixes the same six fields that equals checks, plus the follow flag as 1 or 0, so equal users
     * hash alike; each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = fincUserId
        result = 31 * result + if (lastName != null) lastName!!.hashCode() else 0
        result = 31 * result + if (firstName != null) firstName!!.hashCode() else 0
        result = 31 * result + if (imageUrl != null) imageUrl.hashCode() else 0
        result = 31 * result + if (allJobs != null) allJobs!!.hashCode() else 0
        result = 31 * result + if (isFollowing) 1 else 0
        result = 31 * result + if (introduction != null) introduction!!.hashCode() else 0
        return result
    }
}
