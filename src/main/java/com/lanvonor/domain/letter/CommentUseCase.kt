/*
 * Loads a letter comment with its replies, pages further replies by cursor and posts new replies,
 * exposing each state as a main-thread stream. Public methods push onto PublishProcessor triggers
 * or call the repository directly. The results are written into BehaviorProcessors that hold the
 * current comment, replies, cursor and end-of-list flag. The reply, next-page and refresh trigger
 * streams read the message uuid with withLatestFrom, so fetchCommentAndReplies must succeed once
 * before any of them does anything. Every subscription is kept in one CompositeDisposable, which
 * dispose clears.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.legacy.PagingResource
import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class CommentUseCase(
    private val commentRepository: CommentRepository
) {

    /**
     * These hold the latest state, so a late subscriber to a public stream gets the current value
     * at once.
     */
    private val commentProcessor = BehaviorProcessor.create<Resource<LetterComment>>()
    /**
     * Set only from a successfully loaded comment; every trigger stream below waits on it.
     */
    private val messageUuidProcessor = BehaviorProcessor.create<String>()
    private val repliesProcessor = BehaviorProcessor.create<PagingResource<LetterComment>>()
    private val replyStateProcessor = BehaviorProcessor.create<Resource<Unit>>()

    /**
     * Triggers keep no value, so withLatestFrom drops any emission made before
     * messageUuidProcessor has one.
     */
    private val replyTriggerProcessor = PublishProcessor.create<String>()
    private val fetchNextPageTriggerProcessor = PublishProcessor.create<Unit>()
    private val refreshTriggerProcessor = PublishProcessor.create<Unit>()

    /**
     * Next-page cursor; an empty string stops further fetches, and refresh sets it that way.
     */
    private val cursorProcessor = BehaviorProcessor.create<String>()
    private val endPageProcessor = BehaviorProcessor.createDefault(false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Only delivery moves to the main thread; the processors are fed on whichever thread the
     * repository calls back on.
     */
    val comment: Flowable<Resource<LetterComment>> = commentProcessor.observeOn(AndroidSchedulers.mainThread())
    val replies: Flowable<PagingResource<LetterComment>> = repliesProcessor.observeOn(AndroidSchedulers.mainThread())
    val replyState: Flowable<Resource<Unit>> = replyStateProcessor.observeOn(AndroidSchedulers.mainThread())
    val endPage: Flowable<Boolean> = endPageProcessor.observeOn(AndroidSchedulers.mainThread())

    init {
        compositeDisposable.add(replyTriggerProcessor
            .withLatestFrom(messageUuidProcessor, BiFunction { comment: String, messageUuid: String -> messageUuid to comment })
            .doOnNext { replyStateProcessor.onNext(Resource.inProgress()) }
            .subscribe({ (messageUuid, comment) ->
                postComment(messageUuid, comment)
            }, { error ->
                Timber.e(error)
                // An error reaching this handler ends the subscription, so later reply calls no
                // longer post.
                replyStateProcessor.onNext(Resource.failure(error.message ?: "", error))
            }))

        compositeDisposable.add(fetchNextPageTriggerProcessor
            .withLatestFrom(messageUuidProcessor, BiFunction { _: Unit, messageUuid: String -> messageUuid })
            .doOnNext {
                repliesProcessor.value?.let {
                    // Folds what is shown into previousPages and marks the latest page loading, so
                    // the fetched page replaces only the latest part.
                    repliesProcessor.onNext(it.copy(previousPages = it.getAllElements(), latestPageState = Resource.inProgress()))
                }
            }
            .subscribe({ messageUuid ->
                cursorProcessor.value.orEmpty().let {
                    // A missing or empty cursor, such as the one refresh sets, skips the fetch.
                    if (it.isNotEmpty()) {
                        fetchReplies(messageUuid, it)
                    }
                }
            }, { error ->
                Timber.e(error)
                repliesProcessor.value?.let {
                    repliesProcessor.onNext(it.copy(previousPages = it.previousPages, latestPageState = Resource.failure(error.message ?: "", error)))
                }
            }))

        compositeDisposable.add(refreshTriggerProcessor.withLatestFrom(messageUuidProcessor, BiFunction { _: Unit, messageUuid: String -> messageUuid }).subscribe({ messageUuid ->
            fetchCommentAndReplies(messageUuid)
        }, { error ->
            Timber.e(error)
            commentProcessor.onNext(Resource.failure(error.message ?: "", error))
        }))
    }

    private fun postComment(messageUuid: String, comment: String) {
        // Prepends the new reply to all loaded replies; if no replies were ever loaded, nothing is
        // emitted, not even the success state.
        compositeDisposable.add(commentRepository.postReply(messageUuid, comment)
            .subscribe({ newComment ->
                repliesProcessor.value?.let { pagingResult ->
                    repliesProcessor.onNext(pagingResult.copy(previousPages = listOf(newComment).plus(pagingResult.getAllElements()), latestPageState = Resource.success(emptyList())))
                } ?: return@subscribe

                replyStateProcessor.onNext(Resource.success(Unit))
            }, { error ->
                Timber.e(error)
                replyStateProcessor.onNext(Resource.failure(error.message ?: "", error))
            }))
    }

    private fun fetchReplies(messageUuid: String, cursor: String) {
        compositeDisposable.add(commentRepository.fetchReplies(messageUuid, cursor)
            .subscribe({ pagingResult ->
                if (pagingResult.cursor == null) {
                    endPageProcessor.onNext(true)
                } else {
                    cursorProcessor.onNext(pagingResult.cursor)
                }

                repliesProcessor.value?.let { currentReplies ->
                    // leave out replies that are already listed
                    val allMessageUuids = currentReplies.getAllElements().map { it.messageUuid }
                    // For example, with a and b shown and a fetched page of b and c, only c
                    // becomes the latest page.
                    repliesProcessor.onNext(currentReplies.copy(previousPages = currentReplies.previousPages, latestPageState = Resource.success(pagingResult.data.filter { it.messageUuid !in allMessageUuids })))
                }
            }, { error ->
                Timber.e(error)
                repliesProcessor.value?.let {
                    repliesProcessor.onNext(it.copy(previousPages = it.previousPages, latestPageState = Resource.failure(error.message ?: "", error)))
                }
            }))
    }

    fun fetchCommentAndReplies(messageUuid: String) {
        // Marks the comment loading; the replies stream keeps its old value until the load
        // succeeds.
        commentProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(commentRepository.fetchCommentAndReplies(messageUuid)
            .subscribe({ commentAndReplies ->
                if (commentAndReplies.replyComments.cursor == null) {
                    endPageProcessor.onNext(true)
                } else {
                    cursorProcessor.onNext(commentAndReplies.replyComments.cursor)
                }

                commentProcessor.onNext(Resource.success(commentAndReplies.comment))
                // Taken from the loaded comment rather than the argument; this value opens the
                // trigger streams.
                messageUuidProcessor.onNext(commentAndReplies.comment.messageUuid)
                // Starts a fresh list with no previous pages, dropping whatever was paged before.
                repliesProcessor.onNext(PagingResource(previousPages = emptyList(), latestPageState = Resource.success(commentAndReplies.replyComments.data)))
            }, { error ->
                Timber.e(error)
                commentProcessor.onNext(Resource.failure(error.message ?: "", error))
            }))
    }

    fun reply(comment: String) {
        replyTriggerProcessor.onNext(comment)
    }

    fun fetchNextPage() {
        // Once the end flag is true, calls are ignored until refresh sets it back to false.
        if (endPageProcessor.value == false) {
            fetchNextPageTriggerProcessor.onNext(Unit)
        }
    }

    fun refresh() {
        // Emits the reload first; this still needs an earlier successful load, because it reads
        // the stored message uuid.
        refreshTriggerProcessor.onNext(Unit)
        cursorProcessor.onNext("")
        endPageProcessor.onNext(false)
    }

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so this instance
        // cannot be reused.
        compositeDisposable.dispose()
    }
}
