/*
 * Shows one in-feed native ad in a Try list row, or collapses the row when there is no ad. The
 * init block registers the media, call-to-action and body views with the NativeAdView once per
 * holder. bind then sets the row height, hands the ad to the NativeAdView, and fills the
 * advertiser, headline and call-to-action text. The first ad image is fetched through Coil with a
 * corner transformation and delivered only to a custom target, which blurs it into the background
 * image. The pending request is kept in a field so the next bind can cancel it before starting its
 * own.
 */
package jp.co.lanvonor.fincapp.ui.trial.ads

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryAdvertisingInfeedComponent
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.gms.ads.nativead.NativeAdView
import jp.co.lanvonor.fincapp.databinding.ListItemTryContentNewAdBinding
import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CustomCornersTransformation
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import jp.wasabeef.blurry.Blurry
import kotlin.math.roundToInt

class NewTryContentAdViewHolder constructor(
  private val binding: ListItemTryContentNewAdBinding
) : RecyclerView.ViewHolder(binding.root) {

  private val backgroundImage: ImageView
    get() = binding.backgroundImage

  private val callToAction: TextView
    get() = binding.callToActionButton

  private val body: TextView
    get() = binding.content

  private val sponsoredLabel: TextView
    get() = binding.sponsoredLabel

  private val adLogo: ImageView
    get() = binding.adLogo

  private val adView: NativeAdView
    get() = binding.adView

  /**
   * Handle for this holder's in-flight content image request. It is disposed at the start of the
   * next bind that has an ad, so an earlier slow load cannot blur its image into a recycled row.
   */
  private var contentImageRequest: Disposable? = null

  /**
   * Card radius minus card padding, rounded to whole pixels, e.g. 12.0px and 4.0px give 8. It is
   * recomputed from resources on every read.
   */
  private val imageCornerRadius: Int
    get() = (itemView.context.resources.getDimension(CONTENT_CARD_RADIUS_DIMENT_ID) - itemView.context.resources.getDimension(
      CONTENT_CARD_PADDING_DIMENT_ID
    )).roundToInt()

  /**
   * The asset views are registered once here, ahead of any setNativeAd call in bind, so the ad SDK
   * knows which view shows which asset.
   */
  init {
    with(adView) {
      // コンテンツ画像
      setMediaView(binding.foregroundImage)

      // CallToAction
      setCallToActionView(binding.callToActionButton)

      // Body
      setBodyView(binding.content)
    }
  }

  fun bind(tryAdInFeedComponent: TryAdvertisingInfeedComponent?) {
    val contentAd = tryAdInFeedComponent?.data?.tryContentAd
    // Assigning the params back, rather than only mutating them, makes the view request a new
    // layout, so a recycled row that was collapsed expands again.
    itemView.layoutParams = itemView.layoutParams.apply {
      // Adの読み込みに成功していなければ高さを0、成功していれば再度高さを自動に復元する
      height = if (contentAd == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Nothing below runs for a null ad, so a hidden row keeps whatever text and images an earlier
    // bind left in it.
    contentAd ?: return
    contentImageRequest?.dispose()
    contentImageRequest = null
    adView.setNativeAd(contentAd.ad)
    with(contentAd.ad) {
      // Image
      if (images.isNotEmpty()) {
        // Only the first image is used, and a null URI skips the load entirely.
        images[0].uri?.let { url ->
          loadContentImages(url, imageCornerRadius)
        }
      }

      // Logo
      if (icon != null) {
        // icon is read again because a Java getter cannot be smart-cast. A non-null icon with a
        // null URI leaves the logo's visibility as it was.
        icon?.uri?.let { url ->
          adLogo.setVisible(true)
          loadAdLogo(url)
        }
      } else {
        adLogo.setVisible(false)
      }

      // Sponsored
      sponsoredLabel.text = advertiser
      // タイトル
      this@NewTryContentAdViewHolder.body.text = headline
      // CallToActionButton
      this@NewTryContentAdViewHolder.callToAction.text = callToAction
    }
  }

  /**
   * The target's onStart and onError are empty, so only a successful load changes anything on
   * screen, and it changes only the blurred background.
   */
  private fun loadContentImages(imageUri: Uri, cornerRadius: Int) {
    // プレースホルダーとエラー時の画像
    @Suppress("NAME_SHADOWING") val context = itemView.context

    val loadRequest = ImageRequest.Builder(context)
        .data(imageUri)
        .placeholder(CONTENT_PLACEHOLDER_IMAGE_RES_ID)
        .error(CONTENT_PLACEHOLDER_IMAGE_RES_ID)
        .transformations(
            CustomCornersTransformation(
                cornerRadius,
                true,
                false,
                "CustomCornersTransformation(radius=$cornerRadius)"
            )
        )

        // 読み込みいた画像でBlur処理を行う
        .target(object : Target {
          override fun onStart(placeholder: Drawable?) {}

          override fun onError(error: Drawable?) {}

          // Runs once per successful load, on the already corner-transformed drawable, blurring it
          // with radius 10 and sampling 1 (no downscaling) into backgroundImage.
          override fun onSuccess(result: Drawable) {
            val bitmap = result.toBitmap()

            Blurry.with(itemView.context)
                .radius(10)
                .sampling(1)
                .from(bitmap)
                .into(backgroundImage)
          }
        })
        .build()

    // enqueue returns at once, and the Disposable is stored so a later bind can cancel this load.
    contentImageRequest = CoilFactory.getImageLoader(context).enqueue(loadRequest)
  }

  /**
   * Delegates to the shared loadImage extension, using the same square drawable for placeholder
   * and error.
   */
  private fun loadAdLogo(imageUri: Uri) = adLogo.loadImage(imageUri,
      LOGO_IMAGE_PLACEHOLDER_IMAGE_RES_ID, LOGO_IMAGE_ERROR_IMAGE_RES_ID
  )

  companion object {

    private const val LOGO_IMAGE_PLACEHOLDER_IMAGE_RES_ID = R.drawable.placeholder_1_1
    private const val LOGO_IMAGE_ERROR_IMAGE_RES_ID = R.drawable.placeholder_1_1
    private const val CONTENT_PLACEHOLDER_IMAGE_RES_ID = R.drawable.placeholder_1_1

    private const val CONTENT_CARD_RADIUS_DIMENT_ID = R.dimen.partial_try_content_card_radius
    private const val CONTENT_CARD_PADDING_DIMENT_ID = R.dimen.partial_try_content_card_padding

    // Inflates without attaching to parent, because RecyclerView attaches item views itself.
    fun create(
      inflater: LayoutInflater,
      parent: ViewGroup
    ): NewTryContentAdViewHolder = NewTryContentAdViewHolder(
        ListItemTryContentNewAdBinding.inflate(
            inflater, parent, false
        )
    )
  }
}
