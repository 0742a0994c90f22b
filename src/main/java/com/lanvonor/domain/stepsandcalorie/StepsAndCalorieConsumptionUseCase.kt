/*
 * Gathers today's steps, body measurement, age and sex, meal-profile activity level and the
 * calories of today's logged activities from separate repositories, and merges them into one
 * StepsAndCalorieConsumption snapshot that observers read as a Flowable. fetch starts independent
 * subscriptions on the io scheduler. Each result reaches a synchronized update method, which
 * copies the processor's current value with one field replaced and emits the copy. Subscribers
 * first get the default snapshot, then one new snapshot per arriving result, in whatever order the
 * sources finish. Every subscription is held in one CompositeDisposable, which dispose cancels.
 */
package com.lanvonor.domain.stepsandcalorie

import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.meal.UserMealProfile
import com.lanvonor.domain.meal.UserMealRepository
import com.lanvonor.domain.personaldata.PersonalData
import com.lanvonor.domain.personaldata.PersonalDataRepository
import com.lanvonor.domain.physicalmeasurement.PhysicalInfo
import com.lanvonor.domain.physicalmeasurement.PhysicalMeasurement
import com.lanvonor.domain.physicalmeasurement.UserPhysicalMeasurementRepository
import com.lanvonor.domain.step.DailyStepsCount
import com.lanvonor.domain.step.GoogleFitStepPostRepository
import com.lanvonor.domain.step.GoogleFitStepRepository
import com.lanvonor.domain.step.SensorStepsRepository
import com.lanvonor.domain.step.StepsRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.OffsetDateTime
import timber.log.Timber

class StepsAndCalorieConsumptionUseCase
constructor(
    private val schedulerProvider: SchedulerProvider,
    private val stepsRepository: StepsRepository,
    private val sensorStepsRepository: SensorStepsRepository,
    private val userPhysicalMeasurementRepository: UserPhysicalMeasurementRepository,
    private val personalDataRepository: PersonalDataRepository,
    private val userMealRepository: UserMealRepository,
    private val userCalorieConsumingActivityRepository: UserCalorieConsumingActivityRepository,
    private val stepRepository: GoogleFitStepRepository,
    private val googleFitStepPostRepository: GoogleFitStepPostRepository
) {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // createDefault makes value non-null from the start, so the first update already has a base
    // snapshot to copy instead of skipping its let block.
    private val stepsAndCalorieProcessor: BehaviorProcessor<StepsAndCalorieConsumption> =
        BehaviorProcessor.createDefault(StepsAndCalorieConsumption())
    // Exposed only as a Flowable so callers cannot push values. A late subscriber receives the
    // latest snapshot first.
    val stepsAndCalorieConsumption: Flowable<StepsAndCalorieConsumption> =
        stepsAndCalorieProcessor

    // Each call adds five new subscriptions and leaves earlier ones running. Results from
    // overlapping calls land in arrival order, so the last to finish wins per field. stepParams is
    // used only for the measurement request.
    fun fetch(stepParams: Map<String, String>, dataSource: LifelogDataSource) {

        val physicalMeasurementDisposable: Disposable = userPhysicalMeasurementRepository
            .getUserPhysicalMeasurement(stepParams)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { this.updatePhysicalMeasurement(it) },
                { Timber.e(it) }
            )
        compositeDisposable.add(physicalMeasurementDisposable)

        // The sync runs first. Because syncStep turns failures into completion, today's count is
        // still read when the upload fails.
        val stepDisposable: Disposable = syncStep(dataSource)
            .andThen(stepsRepository.getDailyStepsCount(LocalDate.now(), dataSource))
            .subscribeOn(schedulerProvider.io())
            .flatMap { remoteDailyStepsCount ->
                if (remoteDailyStepsCount.isDeviceDefault) {
                    // Show whichever of the sensor and server counts is larger
                    sensorStepsRepository.getTodaySteps().map { localDailyStepsCount ->
                        val localStepsCountToShow = localDailyStepsCount.stepsCountToShow ?: 0L
                        // A missing count is treated as 0 on either side, so a null never wins the
                        // comparison against a real count.
                        val remoteStepsCountToShow = remoteDailyStepsCount.stepsCountToShow ?: 0L
                        // Example: sensor 5000 and server 6200 give the server count. Sensor 6200
                        // and server 5000 give the sensor count. A tie keeps the sensor count.
                        if (localStepsCountToShow < remoteStepsCountToShow) {
                            remoteDailyStepsCount
                        } else {
                            localDailyStepsCount
                        }
                    }
                } else {
                    // A count that is not the device default is shown as returned, without asking
                    // the sensor.
                    Single.just(remoteDailyStepsCount)
                }
            }
            .subscribe(
                { this.updateSteps(it) },
                { Timber.e(it) }
            )
        compositeDisposable.add(stepDisposable)

        val personalDataDisposable: Disposable =
            personalDataRepository.fetchPersonalData()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { this.updatePersonalData(it) },
                    { Timber.e(it) }
                )
        compositeDisposable.add(personalDataDisposable)

        val userMealDisposable: Disposable = userMealRepository.fetchProfile()
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { this.updateMealProfile(it) },
                { Timber.e(it) }
            )
        compositeDisposable.add(userMealDisposable)

        val calorieConsumingActivitiesDisposable: Disposable =
            userCalorieConsumingActivityRepository.fetchList(LocalDate.now())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        // The total is the sum of calorieWithoutAllExcludables over all of today's
                        // activities, for example 120 + 80 = 200. An empty list gives 0 and still
                        // emits a snapshot with 0.
                        var calorie = 0
                        it.data.forEach { eachActivity ->
                            calorie += eachActivity.calorieWithoutAllExcludables
                        }
                        updateCalorieConsumingActivityCalorie(calorie)
                    },
                    { Timber.e(it) }
                )
        compositeDisposable.add(calorieConsumingActivitiesDisposable)
    }

    // Whether anything is posted is decided in the repository. Completion is ignored and errors
    // are only logged.
    fun postStepCountsIfNeeded() {
        val disposable = sensorStepsRepository
            .postStepCountsIfNeeded()
            .subscribeOn(schedulerProvider.io())
            .subscribe({ }, { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    // After this, CompositeDisposable disposes anything added later, so later fetch or post calls
    // are cancelled as soon as they are added.
    fun dispose() {
        compositeDisposable.dispose()
    }

    // Callbacks arrive on different io threads. The lock keeps each read-copy-emit step atomic;
    // without it, two updates could copy the same base snapshot and one field change would be
    // lost.
    @Synchronized
    private fun updatePhysicalMeasurement(physicalMeasurement: PhysicalMeasurement) {
        // dateTime is stamped only here, so it marks the last measurement arrival, not the last
        // update of any other field.
        stepsAndCalorieProcessor.value?.let {
            stepsAndCalorieProcessor.onNext(
                it.copy(
                    userPhysicalMeasurement = physicalMeasurement,
                    dateTime = OffsetDateTime.now()
                )
            )
        }
    }

    @Synchronized
    private fun updateSteps(dailyStepsCount: DailyStepsCount) {
        stepsAndCalorieProcessor.value?.let {
            stepsAndCalorieProcessor.onNext(
                it.copy(todayDailyStepsCountCount = dailyStepsCount)
            )
        }
    }

    @Synchronized
    private fun updateCalorieConsumingActivityCalorie(calorie: Int) {
        stepsAndCalorieProcessor.value?.let {
            stepsAndCalorieProcessor.onNext(
                it.copy(calorieConsumingActivityCalorie = calorie)
            )
        }
    }

    @Synchronized
    private fun updatePersonalData(personalData: PersonalData) {
        // ageOrDefault keeps an age in the snapshot even when personal data lacks one. Sex is
        // passed through unchanged.
        val physicalInfo = PhysicalInfo(
            age = personalData.ageOrDefault,
            sex = personalData.sex
        )
        stepsAndCalorieProcessor.value?.let {
            stepsAndCalorieProcessor.onNext(
                it.copy(physicalInfo = physicalInfo)
            )
        }
    }

    @Synchronized
    private fun updateMealProfile(profile: UserMealProfile) {
        stepsAndCalorieProcessor.value?.let {
            stepsAndCalorieProcessor.onNext(
                it.copy(activityLevel = profile.activityLevel)
            )
        }
    }

    // Uploads Google Fit steps before reading; sync errors are ignored
    private fun syncStep(source: LifelogDataSource): Completable {
        // Only GOOGLE_FIT syncs. It fetches steps from yesterday to today and posts each emitted
        // item, completing after every post has finished. This branch switches to Schedulers.io
        // directly rather than the injected scheduler provider. Every other source completes at
        // once.
        val completable = when (source) {
            LifelogDataSource.GOOGLE_FIT -> Completable.complete()
                .andThen(
                    stepRepository.fetchStepFromYesterdayToToday()
                        .observeOn(Schedulers.io())
                        .flatMapCompletable { googleFitStepPostRepository.postGoogleFitStep(it) }
                )
            else -> Completable.complete()
        }
        // Failures are dropped here without reaching Timber, so a failed upload leaves no log
        // entry.
        return completable.onErrorComplete()
    }
}
