package com.lanvonor.data.devicesensor

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.data.service.FincLifelogApiService
import com.lanvonor.data.step.StepRecordsDTO
import com.lanvonor.domain.common.model.FincDataSources
import io.reactivex.Single
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Step records of the device sensors, Google Fit and Fitbit as the servers keep them. The graphql
 * step queries come in queryMap under "daily", "weekly" and "monthly"; their "<% start_date %>"
 * and "<% end_date %>" placeholders are filled with ISO offset date-times.
 */
class StepDeviceSensorRemoteDataStore(
    private val service: FincFrontApiService,
    private val fincDietCoachApiService: FincDietCoachApiService,
    private val lifelogApiService: FincLifelogApiService,
    private val queryMap: Map<String, String?>
) {

    /**
     * Hourly records of the day of from, counted from hour 0.
     */
    fun fetchHourlyGoogleFitSteps(from: OffsetDateTime): Single<StepRecordsDTO> =
        lifelogApiService.getHealthKitHourlySteps(from.toLocalDate().toString(), true)

    fun fetchGoogleFitSteps(from: OffsetDateTime, to: OffsetDateTime): Single<StepRecordsDTO> =
        lifelogApiService.getHealthKitDailySteps(from.format(FORMATTER), to.format(FORMATTER))

    fun fetchFitbitSteps(from: OffsetDateTime, to: OffsetDateTime): Single<StepLifelogDTO> =
        lifelogApiService.getFitbitStepsDaily(from.format(FORMATTER), to.format(FORMATTER))

    /**
     * Sends {"data_sources": {"steps": lifelogDataSource}}, as the sleep store does for sleeps.
     */
    fun post(lifelogDataSource: String): Single<FincDataSources> {
        val map = HashMap<String, Any>()
        map["data_sources"] = hashMapOf(FincDataSources.KEY_STEPS to lifelogDataSource)
        return fincDietCoachApiService.postDataSources(map).singleOrError()
    }

    /**
     * The day of from, from its start to the same time.
     */
    fun getDailySteps(from: OffsetDateTime): Single<DailyStepDTO> =
        query("daily", from.toLocalDate().atStartOfDay().atOffset(from.offset), from)
            .flatMap { service.getDailyStep(it).singleOrError().map { response -> response.data } }

    fun getWeeklySteps(from: OffsetDateTime, to: OffsetDateTime): Single<WeeklyStepDTO> =
        query("weekly", from, to)
            .flatMap { service.getWeeklyStep(it).singleOrError().map { response -> response.data } }

    fun getMonthlySteps(from: OffsetDateTime, to: OffsetDateTime): Single<MonthlyStepDTO> =
        query("monthly", from, to)
            .flatMap { service.getMonthlyStep(it).singleOrError().map { response -> response.data } }

    /**
     * Without the query text for the period, fails without sending a request.
     */
    private fun query(period: String, from: OffsetDateTime, to: OffsetDateTime): Single<HashMap<String, String>> {
        val template = queryMap[period] ?: return Single.error(Throwable("query file not found: $period"))
        val query = template
            .replace("<% start_date %>", from.format(FORMATTER))
            .replace("<% end_date %>", to.format(FORMATTER))
        return Single.just(hashMapOf("query" to query))
    }

    companion object {
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
