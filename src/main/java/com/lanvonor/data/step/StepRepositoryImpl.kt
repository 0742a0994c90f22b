/*
 * Routes step reads and data-source changes for a lifelog source to matching calls on the
 * device-sensor remote store, then turns each response into a domain Step holding a list of
 * StepsCount entries. getSteps picks a branch by source and, for Google Fit and device-sensor
 * data, by time unit. Each branch only maps the store's Single response. Timestamps arrive as ISO
 * offset strings for Google Fit and Fitbit and as Date objects for device-sensor data, and each
 * becomes an OffsetDateTime.
 */
package com.lanvonor.data.step

import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.step.Step
import com.lanvonor.domain.step.StepRepository
import com.lanvonor.domain.step.TimeUnit

import io.reactivex.Completable
import io.reactivex.Single

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

internal class StepRepositoryImpl constructor(
    private val deviceSensorRemoteDataStore: StepDeviceSensorRemoteDataStore
) : StepRepository {

    override fun getSteps(
        dataSource: LifelogDataSource,
        timeUnit: TimeUnit,
        from: OffsetDateTime?,
        to: OffsetDateTime
    ): Single<Step> {
        // A null from collapses the range to the single moment to, so the branches below receive
        // the same value for both ends.
        val start = from ?: to
        return when (dataSource) {
            LifelogDataSource.GOOGLE_FIT -> getGoogleFitStep(
                timeUnit = timeUnit,
                from = start,
                to = to
            )
            LifelogDataSource.FITBIT -> getFitbitStep(
                from = start,
                to = to
            )
            // Manual entries are read from the same device-sensor endpoints as device-default
            // ones. Any other source throws here when the method is called, not as a Single error,
            // so callers see it before subscribing.
            LifelogDataSource.DEVICE_DEFAULT, LifelogDataSource.MANUAL -> getDeviceSensorStep(
                timeUnit = timeUnit,
                from = start,
                to = to
            )
            else -> throw IllegalArgumentException(
                "${dataSource.valueString} is not allowed here."
            )
        }
    }

    /**
     * Every source is refused, and the exception is thrown at call time rather than emitted
     * through the Completable, so nothing is saved through this repository.
     */
    override fun saveSteps(dataSource: LifelogDataSource, steps: Step): Completable {
        throw IllegalArgumentException(
            "${dataSource.valueString} is not allowed here."
        )
    }

    /**
     * Sends the source's string value and maps the reply's stepsState back with parseString, so
     * the emitted source is the one the server reports, not the argument.
     */
    override fun postDataSource(dataSource: LifelogDataSource): Single<LifelogDataSource> {
        return when (dataSource) {
            // Only these three sources are posted; any other throws a plain Throwable at call time
            // whose message is just the source's string value.
            LifelogDataSource.DEVICE_DEFAULT,
            LifelogDataSource.FITBIT,
            LifelogDataSource.GOOGLE_FIT -> deviceSensorRemoteDataStore.post(
                lifelogDataSource = dataSource.valueString
            ).map { LifelogDataSource.parseString(it.dataSources.stepsState) }
            else -> throw Throwable(dataSource.valueString)
        }
    }

    private fun getGoogleFitStep(timeUnit: TimeUnit, from: OffsetDateTime, to: OffsetDateTime) =
        when (timeUnit) {
            TimeUnit.DAILY -> {
                // The daily Google Fit query sends only from, so to is not used here.
                deviceSensorRemoteDataStore.fetchHourlyGoogleFitSteps(
                    from = from
                ).map { response ->
                    val now = OffsetDateTime.now()
                    // now is read once per response, and records stamped at or after it are
                    // dropped. Every entry gets id 1, so ids do not tell entries apart.
                    val steps = response.stepRecords.map { googleFitStep ->
                        Step.StepsCount(
                            id = 1L,
                            stepCount = googleFitStep.steps,
                            dateTime = OffsetDateTime.parse(
                                googleFitStep.datetime,
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME
                            )
                        )
                    }.filter { step -> step.dateTime.isBefore(now) }
                    Step(steps)
                }
            }
            else -> {
                // Other time units use the ranged endpoint and keep every record, with no cut-off
                // at the current time.
                deviceSensorRemoteDataStore.fetchGoogleFitSteps(
                    from = from,
                    to = to
                ).map { response ->
                    val steps = response.stepRecords.map { googleFitStep ->
                        Step.StepsCount(
                            id = 1L,
                            stepCount = googleFitStep.steps,
                            dateTime = OffsetDateTime.parse(
                                googleFitStep.datetime,
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME
                            )
                        )
                    }
                    Step(steps)
                }
            }
        }

    private fun getFitbitStep(from: OffsetDateTime, to: OffsetDateTime) =
        deviceSensorRemoteDataStore.fetchFitbitSteps(
            from = from,
            to = to
        ).map { response ->
            val steps = response.stepsCountArray.map {
                // The parsed instant is re-expressed in the system zone, keeping the moment and
                // changing only the offset, e.g. 12:00 at +00:00 on a device set to +09:00 becomes
                // 21:00 at +09:00. Every Fitbit entry gets id 0.
                Step.StepsCount(
                    id = 0L,
                    stepCount = it.steps,
                    dateTime = OffsetDateTime.ofInstant(
                        OffsetDateTime.parse(it.dateTime).toInstant(),
                        ZoneId.systemDefault()
                    )
                )
            }
            Step(steps)
        }

    private fun getDeviceSensorStep(timeUnit: TimeUnit, from: OffsetDateTime, to: OffsetDateTime) =
        when (timeUnit) {
            TimeUnit.DAILY -> {
                // The daily device-sensor query sends only from.
                deviceSensorRemoteDataStore.getDailySteps(from).map { response ->
                    val steps = response.steps.map {
                        // The Calendar only yields the date's epoch milliseconds, which serve as
                        // both the id and the instant, so entries with the same timestamp share an
                        // id.
                        val calendar = Calendar.getInstance().apply { time = it.dateTime }
                        Step.StepsCount(
                            dateTime = OffsetDateTime.ofInstant(
                                Instant.ofEpochMilli(calendar.timeInMillis),
                                ZoneId.systemDefault()
                            ),
                            id = calendar.timeInMillis,
                            stepCount = it.steps
                        )
                    }
                    Step(steps)
                }
            }
            // Weekly and monthly reads send both ends of the range and build entries the same way
            // as the daily branch.
            TimeUnit.WEEKLY -> {
                deviceSensorRemoteDataStore.getWeeklySteps(from, to).map { response ->
                    val steps = response.steps.map {
                        val calendar = Calendar.getInstance().apply { time = it.dateTime }
                        Step.StepsCount(
                            dateTime = OffsetDateTime.ofInstant(
                                Instant.ofEpochMilli(calendar.timeInMillis),
                                ZoneId.systemDefault()
                            ),
                            id = calendar.timeInMillis,
                            stepCount = it.steps
                        )
                    }
                    Step(steps)
                }
            }
            TimeUnit.MONTHLY -> {
                deviceSensorRemoteDataStore.getMonthlySteps(from, to).map { response ->
                    val steps = response.steps.map {
                        val calendar = Calendar.getInstance().apply { time = it.dateTime }
                        Step.StepsCount(
                            dateTime = OffsetDateTime.ofInstant(
                                Instant.ofEpochMilli(calendar.timeInMillis),
                                ZoneId.systemDefault()
                            ),
                            id = calendar.timeInMillis,
                            stepCount = it.steps
                        )
                    }
                    Step(steps)
                }
            }
        }
}
