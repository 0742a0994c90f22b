/*
 * Sealed set of outcomes for a step update-time fetch: a no-error case, plus cases carrying the
 * incompatible data source, the wrapped error or the unparsed text.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource

sealed class StepUpdatedAtException : Throwable() {
    object NoError : StepUpdatedAtException()
    class NotCompatibleDataSourceException(val lifelogDataSource: LifelogDataSource) : StepUpdatedAtException()
    class UnknownException(val error: Throwable) : StepUpdatedAtException()
    class DateTimeParseException(val errorString: String) : StepUpdatedAtException()
}
