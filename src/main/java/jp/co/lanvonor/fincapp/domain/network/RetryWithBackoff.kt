/*
 * Turns a stream of upstream errors into a stream of delay timers, the handler shape RxJava's
 * retryWhen expects. Each error is paired with an attempt number from 1 up to maxRetries. Each
 * attempt below maxRetries waits and then retries, and the attempt equal to maxRetries rethrows
 * the error.
 */
package jp.co.lanvonor.fincapp.domain.network

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RetryWithBackoff(
        val initialDelay: Int = 0,
        val maxRetries: Int = 3,
        val retryStrategy: (Long) -> Long = { 2 * it }) : Function<Observable<Throwable>, Observable<Any>> {

    private data class Retry(val attempt: Long, val error: Throwable)

    override fun apply(t: Observable<Throwable>): Observable<Any> {
        return t.zipWith(Observable.range(1, maxRetries), BiFunction<Throwable, Int, Retry> { error, attempt -> Retry(attempt.toLong(), error) })
                .flatMap {
                    val attempt = it.attempt
                    val e = it.error
                    when {
                        // With the defaults, attempts 1 and 2 wait 2 and 4 seconds. Attempt 3
                        // reaches maxRetries and its error is rethrown.
                        attempt < maxRetries -> {
                            Timber.d("Retry attempt: $attempt")
                            Observable.timer(
                                if (attempt == 1L) {
                                    initialDelay
                                } else {
                                    0
                                } + retryStrategy(attempt) , TimeUnit.SECONDS)
                        }
                        else -> Observable.error<Any>(e)
                    }
                }
    }
}
