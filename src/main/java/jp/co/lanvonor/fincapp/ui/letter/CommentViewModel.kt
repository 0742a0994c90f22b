/*
 * Turns the comment and reply streams of CommentUseCase and the reactions map of ReactionsUseCase
 * into LiveData for a comment screen. The init block builds every LiveData and starts two
 * io-thread subscriptions. The first gives ReactionsUseCase the current comment and reply ids
 * whenever either stream emits. The second forwards like failures. The public methods pass screen
 * actions to the two use cases, and onCleared disposes the local subscriptions before both use
 * cases.
 */
package jp.co.lanvonor.fincapp.ui.letter

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.PagingResource
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.letter.CommentUseCase
import com.lanvonor.domain.letter.LetterComment
import com.lanvonor.domain.letter.LetterMessageReaction
import com.lanvonor.domain.letter.ReactionsUseCase

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

class CommentViewModel(
    private val commentUseCase: CommentUseCase,
    private val reactionsUseCase: ReactionsUseCase
) : ViewModel() {
    /**
     * Holds only the two subscriptions made in init and is disposed in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    val letterViewDataList: LiveData<List<LetterViewData>>

    val likeFailed: LiveData<String>
    /**
     * This is written from an io thread, so the forwarding code uses postValue; likeFailed exposes
     * it read-only.
     */
    private val _likeFailed = SingleLiveEvent<String>()

    val fetchLetterCommentState: LiveData<Resource<LetterCommentStateViewData>>

    val replyState: LiveData<Resource<Unit>>

    val endPage: LiveData<Boolean>

    init {
        // combineLatest emits only after all three sources have emitted, and non-Success comment
        // results are dropped, so the list stays unset until a comment loads. After that, each new
        // replies page or reactions map rebuilds it.
        letterViewDataList = LiveDataReactiveStreams.fromPublisher(
            Flowable.combineLatest(
                commentUseCase.comment.flatMap { res ->
                    when (res) {
                        is Resource.Success -> Flowable.just(res.data)
                        else -> Flowable.empty()
                    }
                },
                commentUseCase.replies.map { it.getAllElements() },
                reactionsUseCase.reactionsMap
            ) { comment: LetterComment, replies: List<LetterComment>, reactions: Map<String, LetterMessageReaction> ->
                combineViewData(comment, replies, reactions)
            },
        )

        likeFailed = _likeFailed

        // The when has no else branch, so these three cases cover every Resource; only Success is
        // rewrapped with new data.
        fetchLetterCommentState = LiveDataReactiveStreams.fromPublisher(
            commentUseCase.comment.map { res ->
                when (res) {
                    is Resource.InProgress -> Resource.inProgress()
                    is Resource.Failure -> Resource.failure(
                        message = res.message,
                        error = res.error
                    )
                    is Resource.Success -> Resource.success(LetterCommentStateViewData(res.data))
                }
            }
        )

        replyState = LiveDataReactiveStreams.fromPublisher(commentUseCase.replyState)

        endPage = LiveDataReactiveStreams.fromPublisher(commentUseCase.endPage)

        // Each emission of either stream passes the full id set to ReactionsUseCase and calls
        // connect, so reactions follow newly paged replies. For example, comment a with replies b
        // and c gives {a, b, c}.
        compositeDisposable.add(
            Flowable.combineLatest(
                commentUseCase.comment,
                commentUseCase.replies
            ) { commentRes, replyPagingRes ->
                commentAndReplyIds(commentRes, replyPagingRes)
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe { ids ->
                reactionsUseCase.subscribe(ids.toSet())
                reactionsUseCase.connect()
            }
        )

        compositeDisposable.add(
            reactionsUseCase.likeFailed.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe {
                    _likeFailed.postValue(it)
                }
        )
    }

    fun showComment(messageUuid: String) {
        commentUseCase.fetchCommentAndReplies(messageUuid)
    }

    fun connect() {
        reactionsUseCase.connect()
    }

    fun disconnect() {
        reactionsUseCase.disconnect()
    }

    fun reply(comment: String) {
        commentUseCase.reply(comment)
    }

    /**
     * Builds nothing unless the root comment has a reaction entry. Replies without an entry are
     * skipped, and each kept reply is followed by an IndentDividerViewData. Example: comment c
     * with replies r1 and r2, and reactions only for c and r1, gives [comment c, reply r1, indent
     * divider].
     */
    private fun combineViewData(
        comment: LetterComment,
        replies: List<LetterComment>,
        reactions: Map<String, LetterMessageReaction>
    ): List<LetterViewData> {
        val viewData = mutableListOf<LetterViewData>()

        reactions[comment.messageUuid]?.let {
            viewData.add(
                LetterCommentViewData(
                    comment,
                    LikeReactionViewData(it),
                    isRootViewItem = false
                )
            )

            viewData.addAll(replies.flatMap { reply ->
                reactions[reply.messageUuid]?.let {
                    return@flatMap listOf(
                        LetterCommentReplyViewData(
                            reply,
                            LikeReactionViewData(it)
                        ),
                        IndentDividerViewData
                    )
                }

                return@flatMap listOf()
            })
        }

        return viewData.toList()
    }

    fun fetchNextPage() {
        commentUseCase.fetchNextPage()
    }

    override fun onCleared() {
        // Local subscriptions are disposed first so they stop calling the use cases before those
        // are disposed.
        compositeDisposable.dispose()
        commentUseCase.dispose()
        reactionsUseCase.dispose()
        super.onCleared()
    }

    fun refresh() {
        // Reaction subscriptions are dropped before the comment reloads; the init subscription
        // subscribes again whenever comment or replies emit ids.
        reactionsUseCase.unsubscribe()
        commentUseCase.refresh()
    }

    fun onLikeButtonClicked(messageUuid: String) {
        reactionsUseCase.toggleLike(messageUuid)
    }

    companion object {
        // Message ids of the loaded comment (if any) followed by those of all its replies
        private fun commentAndReplyIds(
            commentRes: Resource<LetterComment>,
            replyPagingRes: PagingResource<LetterComment>
        ): List<String> = listOfNotNull(
            (commentRes as? Resource.Success)?.data?.messageUuid
        ) + replyPagingRes.getAllElements().map { it.messageUuid }
    }
}
