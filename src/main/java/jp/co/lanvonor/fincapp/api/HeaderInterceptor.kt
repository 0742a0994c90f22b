/*
 * Adds auth headers to OkHttp requests when the store reports an authorized user. The token is
 * fetched synchronously. On a revoked-token error, a logout flag, the request URL and a short
 * stack trace are recorded in the auth.logout preferences. On any failure, the request goes out
 * without auth headers. Authorized requests carry the runtime state, a Bearer token and, under
 * some conditions, a version header.
 */
package jp.co.lanvonor.fincapp.api

import android.content.Context
import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class HeaderInterceptor(
        private val context: Context,
        private val repository: AccessTokenRepository,
        private val authDataStore: AuthDataStore
)  : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = if (authDataStore.isAuthorized()) {
            try {
                // blockingGet holds this OkHttp thread until the token source emits, and errors it
                // rethrows land in the catches below.
                val token = repository.getAccessToken().blockingGet()
                token.rawValue
            } catch (e: AuthorizedEnvironment.AccessTokenError.Revoked) {
                Timber.e(e)
                context.getSharedPreferences("auth.logout", Context.MODE_PRIVATE).edit().putBoolean("auth.logout.require", true).apply()
                context.getSharedPreferences("auth.logout", Context.MODE_PRIVATE).edit().putString("auth.logout.require_detail_url", chain.request().url.toString()).apply()
                // Keeps at most the first five frames, so a 12-frame trace is stored as a list of
                // 5.
                val requiredStackTrace = (if (e.stackTrace.size > 5) e.stackTrace.take(5)
                else e.stackTrace.toList()).toString()
                context.getSharedPreferences("auth.logout", Context.MODE_PRIVATE).edit().putString("auth.logout.require_detail", requiredStackTrace).apply()
                null
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else {
            null
        }

        if (accessToken == null) {
            // Sends an unchanged copy of the original request.
            return chain.proceed(chain.request().newBuilder().build())
        }
        val builder = chain.request().newBuilder()
                .header("Application-State", ApplicationRuntimeState.getInstance().status.type)
                .header("Authorization", "Bearer ${accessToken}")

        val counter = FincApplication.instance.counter
        // The version header is added only when no migration is pending, an authorization is
        // stored and the counter's flag is false.
        if (!authDataStore.shouldCompleteMigration && authDataStore.getAuthorization() != null && !counter.flag) {
            builder.header("Authentication-Version", "2.0")
        }

        return chain.proceed(builder.build())
    }


}
