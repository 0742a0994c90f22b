package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sign-in through AuthorizingUseCase: each action reports that it is in progress, then its result.
 */
class AuthorizingUseCaseTest {
    private val store = object : AuthDataStore {
        private var stored: Authorization? = null

        override fun getAnonymousCredential(): AnonymousCredential? = null
        override fun getAuthorization(): Authorization? = stored
        override fun getLegacyAccessToken(): String? = null
        override fun getShouldCompleteMigration() = false
        override fun isAuthorized() = stored != null
        override fun revoke() { stored = null }
        override fun setAnonymousCredential(anonymousCredential: AnonymousCredential?) {}
        override fun setAuthorization(authorization: Authorization?) { stored = authorization }
        override fun setShouldCompleteMigration(shouldCompleteMigration: Boolean) {}
    }

    private val schedulers = object : SchedulerProvider {
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun aSignInAnsweredWithAServerErrorPageFailsAndTheNextSignInIsStillHandled() {
        val page = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        val useCase = AuthorizingUseCase(schedulers, store, { Single.error(AssertionError("no sign-up")) },
            { Single.error(HttpException(Response.error<Any>(502, page))) })
        val results = useCase.authorized.test()

        repeat(2) { useCase.signIn(AuthorizingUseCase.Action.SignIn(AuthorizerPayload.Email("a@b.example", "secret"))) }

        results.assertNoErrors()
        assertEquals(listOf(Resource.inProgress<Unit>(), Resource.failure<Unit>("", AuthorizingUseCase.AuthorizeError.Unknown)).let { it + it },
            results.values())
    }
}
