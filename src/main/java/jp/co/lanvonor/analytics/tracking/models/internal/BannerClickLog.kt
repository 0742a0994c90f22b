/*
 * Records a banner click as an action log with category "click", name "banner", four banner
 * parameters, and a timestamp taken when the object is built.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

/**
 * Click for Banner
 */
@Suppress("DEPRECATION")
internal class BannerClickLog(
    positionName: String,
    bannerId:Int,
    campaignName:String,
    displayIndex:Int
) : FincAppActionLog(
    "click",
    "banner",
    createViewLogParams(positionName, bannerId, campaignName, displayIndex),
    DateTime()
) {

    companion object {
        /**
         * For position "top", id 12, campaign "spring" and index 0, the params column reads
         * position_name=top&banner_id=12&campaign_name=spring&display_index=0. The map is mutable,
         * so appendExtra can add keys later.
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
