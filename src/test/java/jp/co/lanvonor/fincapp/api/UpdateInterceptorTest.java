/*
 * Checks the update interceptor against calls answered 409, and compares the front API service's
 * two bindings. Each 409 case builds an OkHttp client with the update interceptor first and a fake
 * final interceptor that answers every request itself with 409 and the given JSON body, so the
 * network is never used. The runtime state given to the interceptor is fed by starting, and
 * optionally resuming, a Robolectric activity. This covers both the on-screen case and the case
 * before any screen resumes. The last test signs a user in and expects the plain service to be
 * answered and the service without header to be refused with 401.
 */
package jp.co.lanvonor.fincapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import java.io.IOException;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState;
import jp.co.lanvonor.fincapp.di.ApiServiceModule;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

/**
 * The forced-update check on the app's calls: a 409 answer reaches the caller as the server sent it. And the
 * service bound as without header sends no user token.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateInterceptorTest {

    /** A call answered 409 with the body, while the app is in the foreground on a screen. */
    private static Response conflict(String body) throws IOException {
        // Delegates with resumed set to true, so the interceptor sees a screen that is both
        // started and resumed.
        return conflict(body, true);
    }

    /** The same, with the app's first screen started and, if resumed, resumed. */
    private static Response conflict(String body, boolean resumed) throws IOException {
        // A new state object that gets only the lifecycle calls below, so what the interceptor
        // sees depends on this call alone.
        ApplicationRuntimeState state = new ApplicationRuntimeState();
        // get() returns the activity without driving its lifecycle, so the state learns of it only
        // through the explicit calls that follow.
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        state.onActivityStarted(screen);
        if (resumed) state.onActivityResumed(screen);
        // The second interceptor never calls proceed, so it ends the chain and answers every
        // request locally after the update interceptor has seen it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new UpdateInterceptor(RuntimeEnvironment.getApplication(), state))
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(409).message("Conflict")
                        .body(ResponseBody.create(body, MediaType.get("application/json"))).build())
                .build();
        // execute runs the whole chain synchronously on this thread. The host is never contacted
        // because the last interceptor answers.
        return client.newCall(new Request.Builder().url("https://api.example/v1/me").build()).execute();
    }

    @Test
    public void conflictWithEmptyBodyReachesTheCaller() throws IOException {
        // An empty body is the edge case: with nothing to parse, the 409 must still come back
        // unchanged rather than as an error or another code.
        assertEquals(409, conflict("").code());
    }

    @Test
    public void conflictBeforeFirstScreenResumesReachesTheCaller() throws IOException {
        // The screen is started but never resumed, and the 409 must still pass through.
        assertEquals(409, conflict("", false).code());
    }

    @Test
    public void conflictBodyStaysReadableForTheCaller() throws IOException {
        String body = "{\"force_update\":false,\"required_version\":\"1.0.0\"}";
        // A response body's stream can be read only once, so getting the same text back here shows
        // it is still readable after the interceptor.
        assertEquals(body, conflict(body).body().string());
    }

    @Test
    public void frontServiceWithoutHeaderSendsNoUserToken() throws IOException {
        try (SignedIn session = SignedIn.start()) {
            Context app = RuntimeEnvironment.getApplication();
            // The plain binding carries the signed-in user's token and gets an answer; this user
            // has no subscription authorities, so the list is empty.
            assertEquals("the plain front service asks as the user", 0,
                    ApiServiceModule.INSTANCE.provideFincFrontApiService(app).getUserSubscriptionAuthorities().blockingGet().size());
            try {
                // The same call through the binding without header. The server's refusal surfaces
                // from blockingGet as Retrofit's HttpException.
                ApiServiceModule.INSTANCE.provideFincFrontApiServiceWithOutHeader(app).getUserSubscriptionAuthorities().blockingGet();
                fail("the service without header was answered as the user");
            } catch (HttpException e) {
                assertEquals(401, e.code());
            }
        }
    }
}
