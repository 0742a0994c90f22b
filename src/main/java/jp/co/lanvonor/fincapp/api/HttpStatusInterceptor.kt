package jp.co.lanvonor.fincapp.api

import android.content.Context
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.Authorization
import com.lanvonor.domain.RestApiConfig
import java.io.IOException
import jp.co.lanvonor.fincapp.FincApplication
import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.OffsetDateTime

class HttpStatusInterceptor(private val context: Context): Interceptor {

    companion object {}

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        // The host the app addressed: MockInterceptor, when it points the app at the stand-in, keeps it in its header.
        val host = initialRequest.header(MockInterceptor.ORIGINAL_HOST_HEADER) ?: initialRequest.url.host

        val response = chain.proceed(initialRequest)

        // Only 401 responses from the app's own hosts (RestApiConfig's domains) touch stored auth.
        // The response itself is always returned unchanged.
        if (response.code == 401) {
            if (host.endsWith(RestApiConfig.COM_DOMAIN) || host.endsWith(RestApiConfig.JP_DOMAIN)) {
                val authDataStore: AuthDataStore = FincApplication.instance.authDataStore
                // Sets expiresAt to one day ago, so the next token lookup treats it as expired.
                val authorization: Authorization? = authDataStore.getAuthorization()
                // Expire the stored access token so it gets refreshed
                val authInfo = authorization
                        ?.copy(
                                accessToken = authorization.accessToken.copy(expiresAt = OffsetDateTime.now().minusDays(1L)))
                authDataStore.setAuthorization(authInfo)
            }
        }

        return response
    }
}
