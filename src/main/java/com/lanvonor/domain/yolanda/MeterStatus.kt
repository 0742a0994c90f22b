package com.lanvonor.domain.yolanda

/**
 * What the connected scale reports: a weight still settling, a finished measurement, or that it
 * has gone.
 */
sealed class MeterStatus {
    object UnsteadyWeight : MeterStatus()
    data class ReceivedData(val data: MeterCompositionData) : MeterStatus()
    object Disconnected : MeterStatus()
}
