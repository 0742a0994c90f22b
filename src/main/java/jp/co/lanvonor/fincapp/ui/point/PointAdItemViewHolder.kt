/*
 * Shows one banner ad inside a RecyclerView row. The holder keeps one AdBannerView across binds
 * and loads it only the first time, then reattaches it on later binds. destroyAdLoader releases
 * it, so the next bind with a request builds and loads a new banner.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.ads.BannerAdRequest
import jp.co.lanvonor.fincapp.databinding.PointAdBinding
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.utils.setVisible

class PointAdItemViewHolder private constructor(
    private val binding: PointAdBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Survives rebinds of this holder; it is null before the first non-null request and after
     * destroyAdLoader.
     */
    private var adBannerView: AdBannerView? = null

    fun bind(request: BannerAdRequest?) {
        val parent = binding.adContainer
        // Hidden first, so a null request leaves the row empty and out of sight.
        parent.setVisible(false)

        if (request == null) {
            return
        }

        if (adBannerView != null) {
            binding.root
            // The container is emptied before addView, because a view that still has a parent
            // cannot be added again.
            parent.removeAllViews()
            // The existing banner is reused as is, so a different request passed on a later bind
            // is not loaded.
            parent.addView(adBannerView)
            parent.setVisible(true)
            return
        }

        adBannerView = AdBannerView(itemView.context).also {
            // loadBanner runs before the view is added, so loading starts at once for this
            // request.
            it.loadBanner(request)
        }
        parent.addView(adBannerView)
        parent.setVisible(true)
    }

    fun destroyAdLoader() {
        // After this, the next bind with a request creates and loads a new banner rather than
        // reattaching the old one.
        adBannerView?.destroy()
        adBannerView = null
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PointAdItemViewHolder {
            val binding = PointAdBinding.inflate(
                inflater,
                parent,
                false
            )
            return PointAdItemViewHolder(binding)
        }
    }
}
