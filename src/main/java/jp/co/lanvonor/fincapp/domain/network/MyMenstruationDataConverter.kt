/*
 * Converts a FincMenstruationPeriod into MyMenstruationData by pairing the period's id and dates
 * with the day count from the previous period's start to this one's.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.menstruation.FincMenstruationPeriod
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriod
import jp.co.lanvonor.fincapp.domain.model.menstruation.MyMenstruationData
import org.joda.time.Days

abstract class MyMenstruationDataConverter {
    companion object {
        fun fromFincMenstruationPeriod(data: FincMenstruationPeriod): MyMenstruationData {
            return MyMenstruationData(
                    MenstruationPeriod(
                            id = data.id,
                            startDate = data.startedAt,
                            endDate = data.endedAt),
                    if (data.previousStartedAt != null)
                        Days.daysBetween(data.previousStartedAt!!.toLocalDate(), data.startedAt.toLocalDate()).days
                    else null
            )
        }
    }
}
