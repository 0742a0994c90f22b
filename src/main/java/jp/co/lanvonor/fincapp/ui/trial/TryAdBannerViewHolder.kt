/*
 * Shows a banner ad inside a list row and keeps one AdBannerView per holder across rebinds. bind
 * hides the row first and shows it again only once a banner is attached. When the item has no ad
 * request, bind destroys and drops the kept banner. destroyAdLoader lets the owner release the
 * banner explicitly.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryDetailAdBannerComponent
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailAdBannerBinding
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.utils.setVisible

class TryAdBannerViewHolder(
    private val binding: ListItemTryDetailAdBannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private var adBannerView: AdBannerView? = null

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ) = TryAdBannerViewHolder(
            ListItemTryDetailAdBannerBinding.inflate(inflater, parent, false),
        )
    }

    fun bind(item: TryDetailAdBannerComponent) {
        binding.root.setVisible(false)
        val bannerAdRequest = item.data.bannerAdRequest ?: run {
            // 広告リクエストが無い場合は保持しているバナーの参照を外す
            adBannerView?.destroy()
            binding.root.removeAllViews()
            adBannerView = null
            return
        }
        // An existing banner is reattached without calling loadBanner again, so a request only
        // takes effect when the banner is first created.
        adBannerView?.let {
            // 保持しているバナーを付け直す
            binding.root.removeAllViews()
            binding.root.addView(it)
            binding.root.setVisible(true)
        } ?: run {
            // The first bind that has a request creates the banner, loads it and stores it for
            // later rebinds.
            adBannerView = AdBannerView(itemView.context)
                .apply {
                    loadBanner(bannerAdRequest)
                }
                .also {
                    // Clears any child left from an earlier bind before adding the banner.
                    binding.root.removeAllViews()
                    binding.root.addView(it)
                    binding.root.setVisible(true)
                }
        }
    }

    /**
     * 保持している広告バナーを破棄する
     */
    fun destroyAdLoader() {
        adBannerView?.destroy()
        adBannerView = null
    }
}
