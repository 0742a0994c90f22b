/*
 * Holds the header data for a mission detail sheet and builds its deadline text, using a
 * no-deadline string when validUntil is null.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import co.jp.lanvonor.domain.common.FincImage
import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus
import jp.co.fincapp.R
import org.joda.time.DateTime

class HeaderViewModel(
    val image: FincImage,
    val title: String,
    val status: MissionStatus,
    private val validUntil: DateTime?
) {
    fun getValidUntilText(context: Context): String {
        return if (validUntil != null) {
            context.getString(
                R.string.mission_deadline_local_date_format,
                validUntil.toString(context.getString(R.string.yyyyMMddHHmm))
            )
        } else {
            context.getString(R.string.mission_no_deadline)
        }
    }
}
