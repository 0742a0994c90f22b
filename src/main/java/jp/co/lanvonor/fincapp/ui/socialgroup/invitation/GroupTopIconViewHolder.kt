/*
 * Shows one group image on the group top screen, loaded from a URL and scaled to fill the view,
 * with an optional official ribbon on top. Data comes from a GroupTopIconViewModel, and the create
 * method inflates the image layout without attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopIconViewModel
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class GroupTopIconViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    val iconView: ImageView by lazy { rootView.findViewById(R.id.icon) }
    private val ribbonView: View by lazy { rootView.findViewById(R.id.official_ribbon) }

    fun bind(item: GroupTopIconViewModel) {
        iconView.run {
            val url = item.url
            // The URL string is parsed into a Uri and loaded with Scale.FILL, so the image covers
            // the whole view.
            loadImage(Uri.parse(url), scaleType = Scale.FILL)
        }
        // Set on every bind so that a recycled holder does not keep the ribbon state of its last
        // item.
        ribbonView.setVisible(item.isRibboned)
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): GroupTopIconViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_group_top_image, parent, false
            )
            return GroupTopIconViewHolder(rootView)
        }
    }
}
