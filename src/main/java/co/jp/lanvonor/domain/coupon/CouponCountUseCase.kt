/*
 * Loads the coupon count from the repository on the IO scheduler and wraps the result as Resource
 * states. It republishes each state through a processor that callers observe. Callers invoke fetch
 * to trigger loading and dispose when finished, and errors reaching the subscriber are only
 * logged.
 */
package co.jp.lanvonor.domain.coupon

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.coupon.CouponCountRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class CouponCountUseCase(
        private val couponCountRepository: CouponCountRepository,
        private val schedulerProvider: SchedulerProvider
) {
    /**
     * Replays the latest Resource to new subscribers and stays empty until the first emission.
     */
    private val couponCountProcessor: BehaviorProcessor<Resource<CouponCount>> = BehaviorProcessor.create()
    val couponCount: Flowable<Resource<CouponCount>> = couponCountProcessor
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call starts another independent request, and all their emissions feed the same
     * processor.
     */
    fun fetch() {
        compositeDisposable.add(
                couponCountRepository.getCouponCount()
                        .subscribeOn(schedulerProvider.io())
                        .toResource(schedulerProvider)
                        .subscribe(
                                { couponCountProcessor.onNext(it) },
                                { Timber.e(it) }
                        )
        )
    }

    /**
     * After this, disposables added later are disposed at once, so further fetch calls deliver
     * nothing.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
