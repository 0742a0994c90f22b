package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The calendar of a span: periods recorded and expected, fertile windows, ovulation days, the
 * days with intercourse or notes, and the average cycle length in days (0 when unknown).
 */
data class FincMenstruationCalendarModel(
    @SerializedName("menstruationPeriods") val menstruationIntervals: List<FincMenstruationInterval>,
    @SerializedName("menstruationExpectedPeriods") val expectedMenstruationIntervals: List<FincMenstruationInterval>,
    @SerializedName("menstruationFertilePeriods") val fertileIntervals: List<FertileInterval>,
    @SerializedName("menstruationSexualIntercourses") val sexualIntercourses: List<FincSexualIntercourse>,
    @SerializedName("menstruationDailyNotes") val notes: List<FincDailyNotes>,
    @SerializedName("menstruationExpectedOvulations") val ovulationDays: List<Date>,
    @SerializedName("menstruationAverageCycle") val averageMenstruationCycle: Int
) : Serializable {

    data class FertileInterval(
        @SerializedName("most_fertile_start_at") val accurateStartDate: Date,
        @SerializedName("most_fertile_end_at") val accurateEndDate: Date,
        @SerializedName("fertile_start_at") val fertilityStartDate: Date,
        @SerializedName("fertile_end_at") val fertilityEndDate: Date
    ) : Serializable
}
