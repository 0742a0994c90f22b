/*
 * Fetches a step update time for a data source on the IO scheduler, wraps each result as a
 * Resource and republishes it through updatedAt.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.lifelogdatasource.LifelogDataSource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class StepUpdatedAtUseCase (
    private val repository: StepUpdatedAtRepository,
    private val schedulerProvider: SchedulerProvider){
    /**
     * A publish processor keeps no last value, so subscribe to updatedAt before calling fetch or
     * that result is missed.
     */
    private val updatedAtProcessor = PublishProcessor.create<Resource<StepUpdatedAt>>()
    val updatedAt: Flowable<Resource<StepUpdatedAt>> = updatedAtProcessor
    private val compositeDisposable = CompositeDisposable()

    fun fetch(dataSource: LifelogDataSource) {
        compositeDisposable.add(
            repository
                .fetch(dataSource)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { updatedAtProcessor.onNext(it) }
        )
    }
}
