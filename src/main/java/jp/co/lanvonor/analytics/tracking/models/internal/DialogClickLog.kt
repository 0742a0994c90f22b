/*
 * An ActionLog for a dialog click. A null user id or null screen name becomes empty, and the
 * screen name fills the display-name column. The init block packs the dialog name, action and
 * optional product id into one content_name extra, and also adds finc_user_id.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import java.util.Date
import java.util.TimeZone

internal class DialogClickLog(
    userId: String?,
    screenName: String?,
    displayAt: Date,
    clickedAt: Date,
    displayName: String?,
    actionType: String,
    productId: String?,
    timeZone: TimeZone,
    fincUserId: Int
): ActionLog(
    userId = userId ?: "",
    displayName = screenName ?: "",
    displayedAt = displayAt,
    clickedAt = clickedAt,
    timeZone = timeZone
) {
    companion object {
        private const val ACTION_NAME_PARAM_KEY = "&action_name="
        private const val PRODUCT_ID_PARAM_KEY = "&product_id="
    }

    init {

        // Take displayName "promo", actionType "close" and productId "p1". The result is
        // content_name=promo&action_name=close&product_id=p1. A null productId drops the last
        // part.
        val productIdParam =
            if (productId != null) "${PRODUCT_ID_PARAM_KEY}${productId}" else ""

        appendExtra(
            "content_name",
            "${displayName}${ACTION_NAME_PARAM_KEY}${actionType}$productIdParam"
        )
            .appendExtra("finc_user_id", fincUserId.toString())
    }
}
