/*
 * Builds the letter screen's state from two use cases. The letter and its reply pages are combined
 * with a reaction map into one ordered list of rows, and the letter's load state, reply state and
 * last-page flag are exposed as LiveData. An init pipeline keeps the reaction use case subscribed
 * to the message UUIDs of the letter and all loaded replies, and like failures are forwarded as
 * one-shot events. The screen drives loading through showLetter, fetchNextPage and refresh, and
 * onCleared disposes both use cases.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.lanvonor.domain.common.legacy.PagingResource
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.letter.Letter
import com.lanvonor.domain.letter.LetterComment
import com.lanvonor.domain.letter.LetterMessageReaction
import com.lanvonor.domain.letter.LetterUseCase
import com.lanvonor.domain.letter.ReactionsUseCase
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.fincapp.R

class LetterViewModel(
    application: Application,
    private val letterUseCase: LetterUseCase,
    private val reactionsUseCase: ReactionsUseCase,
) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Emits only once a successful letter, the reply list and the reaction map have each produced
     * a value. The flatMap drops non-success letter resources, so the rows keep the last
     * successful letter while a reload is in progress.
     */
    val letterViewDataList: LiveData<List<LetterViewData>> = LiveDataReactiveStreams.fromPublisher(
        Flowable.combineLatest(
            letterUseCase.letter
                .flatMap {
                    when (it) {
                        is Resource.Success -> Flowable.just(it.data)
                        else -> Flowable.empty<Letter>()
                    }
                },
            letterUseCase.replies
                .map { it.getAllElements() },
            reactionsUseCase.reactionsMap
        ) { letter, replies, reactionsMap ->
            combineViewData(letter, replies, reactionsMap)
        }
    )

    private val likeFailedLiveData = SingleLiveEvent<String>()
    val likeFailed: LiveData<String> = likeFailedLiveData

    /**
     * Wraps the letter in LetterStateViewData on success and passes through the in-progress case
     * and the failure message and error.
     */
    val fetchLetterState = LiveDataReactiveStreams.fromPublisher(
        letterUseCase.letter
            .map {
                when (it) {
                    is Resource.InProgress ->
                        Resource.inProgress()
                    is Resource.Failure ->
                        Resource.failure(it.message, it.error)
                    is Resource.Success ->
                        Resource.success(
                            LetterStateViewData(it.data)
                        )
                }
            }
    )

    val replyState = LiveDataReactiveStreams.fromPublisher(letterUseCase.replyState)

    val endPage = LiveDataReactiveStreams.fromPublisher(letterUseCase.endPage)

    init {
        // Each time the letter or the reply pages change, the reaction use case gets the full UUID
        // set and is connected again, so reactions follow newly loaded pages.
        compositeDisposable.add(
            Flowable.combineLatest(
                letterUseCase.letter,
                letterUseCase.replies,
            ) { letterRes, replyPagingRes ->
                letterAndReplyMessageUuids(letterRes, replyPagingRes)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    reactionsUseCase.subscribe(it.toSet())
                    reactionsUseCase.connect()
                }
        )

        // postValue is needed because this subscriber runs on an io thread, not the main thread.
        compositeDisposable.add(
            reactionsUseCase.likeFailed
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    likeFailedLiveData.postValue(it)
                }
        )
    }

    /**
     * The letter's UUID is included only when its resource is a success. With the letter still
     * loading and two replies loaded, the result holds just the two reply UUIDs.
     */
    private fun letterAndReplyMessageUuids(
        letterRes: Resource<Letter>,
        replyPagingRes: PagingResource<LetterComment>
    ): List<String> {
        val letterMessageUuid = (letterRes as? Resource.Success<Letter>)?.data?.messageUuid
        val replyMessageUuids = replyPagingRes.getAllElements().map { it.messageUuid }
        return listOfNotNull(letterMessageUuid) + replyMessageUuids
    }

    /**
     * Rows are the letter, a divider and an optional comment header. Each reply then adds a
     * divider and the comment, plus an indent divider and a reaction row when that reply has
     * comments. If the letter's reaction is missing from the map the result is empty, and a reply
     * without a reaction is left out.
     */
    private fun combineViewData(
        letter: Letter,
        replies: List<LetterComment>,
        reactionsMap: Map<String, LetterMessageReaction>
    ): List<LetterViewData> {
        val letterVewDataList = mutableListOf<LetterViewData>()

        val letterReaction = reactionsMap[letter.messageUuid] ?: return letterVewDataList.toList()
        letterVewDataList.add(
            LetterContentViewData(letter, LikeReactionViewData(letterReaction))
        )
        letterVewDataList.add(DividerViewData)

        // With commentCount 3 the header string gets the argument "(3)"; at zero no header is
        // added.
        if (letterReaction.commentCount > 0) {
            // コメントが1件以上あるときコメントヘッダーを表示
            letterVewDataList.add(
                SectionViewData(
                    getApplication<Application>().getString(
                        R.string.letter_comment_section_title,
                        "(${letterReaction.commentCount})"
                    )
                )
            )
        }

        letterVewDataList.addAll(
            replies.flatMap { reply ->
                val viewDataList = mutableListOf<LetterViewData>()

                // リプライのリアクションデータが取得できない場合は何も表示しない
                val replyReaction =
                    reactionsMap[reply.messageUuid] ?: return@flatMap viewDataList.toList()
                viewDataList.add(DividerViewData)
                viewDataList.add(
                    LetterCommentViewData(reply, LikeReactionViewData(replyReaction), false)
                )

                if (replyReaction.commentCount != 0) {
                    viewDataList += IndentDividerViewData
                    viewDataList += LetterCommentReactionViewData(replyReaction)
                }

                viewDataList.toList()
            }
        )

        return letterVewDataList.toList()
    }

    fun showLetter(messageUuid: String) {
        letterUseCase.fetchLetterAndReplies(messageUuid)
    }

    fun connect() {
        reactionsUseCase.connect()
    }

    fun disconnect() {
        reactionsUseCase.disconnect()
    }

    fun reply(comment: String) {
        letterUseCase.reply(comment)
    }

    fun fetchNextPage() {
        letterUseCase.fetchNextPage()
    }

    /**
     * Reactions are unsubscribed before the letter reloads, and the init pipeline subscribes them
     * again when the letter or replies next emit.
     */
    fun refresh() {
        reactionsUseCase.unsubscribe()
        letterUseCase.refresh()
    }

    fun onLikeButtonClicked(messageUuid: String) {
        reactionsUseCase.toggleLike(messageUuid)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        letterUseCase.dispose()
        reactionsUseCase.dispose()
        super.onCleared()
    }
}
