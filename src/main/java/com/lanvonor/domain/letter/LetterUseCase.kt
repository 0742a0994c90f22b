/*
 * Loads a letter with its reply comments and publishes the letter, the replies, the reply-posting
 * state and an end-of-list flag as Rx streams observed on the Android main thread.
 * fetchLetterAndReplies must succeed first, because it stores the message uuid that reply,
 * fetchNextPage and refresh read through withLatestFrom; triggers sent before that are dropped.
 * Replies live in a PagingResource: before each next-page request or posted comment, the loaded
 * elements are folded into previousPages, and latestPageState holds the newest page. A cursor and
 * an end flag, set from each response, decide whether more pages are requested.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.legacy.PagingResource
import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class LetterUseCase(private val letterRepository: LetterRepository) {

    private val letterProcessor = BehaviorProcessor.create<Resource<Letter>>()
    private val messageUuidProcessor = BehaviorProcessor.create<String>()
    private val repliesProcessor = BehaviorProcessor.create<PagingResource<LetterComment>>()
    private val replyStateProcessor = BehaviorProcessor.create<Resource<Unit>>()
    private val replyTriggerProcessor = PublishProcessor.create<String>()
    private val fetchNextPageTriggerProcessor = PublishProcessor.create<Unit>()
    private val refreshTriggerProcessor = PublishProcessor.create<Unit>()
    /**
     * Cursor of the next replies page. An empty string means no cursor is known, and fetchNextPage
     * then makes no repository call.
     */
    private val cursorProcessor = BehaviorProcessor.create<String>()
    /**
     * Starts as false and becomes true once a response has no cursor. While it is true,
     * fetchNextPage emits nothing until refresh resets it.
     */
    private val endPageProcessor = BehaviorProcessor.createDefault(false)
    private val compositeDisposable = CompositeDisposable()

    /**
     * The backing BehaviorProcessors replay their latest value, so each new subscriber gets the
     * current state at once.
     */
    val letter: Flowable<Resource<Letter>> = letterProcessor
        .observeOn(AndroidSchedulers.mainThread())
    val replies: Flowable<PagingResource<LetterComment>> = repliesProcessor
        .observeOn(AndroidSchedulers.mainThread())
    val replyState: Flowable<Resource<Unit>> = replyStateProcessor
        .observeOn(AndroidSchedulers.mainThread())
    val endPage: Flowable<Boolean> = endPageProcessor
        .observeOn(AndroidSchedulers.mainThread())

    init {
        // Pairs each reply text with the latest message uuid and marks replyState in progress
        // before posting. An error ends this chain, so later replies would be ignored.
        compositeDisposable.add(replyTriggerProcessor
            .withLatestFrom(messageUuidProcessor) { comment, messageUuid ->
                messageUuid to comment
            }
            .doOnNext {
                replyStateProcessor.onNext(Resource.inProgress())
            }
            .subscribe({ (messageUuid, comment) ->
                postComment(messageUuid, comment)
            }, {
                Timber.e(it)
                replyStateProcessor.onNext(Resource.failure(it.message ?: "", it))
            }))

        compositeDisposable.add(fetchNextPageTriggerProcessor
            .withLatestFrom(messageUuidProcessor) { _, messageUuid ->
                messageUuid
            }
            .doOnNext {
                // Folds everything loaded so far into previousPages, so the coming page only has
                // to replace latestPageState.
                repliesProcessor.value?.let {
                    repliesProcessor.onNext(it.copy(previousPages = it.getAllElements(), latestPageState = Resource.inProgress()))
                }
            }
            .subscribe({ messageUuid ->
                val cursor = cursorProcessor.value ?: ""
                // With an empty cursor no request is made.
                if (cursor.isNotEmpty()) {
                    fetchReplies(messageUuid, cursor)
                }
            }, { throwable ->
                Timber.e(throwable)
                repliesProcessor.value?.let {
                    repliesProcessor.onNext(
                        it.copy(
                            latestPageState = Resource.failure(
                                throwable.message ?: "",
                                throwable
                            )
                        )
                    )
                }
            }))

        // Reloads the letter and its first page of replies for the stored message uuid.
        compositeDisposable.add(refreshTriggerProcessor
            .withLatestFrom(messageUuidProcessor) { _, messageUuid ->
                messageUuid
            }
            .subscribe({ messageUuid ->
                fetchLetterAndReplies(messageUuid)
            }, {
                Timber.e(it)
                letterProcessor.onNext(Resource.failure(it.message ?: "", it))
            }))
    }

    private fun postComment(messageUuid: String, comment: String) {
        letterRepository.postComment(messageUuid, comment).subscribe({
            // If no replies have been loaded yet, the posted comment is not added and replyState
            // is left unchanged.
            val replyComments = repliesProcessor.value ?: return@subscribe
            // Puts the new comment ahead of all loaded ones. For example, loaded [a, b] plus
            // posted c gives previousPages [c, a, b] and an empty latest page.
            repliesProcessor.onNext(
                replyComments.copy(
                    previousPages = listOf(it) + replyComments.getAllElements(),
                    latestPageState = Resource.success(emptyList()),
                )
            )
            replyStateProcessor.onNext(Resource.success(Unit))
        }, { throwable ->
            Timber.e(throwable)
            replyStateProcessor.onNext(
                Resource.failure(
                    throwable.message ?: "",
                    throwable
                )
            )
        }).also { compositeDisposable.add(it) }
    }

    private fun fetchReplies(messageUuid: String, cursor: String) {
        letterRepository.fetchReplies(messageUuid, cursor).subscribe({
            // A null cursor marks the last page; otherwise the cursor is kept for the next
            // request.
            if (it.cursor == null) {
                endPageProcessor.onNext(true)
            } else {
                cursorProcessor.onNext(it.cursor)
            }
            val prevReplyComments = repliesProcessor.value ?: return@subscribe
            // Drops comments that are already loaded, so a posted comment that arrives again in a
            // page is not listed twice. For example, loaded uuids {a, b} and a page [b, c] leave
            // latestPageState as [c].
            val allMessageUuids = prevReplyComments.getAllElements().map { it.messageUuid }
            repliesProcessor.onNext(
                prevReplyComments.copy(
                    previousPages = prevReplyComments.previousPages,
                    latestPageState = Resource.success(it.data.filter { comment ->
                        !allMessageUuids.contains(comment.messageUuid)
                    }),
                )
            )
        }, { throwable ->
            Timber.e(throwable)
            repliesProcessor.value?.let {
                repliesProcessor.onNext(
                    it.copy(
                        latestPageState = Resource.failure(
                            throwable.message ?: "",
                            throwable
                        )
                    )
                )
            }
        }).also { compositeDisposable.add(it) }
    }

    /**
     * Emits in progress, then on success stores the cursor or end flag, the letter, its uuid and a
     * fresh replies list with the first page as latest and no previous pages. Failures are
     * reported only on the letter stream.
     */
    fun fetchLetterAndReplies(messageUuid: String) {
        letterProcessor.onNext(Resource.inProgress())
        letterRepository.fetchLetterAndReplies(messageUuid).subscribe({ response ->
            if (response.replyComments.cursor == null) {
                endPageProcessor.onNext(true)
            } else {
                cursorProcessor.onNext(response.replyComments.cursor)
            }
            letterProcessor.onNext(Resource.success(response.letter))
            // Takes the uuid from the returned letter, not from the argument, as the key for later
            // triggers.
            messageUuidProcessor.onNext(response.letter.messageUuid)
            repliesProcessor.onNext(
                PagingResource(
                    emptyList(),
                    Resource.success(response.replyComments.data)
                )
            )
        }, { throwable ->
            Timber.e(throwable)
            letterProcessor.onNext(Resource.failure(throwable.message ?: "", throwable))
        }).also { compositeDisposable.add(it) }
    }

    /**
     * Once disposed, requests started later are disposed as soon as they are added.
     */
    fun dispose() = compositeDisposable.dispose()

    fun reply(comment: String) = replyTriggerProcessor.onNext(comment)

    fun fetchNextPage() {
        // Comparing with false also blocks the trigger if the flag had no value.
        if (endPageProcessor.value == false) {
            fetchNextPageTriggerProcessor.onNext(Unit)
        }
    }

    /**
     * Sends the refresh trigger before clearing the cursor and resetting the end flag, which lets
     * fetchNextPage emit again after the last page was reached.
     */
    fun refresh() {
        refreshTriggerProcessor.onNext(Unit)
        cursorProcessor.onNext("")
        endPageProcessor.onNext(false)
    }
}
