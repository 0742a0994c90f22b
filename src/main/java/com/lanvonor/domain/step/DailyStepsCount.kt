/*
 * Holds one day's step count from a lifelog source, with the value to show and a flag for manual
 * or device-default sources.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import java.time.LocalDate

data class DailyStepsCount(
    private val sourceType: LifelogDataSource,
    val date: LocalDate,
    private val count: Long?,
) {
    /**
     * For a valid source, a null count shows as 0; for an invalid source, a null count stays null.
     */
    val stepsCountToShow: Long? =
        if (sourceType.isValid) {
            count ?: 0
        } else {
            count
        }

    val isDeviceDefault = sourceType == LifelogDataSource.MANUAL ||
        sourceType == LifelogDataSource.DEVICE_DEFAULT
}
