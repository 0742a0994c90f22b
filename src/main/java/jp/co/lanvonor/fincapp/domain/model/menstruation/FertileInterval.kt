/*
 * Serializable pair of a normal and an optimal fertile period.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

data class FertileInterval(
    val normalFertileInterval: MenstruationPeriod,
    val optimalFertileInterval: MenstruationPeriod
) : Serializable
