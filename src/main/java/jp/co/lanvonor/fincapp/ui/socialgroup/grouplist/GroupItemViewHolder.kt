/*
 * Binds one social group row in a list, showing its icon, its name, its member count and an
 * official ribbon. The icon is requested at a fixed 96 dp square and falls back to a placeholder
 * drawable.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouplist

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class GroupItemViewHolder private constructor(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    /**
     * These getters call findViewById on every access instead of caching the result.
     */
    private val iconUrlView: ImageView get() = itemView.findViewById(R.id.icon)
    private val nameView: TextView get() = itemView.findViewById(R.id.name)
    private val memberCountView: TextView get() = itemView.findViewById(R.id.member_count)
    private val ribbonView: View get() = itemView.findViewById(R.id.official_ribbon)

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): GroupItemViewHolder {
            val rootView = inflater.inflate(R.layout.view_social_group_list_item, parent, false)
            return GroupItemViewHolder(rootView)
        }
    }

    fun bind(item: SocialGroup) {
        val context = itemView.context
        val density = DisplayUtils.getDisplayMetrics(context).density
        // Converts 96 dp to pixels; for example, a density of 2.0 gives 192, which is requested as
        // a square Resize.
        val size = (96 * density).toInt()

        val settingData = item.settingData
        // With a null iconUrl no load starts and the ImageView shows the placeholder.
        if (settingData.iconUrl == null) {
            iconUrlView.setImageResource(R.drawable.user_placeholder)
        }
        // The same placeholder also covers loading and error states once a URL is present.
        settingData.iconUrl?.let { iconUrl ->
            iconUrlView.loadImage(
                Uri.parse(iconUrl),
                placeholderResId = R.drawable.user_placeholder,
                errorResId = R.drawable.user_placeholder,
                size = Resize(size, size)
            )
        }
        // The ribbon is shown only for AUTOMATIC groups and hidden for every other type, so a
        // recycled row does not keep a stale ribbon.
        ribbonView.setVisible(item.groupType == SocialGroup.GroupType.AUTOMATIC)
        nameView.text = settingData.name
        // userCount is formatted into the member_count string resource.
        memberCountView.text = itemView.resources.getString(R.string.member_count, item.userCount)
    }
}
