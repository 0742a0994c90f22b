/*
 * Loads one page of a message's likes on the io scheduler and pushes each Resource-wrapped result
 * into a processor that callers observe through likes, while clear() or dispose() cancels loads
 * still running.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FetchLikesUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val likeRepository: LikeRepository
) {

    private val compositeDisposable = CompositeDisposable()
    private val likesProcessor: BehaviorProcessor<Resource<Likes>> = BehaviorProcessor.create()
    /**
     * A new subscriber gets the most recent result at once, then each later one.
     */
    val likes: Flowable<Resource<Likes>> = likesProcessor

    fun dispose() {
        // After this, any later fetch is cancelled as soon as it is added, whereas clear() leaves
        // the use case usable.
        compositeDisposable.dispose()
    }

    fun clear() {
        compositeDisposable.clear()
    }

    fun fetch(messageUuid: String, nextPageToken: String?) {
        val disposable =
            likeRepository
                .fetchListByMessageUuid(messageUuid, nextPageToken)
                .toResource(schedulerProvider)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe { likes -> likesProcessor.onNext(likes) }
        compositeDisposable.add(disposable)
    }
}
