/*
 * Wraps twitter4j's blocking request-token call in an RxJava Single that emits the authentication
 * URL for the given callback, or emits the thrown exception as an error.
 */
package jp.co.lanvonor.fincapp

import com.lanvonor.domain.openid.TwitterRepository
import io.reactivex.Single
import twitter4j.Twitter
import twitter4j.TwitterFactory

class DefaultTwitterRepository : TwitterRepository {
    private val twitter = TwitterFactory.getSingleton()

    override fun fetchAuthenticationUrl(callbackUrl: String): Single<String> {
        // The network call runs only on subscription, on whatever scheduler the subscriber uses.
        return Single.create { emitter ->
            try {
                emitter.onSuccess(twitter.getOAuthRequestToken(callbackUrl).authenticationURL)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
