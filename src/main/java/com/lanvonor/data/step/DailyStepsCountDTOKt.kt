/*
 * Converts the wire-format step total into the domain model by parsing the source name and the ISO
 * date text.
 */
package com.lanvonor.data.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.step.DailyStepsCount
import java.time.LocalDate

/**
 * LocalDate.parse expects yyyy-MM-dd text and throws DateTimeParseException otherwise.
 */
fun DailyStepsCountDTO.toDailyStepsCount(): DailyStepsCount =
    DailyStepsCount(
        LifelogDataSource.parseString(dataSource),
        LocalDate.parse(date),
        stepsCount
    )
