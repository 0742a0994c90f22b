/*
 * Sends a click event log for the gacha banner through the tracker singleton, then runs the
 * caller's callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/** ガチャバナーのクリック処理（クリックログ送信 + コールバック呼び出し）。 */
private class GachaBannerClickAction(
    private val onClickGacha: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(
                "MileTopScreen",
                "step_gacha_banner",
            ),
        )
        // The callback runs only after logging returns, so an exception from the tracker would
        // stop it from running.
        onClickGacha()
    }
}
