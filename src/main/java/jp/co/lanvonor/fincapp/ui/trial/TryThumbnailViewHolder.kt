/*
 * Fills a content thumbnail card with image, play icon, tags, title, view count and author from
 * the component's data. bind expects that data to be a TryPartialContentCell and casts it
 * directly. The thumbnail load is queued with post, so it runs after bind has returned, while the
 * text and icon fields are set at once. create inflates the binding and wraps it in a new holder.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryDetailThumbnailComponent
import co.jp.lanvonor.domain.trial.TryPartialContentCell

import coil.size.Scale

import jp.co.lanvonor.fincapp.databinding.ViewTryDetailThumbnailBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.FincNumberUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TryThumbnailViewHolder(
        binging: ViewTryDetailThumbnailBinding,
) : RecyclerView.ViewHolder(binging.root) {

    private val image = binging.thumbnailImage
    private val tagsTextView = binging.tags
    private val viewCountTextView = binging.viewCount
    private val titleTextView = binging.title
    private val playIcon = binging.playIcon
    private val userIconView = binging.userIcon
    private val userNameView = binging.userName

    fun bind(item: TryDetailThumbnailComponent) {
        // An unchecked cast: data of any other type throws ClassCastException here.
        val data = item.data as TryPartialContentCell
        // post defers the load to a later pass of the UI thread's message queue, after the current
        // bind finishes.
        image.post {
            image.loadImage(
                    uri = data.mediaInterface.thumbnailUrl?.toUri(),
                    scaleType = Scale.FILL,
                    size = Resize(data.mediaInterface.width, data.mediaInterface.height)
            )
        }
        playIcon.setVisible(data.isMovie)
        tagsTextView.setVisible(data.hasTags())
        tagsTextView.text = data.hashTagsToString()
        titleTextView.text = data.title
        // Exactly 1 uses its own string; 0 and every other count are formatted and followed by the
        // view-count label.
        viewCountTextView.text = when {
            data.tryPageViewCount == 1 -> {
                itemView.resources.getString(R.string.try_new_view_count_one)
            }
            else -> {
                "${FincNumberUtils.formatLargeNumber(data.tryPageViewCount)} ${itemView.resources.getString(R.string.view_count)}"
            }
        }
        // The same profile icon is used as both placeholder and error image.
        userIconView.loadImage(
                uri = data.userIconUrl?.toUri(),
                errorResId = R.drawable.ic_profile_40dp,
                placeholderResId = R.drawable.ic_profile_40dp,
                scaleType = Scale.FILL,
        )
        userNameView.text = data.userName
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryThumbnailViewHolder {
            val binding = ViewTryDetailThumbnailBinding.inflate(inflater, parent, false)
            return TryThumbnailViewHolder(binding)
        }
    }
}
