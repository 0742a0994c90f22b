/*
 * Supplies the pages of an auto-scrolling campaign carousel from a fixed list of TryCarouselItem.
 * For each page, instantiateItem builds a small holder that inflates the item layout without
 * attaching it, binds the title and image, and returns the root view. The holder tells the
 * optional TryCarouselInterface when a page is bound and when its image loads, stamping each event
 * with the current Date. It records image load failures in Crashlytics. Item clicks are supplied
 * through the overridden onItemClicked.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.jp.lanvonor.domain.newtrial.TryCarouselItem
import coil.size.Scale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import jp.co.lanvonor.fincapp.databinding.ViewTryCarouselItemBinding
import jp.co.lanvonor.fincapp.ui.common.AutoScrollPagerAdapter
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class TryCampaignCarouselPagerAdapter(
    private val tryCarouselItems: List<TryCarouselItem>,
    private val tryCarouselInterface: TryCarouselInterface?,
    override val onItemClicked: (item: TryCarouselItem, position: Int) -> Unit
) : AutoScrollPagerAdapter<TryCarouselItem>() {

    override fun instantiateItem(container: ViewGroup, item: TryCarouselItem, position: Int): View {
        // The adapter does not store the holder; only its root view is returned to the pager.
        val binding = TryCampaignCarouselViewHolder.create(container, position, tryCarouselInterface)
        binding.bind(item)

        return binding.binding.root
    }

    override val items: List<TryCarouselItem> get() = tryCarouselItems

    class TryCampaignCarouselViewHolder private constructor(
        val binding: ViewTryCarouselItemBinding,
        private val position: Int,
        private val tryCarouselInterface: TryCarouselInterface?,
    ) {
        private val image = binding.image
        private val title = binding.title

        fun bind(item: TryCarouselItem) {
            title.text = item.title
            // The gray background color shows until the image arrives.
            image.loadImage(
                uri = Uri.parse(item.imageUrl),
                placeholderResId = R.color.gray_background,
                scaleType = Scale.FILL,
                listener = object : CoilImageLoadListener {
                    override fun onSuccess() {
                        // position is the page index captured when the holder was created, not a
                        // position looked up at load time.
                        tryCarouselInterface?.onTryCarouselImageLoaded(position, Date())
                    }

                    override fun onError() {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Failure loading carousel image."))
                    }
                }
            )
            // Sent on every bind right after the image load starts, regardless of whether the
            // image later succeeds or fails.
            tryCarouselInterface?.onTryCarouselItemDisplayed(item, position, Date())
        }

        companion object {
            fun create(container: ViewGroup, position: Int, tci: TryCarouselInterface?): TryCampaignCarouselViewHolder {
                val inflater = LayoutInflater.from(container.context)
                // container supplies layout params, and the view is not attached here because
                // instantiateItem returns it.
                val binding = ViewTryCarouselItemBinding.inflate(inflater, container, false)
                return TryCampaignCarouselViewHolder(binding, position, tci)
            }
        }
    }
}
