/*
 * Checks that LetterUseCase places the next page of replies after the first. The fake repository
 * answers the first load with replies a and b and the cursor page-2, and the next-page request
 * with reply c and a null cursor. RxAndroidPlugins makes main-thread work run on the trampoline
 * scheduler in place, and is reset after each test.
 */
package com.lanvonor.domain.letter

import co.jp.lanvonor.domain.common.Image
import com.lanvonor.domain.common.CursorPagingResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/** A letter's replies, read page by page. */
class LetterUseCaseTest {

    private val sender = MessageSender(1, "FiNC", Image("https://img.example/finc.png", 1, 1))
    private val sentAt = OffsetDateTime.of(2024, 4, 1, 9, 0, 0, 0, ZoneOffset.UTC)

    /**
     * Every reply shares the sender, time and unknown content. Only the uuid differs, and the uuid
     * is what the test compares.
     */
    private fun reply(uuid: String) = LetterComment(uuid, true, UnknownLetterCommentContent, 500, sender, sentAt)

    private inner class FakeRepository : LetterRepository {
        override fun fetchLetterAndReplies(letterMessageUuid: String): Single<LetterAndReplies> = Single.just(
            LetterAndReplies(
                Letter(letterMessageUuid, emptyList(), 500, sender, sentAt),
                CursorPagingResult("page-2", listOf(reply("a"), reply("b")))
            )
        )

        override fun postComment(letterMessageUuid: String, content: String): Single<LetterComment> =
            Single.just(reply("posted"))

        // Ignores the cursor it is given and returns reply c with a null next cursor.
        override fun fetchReplies(letterMessageUuid: String, nextCursor: String): Single<CursorPagingResult<LetterComment, String>> =
            Single.just(CursorPagingResult(null, listOf(reply("c"))))
    }

    @Before
    fun deliverInPlace() {
        // Both handlers are set: the init handler covers the first creation of the main-thread
        // scheduler, and the other covers each later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetPlugins() {
        RxAndroidPlugins.reset()
    }

    @Test
    fun theNextPageIsAddedBelowTheFirstPage() {
        val useCase = LetterUseCase(FakeRepository())
        useCase.fetchLetterAndReplies("welcome-letter")
        useCase.fetchNextPage()
        // Reads the first value replies gives a new subscriber. The order a, b, c shows the second
        // page placed after the first.
        assertEquals(listOf("a", "b", "c"), useCase.replies.blockingFirst().getAllElements().map { it.messageUuid })
    }
}
