/*
 * Shows banner images as pages of an auto-scrolling pager. For each banner, instantiateItem
 * inflates a holder, starts loading the image from the banner's URL, and optionally forces a fixed
 * size on it. It then returns the image view as the page. A finished load reports the page
 * position and the current time through onBannerImageLoaded, and a failed load is recorded as a
 * non-fatal exception in Crashlytics.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.jp.lanvonor.domain.banner.Banner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class BannerPagerAdapter(
    override val items: List<Banner>,
    private val imageHeight: Int? = null,
    private val imageWidth: Int? = null,
    private val onBannerImageLoaded: (id: Int, date: Date) -> Unit,
    override val onItemClicked: (items: Banner, position: Int) -> Unit
) : AutoScrollPagerAdapter<Banner>() {

  /**
   * Wraps one inflated page view together with the position and callback it was created with, so
   * the load listener can report which page finished.
   */
  class BannerImageViewHolder private constructor(
      private val itemView: View,
      private val position: Int,
      private val onBannerImageLoaded: (Int, Date) -> Unit
  ) {
    fun bind(bannerItem: BannerItem) {
      bannerImage.loadImage(
          Uri.parse(bannerItem.bannerUrl),
          listener = object : CoilImageLoadListener {
            override fun onSuccess() {
              // The value passed as the first argument is the page position captured at creation,
              // not a field of the banner.
              onBannerImageLoaded.invoke(position, Date())
            }

            override fun onError() {
              FirebaseCrashlytics.getInstance()
                  .recordException(Exception("Failure loading banner image."))
            }
          }
      )
    }

    /**
     * Looked up by id on every read rather than cached.
     */
    val bannerImage: ImageView
      get() = itemView.findViewById(R.id.banner_image)

    companion object {
      fun create(
          container: ViewGroup,
          position: Int,
          onBannerImageLoaded: (Int, Date) -> Unit
      ): BannerImageViewHolder {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.view_banner_image, container, false)

        return BannerImageViewHolder(view, position, onBannerImageLoaded)
      }
    }
  }

  override fun instantiateItem(
      parent: ViewGroup,
      item: Banner,
      position: Int
  ): View {
    val view = BannerImageViewHolder.create(parent, position, onBannerImageLoaded)
    view.bind(BannerItem(item.imageUrl.url, imageHeight, imageWidth))
    val imageView = view.bannerImage
    // The size is forced only when both dimensions are given; if either is null, the image keeps
    // the layout parameters from the inflated layout.
    if (imageHeight != null && imageWidth != null) {
      imageView.layoutParams.height = imageHeight
      imageView.layoutParams.width = imageWidth
    }
    // The page handed to the pager is the banner ImageView found by id.
    return imageView
  }
}
