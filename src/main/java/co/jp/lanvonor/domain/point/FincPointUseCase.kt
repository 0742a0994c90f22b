/*
 * Loads point data from the repository on the io scheduler, wraps each emission as a Resource, and
 * pushes it into a processor that callers observe. Each fetch adds one subscription, and dispose
 * cancels them all.
 */
package co.jp.lanvonor.domain.point

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FincPointUseCase(
    private val fincPointRepository: FincPointRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorProcessor replays its latest Resource to each new subscriber, so late observers
     * still get the last result.
     */
    private val pointProcessor =
        BehaviorProcessor.create<Resource<FiNCPoint>>()

    val pointObserver: Flowable<Resource<FiNCPoint>> = pointProcessor

    fun dispose() {
        // Once disposed, the composite disposes any subscription added later at once, so a fetch
        // after this delivers nothing.
        compositeDisposable.dispose()
    }

    fun fetch() {
        val disposable =
            fincPointRepository.fetch()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { pointProcessor.onNext(it) }

        compositeDisposable.add(disposable)
    }
}
