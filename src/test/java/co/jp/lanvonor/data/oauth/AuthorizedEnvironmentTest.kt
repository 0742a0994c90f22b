package co.jp.lanvonor.data.oauth

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Token requests made at once by many callers, as the app's HTTP threads make them: each caller gets
 * its own answer.
 */
class AuthorizedEnvironmentTest {
    private val now = OffsetDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
    private val token = FincAccessToken("token")

    private val store = InMemoryAuthDataStore(
        Authorization(1, Authorization.Holder(token, now.plusDays(1)), FincRefreshToken("refresh"), null))

    @Test
    fun manyCallersAtOnceEachGetTheirToken() {
        val environment = AuthorizedEnvironment(Schedulers.io(), store,
            { Single.error(AssertionError("no refresh")) }, { Single.error(AssertionError("no refresh")) },
            { Completable.complete() })
        val callers = 50
        // Each caller is slow to go on once subscribed, as a thread of a busy phone can be: none goes
        // on before all have subscribed.
        val allSubscribed = CountDownLatch(callers)

        val tokens = Flowable.range(0, callers)
            .flatMapSingle({
                environment.getAccessToken { now }
                    .doOnSubscribe { allSubscribed.countDown(); allSubscribed.await(10, TimeUnit.SECONDS) }
                    .subscribeOn(Schedulers.io())
            }, false, callers)
            .test()

        assertTrue("every caller is answered", tokens.await(30, TimeUnit.SECONDS))
        tokens.assertNoErrors().assertValueCount(callers)
        tokens.values().forEach { assertEquals(token, it) }
    }
}
