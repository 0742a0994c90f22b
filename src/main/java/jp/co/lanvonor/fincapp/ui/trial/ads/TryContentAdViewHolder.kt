/*
 * Binds a TryContentAdSet's native ad into a card. The init block registers the media,
 * call-to-action and title views with the NativeAdView. bind caps the title width, hands the ad to
 * the NativeAdView, then sets the advertiser, headline and call-to-action text.
 */
package jp.co.lanvonor.fincapp.ui.trial.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryContentAdSet
import jp.co.lanvonor.fincapp.databinding.ListItemTryAdBinding
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

class TryContentAdViewHolder private constructor(
    private val binding: ListItemTryAdBinding
) : RecyclerView.ViewHolder(binding.root) {

  init {
    with(binding.adView) {
      setMediaView(binding.topImage)
      setCallToActionView(binding.callToActionButton)
      setBodyView(binding.title)
    }
  }

  fun bind(contentAdSet: TryContentAdSet) {
    val contentAd = contentAdSet.tryContentAd

    // タイトルの最大幅を設定する
    val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    val displayMetrics = DisplayUtils.getDisplayMetrics(itemView.context)
    // A freshly built LayoutParams has a zero left margin, so this is half the screen width, e.g.
    // 1080px gives 540.
    val columnWidth = (displayMetrics.widthPixels - layoutParams.leftMargin * 3) / 2
    binding.title.maxWidth = columnWidth

    // The width cap above applies even with no ad. In that case the remaining views keep their
    // earlier content.
    contentAd ?: return

    binding.adView.setNativeAd(contentAd.ad)

    val adData = contentAd.ad
    // A null or blank advertiser shows the ad_label string instead.
    binding.sponsoredLabel.text =
      if (adData.advertiser.isNullOrBlank())
        binding.root.context.getString(R.string.ad_label)
      else
        adData.advertiser
    binding.title.text = adData.headline
    binding.callToActionButton.text = adData.callToAction.toString()
  }

  companion object {

    /**
     * The constructor is private, so this is the only way to build the holder. It inflates
     * unattached because RecyclerView attaches item views itself.
     */
    fun create(
      inflater: LayoutInflater,
      parent: ViewGroup
    ): TryContentAdViewHolder = TryContentAdViewHolder(
        ListItemTryAdBinding.inflate(
            inflater, parent, false
        )
    )
  }
}
