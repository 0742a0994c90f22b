/*
 * Records a banner impression as an action log with category "view", name "banner", four banner
 * parameters, and a timestamp taken when the object is built.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

/**
 * 表示
 */
@Suppress("DEPRECATION")
internal class BannerDisplayLog(
    positionName: String,
    bannerId:Int,
    campaignName:String,
    displayIndex:Int
) : FincAppActionLog(
    "view",
    "banner",
    createViewLogParams(positionName, bannerId, campaignName, displayIndex),
    DateTime()
) {

    companion object {
        /**
         * This builds the same four keys as the click log, in the same order. The ids become
         * decimal strings: for example, bannerId 7 gives banner_id=7.
         */
        private fun createViewLogParams(positionName: String,
                                        bannerId: Int,
                                        campaignName: String,
                                        displayIndex: Int): LogParams {
            return mutableMapOf(
                "position_name" to positionName,
                "banner_id" to bannerId.toString(),
                "campaign_name" to campaignName,
                "display_index" to displayIndex.toString()
            )
        }

    }
}
