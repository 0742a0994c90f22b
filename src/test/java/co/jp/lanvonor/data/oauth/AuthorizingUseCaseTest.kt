/*
 * Checks that a sign-in failing with an HTTP 502 whose body is an HTML page reaches the authorized
 * stream as values, not as a stream error. The test repeats the sign-in to show the stream still
 * answers afterwards.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.InPlaceSchedulers
import io.reactivex.Single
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
    private val store = InMemoryAuthDataStore()

    @Test
    fun aSignInAnsweredWithAServerErrorPageFailsAndTheNextSignInIsStillHandled() {
        val page = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        val useCase = AuthorizingUseCase(InPlaceSchedulers, store, { Single.error(AssertionError("no sign-up")) },
            { Single.error(HttpException(Response.error<Any>(502, page))) })
        val results = useCase.authorized.test()

        repeat(2) { useCase.signIn(AuthorizingUseCase.Action.SignIn(AuthorizerPayload.Email("a@b.example", "secret"))) }

        // No error here means each failure arrived as a value and did not end the stream.
        results.assertNoErrors()
        // The expected pair is doubled, giving inProgress, failure, inProgress, failure. The
        // failure carries an empty message.
        assertEquals(listOf(Resource.inProgress<Unit>(), Resource.failure<Unit>("", AuthorizingUseCase.AuthorizeError.Unknown)).let { it + it },
            results.values())
    }
}
