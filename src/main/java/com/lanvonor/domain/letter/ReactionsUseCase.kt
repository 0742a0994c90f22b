/*
 * Polls the reaction repository for the reactions of every subscribed message UUID and publishes
 * them as a map keyed by UUID. The subscribe methods and unsubscribe edit a shared UUID set, which
 * is locked because the io poller reads it from another thread. connect starts polling one second
 * later and every three seconds after that, and disconnect stops it. toggleLike reads the last
 * published map to choose between like and dislike. It then merges the returned reaction into that
 * map, or emits the UUID on likeFailed.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

class ReactionsUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val reactionRepository: ReactionRepository
) {

    companion object {
        private const val INITIAL_DELAY = 1L
        private const val POLLING_INTERVAL = 3L
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * A var so that disconnect can swap in an empty holder, which lets connect start a new poll.
     */
    private var connectDisposable: SerialDisposable = SerialDisposable()

    private val messageUuids = HashSet<String>()

    /**
     * Keeps the last map, which toggleLike reads and new subscribers receive at once.
     */
    private val reactionsMapProcessor: BehaviorProcessor<Map<String, LetterMessageReaction>> =
        BehaviorProcessor.create()

    private val likeFailedProcessor: PublishProcessor<String> =
        PublishProcessor.create()

    val reactionsMap: Flowable<Map<String, LetterMessageReaction>> =
        reactionsMapProcessor
            .observeOn(AndroidSchedulers.mainThread())

    val likeFailed: Flowable<String> = likeFailedProcessor

    fun connect() {
        // Skips while a poll runs; an empty holder returns null here, so polling starts.
        if (connectDisposable.get()?.isDisposed == false) return

        connectDisposable.set(
            Flowable.interval(INITIAL_DELAY, POLLING_INTERVAL, TimeUnit.SECONDS)
                .flatMapSingle {
                    reactionRepository.fetchList(
                        synchronized(messageUuids) { messageUuids.toList() }
                    )
                }
                .map { reactions ->
                    val map = mutableMapOf<String, LetterMessageReaction>()
                    // Each tick builds a fresh map, so UUIDs missing from a response drop out of
                    // the published map.
                    reactions.data.forEach { reaction ->
                        map[reaction.messageUuid] = reaction
                    }
                    map
                }
                .retry()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe { reactionsMapProcessor.onNext(it) }
        )
    }

    fun disconnect() {
        val lastConnectDisposable = connectDisposable

        // Replaced before disposal so that connect never checks the disposed holder.
        connectDisposable = SerialDisposable()

        lastConnectDisposable.dispose()
    }

    fun subscribe(messageUuids: Set<String>) {
        synchronized(this.messageUuids) { this.messageUuids.addAll(messageUuids) }
    }

    fun subscribe(messageUuid: String) {
        synchronized(this.messageUuids) { this.messageUuids.add(messageUuid) }
    }

    fun unsubscribe() {
        synchronized(this.messageUuids) { this.messageUuids.clear() }
    }

    fun toggleLike(messageUuid: String) {
        // Does nothing until a poll has returned a reaction for this UUID.
        reactionsMapProcessor.value?.get(messageUuid)?.let { reaction ->
            compositeDisposable.add(
                if (reaction.isLikedByMe) {
                    reactionRepository.dislike(messageUuid)
                } else {
                    reactionRepository.like(messageUuid)
                }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                    .subscribe({ updatedReaction ->
                        val newMap = reactionsMapProcessor.value?.toMutableMap() ?: mutableMapOf()
                        newMap[updatedReaction.messageUuid] = updatedReaction

                        reactionsMapProcessor.onNext(newMap)
                    }, {
                        // On failure the published map stays unchanged.
                        likeFailedProcessor.onNext(messageUuid)
                    })
            )
        }
    }

    fun dispose() {
        compositeDisposable.dispose()

        synchronized(messageUuids) { messageUuids.clear() }

        connectDisposable.dispose()
    }
}
