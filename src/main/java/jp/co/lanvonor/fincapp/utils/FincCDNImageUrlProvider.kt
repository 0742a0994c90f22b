/*
 * Builds CDN image URLs from a host chosen by build mode and the current locale path.
 */
package jp.co.lanvonor.fincapp.utils

import jp.co.lanvonor.fincapp.BuildConfig
import java.util.Random

object FincCDNImageUrlProvider {
  private val CDN_URL =
      if (!BuildConfig.IS_DEBUG_MODE) "https://assets.cdn.example/"
      else "https://assets-stg.cdn.example/"

  private fun imageRoot() =
      "${CDN_URL}images/${FincLocaleUtil.currentLocale}/"

  fun getGroupListEmptyImage() = imageRoot() + "social_group/social_group_list_creating_android.png"
  /**
   * nextInt(7) + 1 picks 1 to 7, so the pattern yields img_group_01 through img_group_07.
   */
  fun getGroupCreationPlaceholderImage() = (imageRoot() + "social_group/default_images/img_group_0%d.jpeg").format(Random().nextInt(7) + 1)
}
