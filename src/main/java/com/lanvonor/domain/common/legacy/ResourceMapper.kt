/*
 * Wraps RxJava sources as Flowable streams of Resource: InProgress first, then each item as
 * Success, with delivery moved to the ui scheduler. Maybe, Single and Completable go through the
 * Flowable version.
 */
package com.lanvonor.domain.common.legacy

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Flowable<T>.toResource(schedulerProvider: SchedulerProvider): Flowable<Resource<T>> =
    compose { upstream ->
        upstream
            .map { Resource.success(it) }
            .onErrorReturn { Resource.failure(it.message ?: "unknown", it) }
            .observeOn(schedulerProvider.ui())
            .startWith(Resource.inProgress())
    }

/**
 * There is no onErrorReturn here, so errors propagate as errors. LATEST keeps only the newest item
 * when downstream lags.
 */
fun <T : Any> Observable<T>.toResource(schedulerProvider: SchedulerProvider): Flowable<Resource<T>> =
    compose { upstream ->
        upstream
            .map { Resource.success(it) }
            .observeOn(schedulerProvider.ui())
            .startWith(Resource.inProgress())
    }.toFlowable(BackpressureStrategy.LATEST)

fun <T : Any> Maybe<T>.toResource(schedulerProvider: SchedulerProvider) = toFlowable().toResource(schedulerProvider)

fun <T : Any> Single<T>.toResource(schedulerProvider: SchedulerProvider) = toFlowable().toResource(schedulerProvider)

/**
 * Emits successResource once on completion.
 */
fun <T : Any> Completable.toResource(schedulerProvider: SchedulerProvider, successResource: T) =
    andThen(Flowable.just(successResource)).toResource(schedulerProvider)
