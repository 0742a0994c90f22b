/*
 * Binds the profile row of the My Space list. A failed load shows an error layout with a reload
 * button, while a loaded profile fills the avatar, name and follow counts. Taps go to the
 * MySpaceProfileListener given at creation, with the user's id for the follower and following
 * counts. create inflates the row, and bind is then called with each new profile state.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.users.domainobject.FincUserId

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.fincapp.R
import jp.wasabeef.blurry.Blurry

class MySpaceProfileViewHolder(
    private val view: View,
    private val listener: MySpaceProfileListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Each of these views is looked up with findViewById on every access rather than cached.
     */
    private val errorLayout: View get() = view.findViewById(R.id.error_layout)

    private val backgroundImage: ImageView get() = view.findViewById(R.id.background_image)

    private val avatar: CircleImageView get() = view.findViewById(R.id.avatar)

    private val displayName: TextView get() = view.findViewById(R.id.display_name)

    private val followerCountParent: View
        get() = view.findViewById(R.id.follower_info_parent)
    private val followerCount: TextView get() = view.findViewById(R.id.follower_info_num)

    private val followingCountParent: View
        get() = view.findViewById(R.id.following_info_parent)
    private val followingCount: TextView
        get() = view.findViewById(R.id.following_info_num)

    private val editButton: View get() = view.findViewById(R.id.edit_button)

    private val reloadButton: View get() = view.findViewById(R.id.reload_button)

    /**
     * bind only sets what the state needs, so views it skips keep what an earlier bind put there.
     */
    fun bind(data: MySpaceProfileViewObject) {
        // On failure only the error layout and reload listener change, and the profile views stay
        // as they were.
        if (data.isFailure) {
            errorLayout.isVisible = true
            reloadButton.setOnClickListener { listener.onReloadClick() }
            return
        }

        errorLayout.isVisible = false

        // When the profile is null, as in the in-progress state, this returns with the error
        // layout hidden and nothing else updated; below this line userProfile is non-null.
        data.userProfile ?: return

        avatar.loadCircleImage(
            imageUrl = data.iconUrl,
            placeholderResId = R.drawable.ic_profile_40dp,
            listener = object : CoilImageLoadListener {
                override fun onSuccess() {
                    // Once the avatar image loads, a blurred capture of the avatar view is drawn
                    // into the background image; on error the background is left untouched.
                    Blurry.with(avatar.context)
                        .sampling(2)
                        .async()
                        .animate()
                        .capture(avatar)
                        .into(backgroundImage)
                }

                override fun onError() {
                    // do nothing
                }
            },
            scaleType = Scale.FILL
        )
        displayName.text = data.userProfile.userPublic.displayName
        followerCount.text = data.userProfile.userPublic.followersCount.toString()
        followingCount.text = data.userProfile.userPublic.followeesCount.toString()
        editButton.setOnClickListener { listener.onEditClick() }
        // Each bind replaces these listeners, so a tap reports the id from the latest bound
        // profile.
        followerCountParent.setOnClickListener {
            listener.onFollowerClicked(data.userProfile.userPublic.fincUserId)
        }
        followingCountParent.setOnClickListener {
            listener.onFollowingClicked(data.userProfile.userPublic.fincUserId)
        }
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MySpaceProfileListener
        ): MySpaceProfileViewHolder {
            val view = inflater.inflate(R.layout.list_item_my_space_profile, parent, false)
            return MySpaceProfileViewHolder(view, listener)
        }
    }

    interface MySpaceProfileListener {
        fun onEditClick()
        fun onFollowerClicked(fincUserId: FincUserId)
        fun onFollowingClicked(fincUserId: FincUserId)
        fun onReloadClick()
    }

}
