/*
 * Loads the menu from OtherMenuRepository and publishes it, wrapped as a Resource, through
 * menuProcessor. loadMenu subscribes on the io scheduler and forwards each emission. The fetch
 * methods only start repository work and keep its Disposable. All subscriptions share one
 * CompositeDisposable, so dispose cancels them together.
 */
package co.jp.lanvonor.domain.overflow

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class LoadMenuUseCase(
    private val menu: OtherMenuRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Replays the latest Resource to each new subscriber, so observers that arrive late still see
     * the current menu state.
     */
    val menuProcessor: BehaviorProcessor<Resource<OtherMenu>> = BehaviorProcessor.create()

    /**
     * Each call adds another subscription, and earlier ones keep emitting until dispose.
     */
    fun loadMenu() {
        val flowable = menu
            .getOtherMenu()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)

        compositeDisposable.add(
            flowable
                .doOnError { error -> Timber.e(error) }
                .subscribe(menuProcessor::onNext)
        )
    }

    fun fetchMe() {
        compositeDisposable.add(menu.fetchMe())
    }

    fun fetchIsLspfAvailable() {
        compositeDisposable.add(menu.fetchIsLspfAvailable())
    }
     fun fetchUsersAccountStatus() {
        compositeDisposable.add(menu.fetchUsersAccountStatus())
    }

    /**
     * Once the composite is disposed, anything added later is disposed at once, so this instance
     * cannot be reused.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
