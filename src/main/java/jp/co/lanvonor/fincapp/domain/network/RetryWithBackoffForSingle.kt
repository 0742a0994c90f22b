/*
 * Flowable counterpart of the Observable retry helper in this package, in the handler shape that
 * Single.retryWhen takes. Errors are numbered 1 to maxRetries. Each attempt below maxRetries emits
 * a timer of initialDelay (first attempt only) plus retryStrategy(attempt) seconds, and the
 * attempt equal to maxRetries rethrows.
 */
package jp.co.lanvonor.fincapp.domain.network

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RetryWithBackoffForSingle(
    private val initialDelay: Int = 0,
    private val maxRetries: Int = 3,
    private val retryStrategy: (Long) -> Long = { 2 * it }) : Function<Flowable<Throwable>, Publisher<Any>> {

    private data class Retry(val attempt: Long, val error: Throwable)

    override fun apply(t: Flowable<Throwable>): Publisher<Any> {
        return t.zipWith(Flowable.range(1, maxRetries)) { error, attempt -> Retry(attempt.toLong(), error) }
            .flatMap {
                val attempt = it.attempt
                val e = it.error
                when {
                    attempt < maxRetries -> {
                        Timber.d("Retry attempt: $attempt")
                        Flowable.timer(
                            if (attempt == 1L) {
                                // With initialDelay 5 and the default strategy, attempt 1 waits 5
                                // + 2 = 7 seconds and attempt 2 waits 4.
                                initialDelay
                            } else {
                                0
                            } + retryStrategy(attempt), TimeUnit.SECONDS)
                    }
                    else -> Flowable.error<Any>(e)
                }
            }
    }
}
