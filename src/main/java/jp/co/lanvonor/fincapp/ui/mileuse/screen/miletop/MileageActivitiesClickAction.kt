/*
 * Sends a click event log for the mileage activities button through the tracker singleton, then
 * runs the caller's callback.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

/** マイル活動ボタンのクリック処理（クリックログ送信 + コールバック呼び出し）。 */
private class MileageActivitiesClickAction(
    private val onClickMileageActivity: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(
                "MileTopScreen",
                "show_mileage_activities_button",
            ),
        )
        // This runs only after logging returns, so an exception from the tracker would keep it
        // from running.
        onClickMileageActivity()
    }
}
