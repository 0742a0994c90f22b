/*
 * Binds a list row of like, try and share buttons and turns their taps into calls on an optional
 * listener. Click handlers are attached once, when the holder is built, and bind only updates
 * visibility and state from the component data, so a recycled holder keeps its handlers. Like and
 * try taps pass the fixed location "top". Share taps pass SnsSharedData created for
 * SnsShareKind.UNKNOWN.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.common.SnsShareKind
import co.jp.lanvonor.domain.newtrial.TryActionButton
import co.jp.lanvonor.domain.newtrial.TryActionButtonsComponent
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailActionButtonsBinding
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.lanvonor.fincapp.utils.setVisible

class TryActionButtonsViewHolder(
    binding: ListItemTryDetailActionButtonsBinding,
    private val tryActionButtonsClickListener: TryActionButtonsClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val likeButton = binding.likeButton.apply {
        // The like button reports its selected state through its change callback, and that value
        // is forwarded as isLiked.
        setOnChangeClickListener { isSelected ->
            tryActionButtonsClickListener?.onLikeButtonClick(isSelected, "top")
        }
    }
    private val tryButton = binding.triedButton.apply {
        setOnClickListener {
            tryActionButtonsClickListener?.onTryButtonClick("top")
        }
    }
    private val shareButton = binding.snsShareButton.apply {
        setOnClickListener {
            tryActionButtonsClickListener?.onShareButtonClick(
                SnsSharedData.Builder.create(SnsShareKind.UNKNOWN)
            )
        }
    }

    interface TryActionButtonsClickListener {
        fun onLikeButtonClick(isLiked: Boolean, location: String)
        fun onTryButtonClick(location: String)
        fun onShareButtonClick(data: SnsSharedData)
    }

    companion object {

        /**
         * The binding is inflated with parent so it gets layout params, but it is not attached, as
         * RecyclerView attaches it itself.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            tryActionButtonsClickListener: TryActionButtonsClickListener?
        ) = TryActionButtonsViewHolder(
            ListItemTryDetailActionButtonsBinding.inflate(inflater, parent, false),
            tryActionButtonsClickListener
        )
    }

    fun bind(item: TryActionButtonsComponent) {
        val data = item.data
        likeButton.setVisible(data.buttons.contains(TryActionButton.LIKE))
        tryButton.setVisible(data.buttons.contains(TryActionButton.TRY))
        // Share shows only when the component lists SHARE and isJapan() is true, so outside that
        // condition it stays hidden even when requested.
        shareButton.setVisible(data.buttons.contains(TryActionButton.SHARE) && isJapan())
        likeButton.isSelected = data.tryDetailInfo.isLikedByMe
        // animate = false so that binding a recycled row sets the count directly rather than
        // animating toward it.
        tryButton.setTriedCount(data.tryDetailInfo.myTryDonesCount, animate = false)
    }
}
