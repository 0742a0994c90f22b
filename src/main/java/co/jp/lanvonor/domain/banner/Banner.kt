package co.jp.lanvonor.domain.banner

import android.net.Uri
import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.v4.FincBanners
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest

import java.io.Serializable

/**
 * A campaign banner; type picks which size of its image is shown.
 */
data class Banner(
    val id: Int,
    val campaignName: String?,
    val image: FincBanners.FincBannerImage,
    val url: String,
    val type: BannerType
) : Serializable {

    /** The image of the banner's size; a missing size falls back to the original. */
    val imageUrl: FincImageUrl
        get() = when (type) {
            BannerType.ORIGINAL -> image.originalImage
            BannerType.MEDIUM -> image.mediumImage ?: image.originalImage
            BannerType.SMALL -> image.smallImage ?: image.originalImage
        }

    /** Subscription store links open the store; any other link opens as it is. */
    val actionType: ActionType
        get() = if (SubscriptionStoreRequest.isSubscriptionStore(Uri.parse(url))) SubscriptionStore(url) else OpenUrl(url)
}
