/*
 * Binds an author card in a list: the profile image, name, job names, introduction text and follow
 * state, all taken from the component's author. Taps on the follow button and on the whole card go
 * to an optional listener. Both listeners are set again on every bind, so they refer to the item
 * currently shown.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryAuthorComponent
import coil.size.Scale
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailContributorBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TryAuthorViewHolder(
    private val binding: ListItemTryDetailContributorBinding,
    private val clickListener: OnAuthorClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val authorImage = binding.contributorIcon
    private val followButton = binding.followButton
    private val nameText = binding.name
    private val jobsText = binding.jobs
    private val introductionText = binding.introduction

    interface OnAuthorClickListener {
        fun onFollowClick(isFollowed: Boolean, item: TryAuthorComponent)
        fun onAuthorClick(userId: Int)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            clickListener: OnAuthorClickListener?
        ) = TryAuthorViewHolder(
            ListItemTryDetailContributorBinding.inflate(inflater, parent, false),
            clickListener
        )
    }

    fun bind(item: TryAuthorComponent) {
        val context = binding.root.context
        with(item.data.author) {
            authorImage.loadImage(
                Uri.parse(image.url),
                R.drawable.ic_profile_default,
                R.drawable.ic_profile_default,
                scaleType = Scale.FILL
            )
            nameText.text = displayName
            // The introduction view is shown on every bind, whatever state a recycled row was left
            // in.
            introductionText.setVisible(true)
            // An empty introduction falls back to the try_content_no_profile string instead of
            // showing blank text.
            introductionText.text = if (introduction.isNotEmpty()) introduction else context.getString(R.string.try_content_no_profile)
            followButton.isSelected = isFollowedByMe
            // A null jobs list leaves the text null; for example, jobs named A and B show "A, B".
            jobsText.text = jobs?.joinToString(", ") { it.name }

            followButton.setOnClickListener {
                // The inverse of the current selection is sent as the requested follow state. The
                // button is not toggled here, so its look changes only when it is bound again.
                clickListener?.onFollowClick(!followButton.isSelected, item)
            }
            // A tap anywhere on the row reports the author's fincUserId.
            binding.root.setOnClickListener { clickListener?.onAuthorClick(fincUserId) }
        }
    }
}
