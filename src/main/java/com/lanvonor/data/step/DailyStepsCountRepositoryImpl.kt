/*
 * Chooses where a day's step total comes from based on the data source. Google Fit and Fitbit
 * totals are built by summing the records that the device-sensor store returns. Every other source
 * asks the lifelog API for the requested date and maps the DTO into the domain model.
 */
package com.lanvonor.data.step

import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.step.DailyStepsCount
import com.lanvonor.domain.step.StepsRepository
import io.reactivex.Single
import java.time.LocalDate
import java.time.OffsetDateTime

class DailyStepsCountRepositoryImpl(
    private val dailyStepsCountRemoteDataStore: DailyStepsCountRemoteDataStore,
    private val stepDeviceSensorRemoteDataStore: StepDeviceSensorRemoteDataStore

) : StepsRepository {

    override fun getDailyStepsCount(date: LocalDate, dataSource: LifelogDataSource): Single<DailyStepsCount> {
        when(dataSource){
            LifelogDataSource.GOOGLE_FIT -> {
              // For this branch and the Fitbit branch, the date argument is not used: the query is
              // based on the current time and the result is labelled LocalDate.now(). An empty
              // record list sums to a total of 0.
              return stepDeviceSensorRemoteDataStore.fetchHourlyGoogleFitSteps(OffsetDateTime.now())
                  .map { step->
                        DailyStepsCount(
                            dataSource,
                            LocalDate.now(),
                            step.stepRecords.sumOf { it.steps }.toLong()
                        )
                  }
            }
            LifelogDataSource.FITBIT -> {
                val now = OffsetDateTime.now()
                // The same instant is passed as both bounds of the Fitbit query.
                return stepDeviceSensorRemoteDataStore.fetchFitbitSteps(now,now)
                    .map { stepDTO->
                        DailyStepsCount(
                            dataSource,
                            LocalDate.now(),
                            stepDTO.stepsCountArray.sumOf { it.steps }.toLong()
                        )
                    }
            }
            else -> {
                // LocalDate.toString gives ISO text, so for example 2 March 2024 is sent as
                // "2024-03-02".
                return dailyStepsCountRemoteDataStore.getDailyStepsCount(date.toString()).map {
                    it.toDailyStepsCount()
                }
            }

        }
    }

}
