/*
 * Keeps the latest banner load state in a BehaviorProcessor and exposes it as the promotionBanner
 * Flowable. fetchPromotionBanner loads from the repository on the io scheduler, wraps results with
 * toResource and pushes them into the processor. sendReaction reads the processor's current value
 * and saves a reaction only for a loaded TextContent. All subscriptions share one
 * CompositeDisposable, so dispose ends them together.
 */
package com.lanvonor.domain.promotion.banner

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class PromotionBannerUseCase(
        private val promotionBannerRepository: PromotionBannerRepository,
        private val schedulerProvider: SchedulerProvider
) {
    companion object {
        const val SCREEN_TOP = "top"
        private const val REACTION_TYPE_CLOSE = "close"
    }

    /**
     * New subscribers get the latest state replayed, and sendReaction reads it synchronously
     * through value, which is null before anything is pushed.
     */
    private val promotionBannerProcessor = BehaviorProcessor.create<Resource<PromotionBanner>>()
    val promotionBanner: Flowable<Resource<PromotionBanner>> = promotionBannerProcessor
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds a further subscription; with overlapping calls, whichever emission arrives
     * last becomes the current state.
     */
    fun fetchPromotionBanner(screenName: String = SCREEN_TOP) {
        val fetchPromotionBanner = promotionBannerRepository.fetchPromotionBanner(screenName)
                .subscribeOn(schedulerProvider.io())

        compositeDisposable.add(
                fetchPromotionBanner.toResource(schedulerProvider)
                        .subscribe(promotionBannerProcessor::onNext)
        )
    }

    fun sendReaction(reactionType: String = REACTION_TYPE_CLOSE) {
        // Only a successfully loaded text banner has a key to react to
        @Suppress("UNCHECKED_CAST")
        val key = promotionBannerProcessor.value.takeIf {
            it is Resource.Success
        }?.let {
            (it as Resource.Success<PromotionBanner>).data
        }.takeIf {
            it is PromotionBanner.TextContent
        }?.let {
            it as PromotionBanner.TextContent
        }?.key

        if (key != null) {
            // Save errors are only logged through Timber and never reach promotionBanner.
            compositeDisposable.add(
                    promotionBannerRepository.saveReaction(key, reactionType)
                            .subscribeOn(schedulerProvider.io())
                            .toResource(schedulerProvider, Unit)
                            .subscribe({}, Timber::e)
            )
        }
    }

    /**
     * Sets the state directly, bypassing the repository; sendReaction then reads this value.
     */
    fun promotionBannerOnNext(promotionBanner: Resource<PromotionBanner>) = promotionBannerProcessor.onNext(promotionBanner)

    /**
     * RxJava's CompositeDisposable disposes anything added after this call, so later fetches and
     * reactions never run.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
