/*
 * Binds a trial content cell: a thumbnail with an optional play icon, the contributor's icon and
 * name, an optional title, and view and comment counts formatted by FincNumberUtils. Views are
 * found lazily by id on first use and reused afterwards. The optional views are nullable, but the
 * two image views are dereferenced with !!. Clicks go to a listener set through
 * setOnItemClickListener and are dropped while it is null.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryCellComponent
import coil.size.Scale
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.FincNumberUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TryComponentContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    DataBindingInterface<TryCellComponent> {

    private var onItemClickListener: TryComponentsAdapter.OnItemClickListener? = null

    private val imageView: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.thumbnail_image) }
    private val playButtonView: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.play_icon) }
    private val contentView: TextView? by lazy { itemView.findViewById<TextView>(R.id.content_title) }
    private val viewCountView: TextView by lazy { itemView.findViewById<TextView>(R.id.view_count) }
    private val commentsCountView: TextView by lazy { itemView.findViewById<TextView>(R.id.comments_count) }
    private val contributorNameView: TextView? by lazy { itemView.findViewById<TextView>(R.id.contributor_name) }
    private val tryContributorView: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.try_contributor_icon) }

    override fun bind(item: TryCellComponent) {
        // The click reports adapterPosition at click time rather than at bind time, and always
        // passes false as the third argument.
        itemView.setOnClickListener {
            onItemClickListener?.onComponentClicked(item, adapterPosition, false)
        }
        val data = item.data
        playButtonView?.setVisible(data.isMovie)

        // The small thumbnail is preferred, and the full URL is used only when the small one is
        // null or empty. For example, a small URL of "" with a full URL set gives the full URL. If
        // the chosen URL is null, loadImage receives a null uri.
        val imageUrl = if (!data.mediaInterface.thumbnailSmallUrl.isNullOrEmpty())
            data.mediaInterface.thumbnailSmallUrl else data.mediaInterface.thumbnailUrl
        imageView!!.loadImage(
            uri = imageUrl?.let { Uri.parse(it) },
            placeholderResId = R.drawable.placeholder_1_1,
            errorResId = R.drawable.placeholder_1_1,
            scaleType = Scale.FILL,
            size = Resize(
                R.dimen.new_content_item_image,
                R.dimen.new_content_item_image
            ),
            listener = object : CoilImageLoadListener {
                override fun onSuccess() {
                }

                override fun onError() {
                }
            }
        )

        val userIconUrl = data.userIconUrl
        val iconUri = userIconUrl?.let { Uri.parse(it) }
        tryContributorView!!.loadImage(
            uri = iconUri,
            placeholderResId = R.drawable.ic_profile_default,
            errorResId = R.drawable.ic_profile_default,
            scaleType = Scale.FILL,
            size = Resize(
                R.dimen.icon_size_m,
                R.dimen.icon_size_m
            )
        )

        contributorNameView?.text = data.userName
        contentView?.text = data.title
        // The title view is hidden whenever the title is null or empty.
        contentView?.setVisible(!data.title.isNullOrEmpty())

        viewCountView.text = getViewCountString(data.tryPageViewCount)
        commentsCountView.text = getViewCountString(data.tryCommentsCount)
    }

    /**
     * Shared by the view and comment counters, so both use the same large-number format.
     */
    private fun getViewCountString(length: Int): String {
        return FincNumberUtils.formatLargeNumber(length)
    }

    fun setOnItemClickListener(onItemClickListener: TryComponentsAdapter.OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryComponentContentViewHolder {
            val view =
                inflater.inflate(R.layout.list_item_try_content_new, parent, false)
            return TryComponentContentViewHolder(view)
        }
    }
}
