/*
 * Bundles one day's menstruation records into a serializable value, with derived flags for
 * intercourse, notes and whether any core record exists.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

data class MenstruationDailyData(
    val menstruationPeriod: MenstruationPeriod?,
    val previousMenstruationPeriod: MenstruationPeriod?,
    val sexualIntercourse: SexualIntercourse?,
    val note: MenstruationNotesData?,
    val bodyTemperature: BodyTemperature?
) : Serializable {
    val hasSexualInterCourse: Boolean by lazy {
        val sexualIntercourse: SexualIntercourse? = this.sexualIntercourse
        sexualIntercourse?.sexualIntercourse == true
    }
    val hasNotes: Boolean by lazy {
        this.note?.notes != null
    }
    /**
     * Computed once at construction, unlike the lazy flags above; true only when all four listed
     * records are null.
     */
    val isEmpty: Boolean =
        menstruationPeriod == null && previousMenstruationPeriod == null && sexualIntercourse == null && note == null
}
