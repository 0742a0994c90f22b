/*
 * Pairs a recorded period with an optional Int cycle value.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

data class MyMenstruationData(
    val menstruationPeriod: MenstruationPeriod,
    val menstruationCycle: Int?
)
