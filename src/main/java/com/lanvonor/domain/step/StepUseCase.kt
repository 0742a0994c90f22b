/*
 * Keeps the current step query, a data source paired with a time unit, in a behavior processor and
 * reloads steps whenever that pair is emitted. The constructor subscribes to the processor, so the
 * default pair loads at once, and each later emission from setDataSource, setStepIdentifier or
 * postDataSource loads again. getStep fetches steps from a unit-dependent start up to now and
 * publishes them on the UI scheduler.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.time.DayOfWeek
import java.time.OffsetDateTime

import timber.log.Timber

class StepUseCase(private val stepRepository: StepRepository, private val schedulerProvider: SchedulerProvider) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with (MANUAL, DAILY), so value is non-null from construction on.
     */
    private val stepIdentifierProcessor: BehaviorProcessor<Pair<LifelogDataSource, TimeUnit>> =
        BehaviorProcessor.createDefault(Pair(LifelogDataSource.MANUAL, TimeUnit.DAILY))

    val stepIdentifierObserver: Flowable<Pair<LifelogDataSource, TimeUnit>> = stepIdentifierProcessor

    /**
     * Steps are not replayed, so a load that finishes before anyone subscribes to stepObserver can
     * be missed.
     */
    private val stepProcessor = PublishProcessor.create<Step>()
    val stepObserver: Flowable<Step> = stepProcessor

    init {
        // The emitted pair is ignored; getStep rereads the processor's current value.
        val stepIdentify = stepIdentifierObserver
        compositeDisposable.add(
            stepIdentify
                .subscribeOn(schedulerProvider.io())
                .subscribe { getStep() }
        )
    }

    /**
     * Replaces only the source and keeps the time unit; MANUAL is stored as DEVICE_DEFAULT.
     */
    fun setDataSource(dataSource: LifelogDataSource) {
        stepIdentifierProcessor.value?.let { it ->
            val parsed = parseStepDataSource(dataSource)
            stepIdentifierProcessor.onNext(it.copy(first = parsed))
        }
    }

    fun setStepIdentifier(dataSource: LifelogDataSource, timeUnit: TimeUnit) {
        stepIdentifierProcessor.onNext(Pair(parseStepDataSource(dataSource), timeUnit))
    }

    fun getStep() {
        val value = stepIdentifierProcessor.value ?: return

        compositeDisposable.add(
            stepRepository.getSteps(
                parseStepDataSource(value.first),
                value.second,
                getStartDateTime(),
                OffsetDateTime.now()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    stepProcessor.onNext(it)
                }) {
                    Timber.e(it)
                }
        )
    }

    fun clear() {
        compositeDisposable.dispose()
    }

    /**
     * Stores the source the repository returns, not the argument, and keeps the current time unit;
     * the new pair triggers a reload.
     */
    fun postDataSource(dataSource: LifelogDataSource) {
        compositeDisposable.add(
            stepRepository.postDataSource(dataSource)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ source ->
                    stepIdentifierProcessor.value?.let {
                        stepIdentifierProcessor.onNext(
                            it.copy(
                                first = parseStepDataSource(
                                    source!!
                                )
                            )
                        )
                    }
                }) {
                    Timber.e(it)
                }
        )
    }

    // Manually recorded steps are read from the device's default source
    private fun parseStepDataSource(dataSource: LifelogDataSource): LifelogDataSource {
        return when (dataSource) {
            LifelogDataSource.MANUAL -> LifelogDataSource.DEVICE_DEFAULT
            else -> dataSource
        }
    }

    /**
     * WEEKLY and MONTHLY keep the current time of day: for MONTHLY, the 15th at 10:30 becomes the
     * 1st at 10:30.
     */
    private fun getStartDateTime(): OffsetDateTime? {
        return when (stepIdentifierProcessor.value?.second) {
            null -> null
            TimeUnit.DAILY -> OffsetDateTime.now()
            TimeUnit.WEEKLY -> getClosestSunday(OffsetDateTime.now())
            TimeUnit.MONTHLY -> OffsetDateTime.now().withDayOfMonth(1)
        }
    }

    /**
     * DayOfWeek.value runs from Monday 1 to Sunday 7, so subtracting it lands on the previous
     * Sunday: Wednesday (3) goes back three days. Sunday is returned as is, since subtracting 7
     * would reach the week before.
     */
    private fun getClosestSunday(localDateTime: OffsetDateTime): OffsetDateTime {
        val dayOfWeek = localDateTime.dayOfWeek

        return if (dayOfWeek == DayOfWeek.SUNDAY)
            localDateTime
        else localDateTime.minusDays(dayOfWeek.value.toLong())
    }
}
