package jp.co.lanvonor.fincapp;

import co.jp.lanvonor.data.oauth.AuthorizingUseCase;
import co.jp.lanvonor.data.oauth.OAuthRemoteDataStore;
import co.jp.lanvonor.data.oauth.SignUpperPayload;
import com.lanvonor.domain.common.legacy.Resource;
import com.lanvonor.domain.common.model.FincRegisterAccount;
import com.lanvonor.domain.util.SchedulerProvider;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.di.DomainModule;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import org.robolectric.RuntimeEnvironment;

/**
 * For Robolectric tests: the backend stand-in, with the app pointed at it, and a user signed up there
 * through the app's own sign-up (the onboarding's AuthorizingUseCase, anonymous), so the app's
 * AuthDataStore is authorized and its requests carry that user's token. Close it at the end.
 */
public final class SignedIn implements AutoCloseable {
    public final BackendServer backend;
    /** The user's id at the stand-in ({@code backend.store.user(userId)}). */
    public final int userId;

    private SignedIn(BackendServer backend, int userId) {
        this.backend = backend;
        this.userId = userId;
    }

    /**
     * Drops what the app keeps in statics (service factory, cached user), which outlive the application
     * Robolectric makes for each test, as a new process would start without them.
     */
    public static void newProcess() {
        FincServiceFactory.clearCache();
        MeHandler.clear();
    }

    /**
     * Android names the app's process in its ApplicationInfo; Robolectric may leave the parsed name null on
     * SDK 35 while it names the running process after the package, and WorkManager then takes the app for
     * a secondary process and runs no work (a push's mark-as-read, the step uploads).
     */
    static void inDefaultProcess(android.app.Application app) {
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
    }

    public static SignedIn start() throws IOException {
        return start(Map.of());
    }

    /** The same, with onboarding answers (e.g. sex, goal_weight) sent along with the sign-up, as the app can. */
    public static SignedIn start(Map<String, Object> answers) throws IOException {
        newProcess();
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        FincApplication app = (FincApplication) RuntimeEnvironment.getApplication();
        inDefaultProcess(app);
        FincServiceFactory factory = FincServiceFactory.getInstance(app);
        // On the calling thread: on the app's io scheduler the use case subscribes to its trigger later,
        // and an action sent at once would be lost.
        Scheduler here = Schedulers.trampoline();
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Scheduler computation() { return here; }
            public Scheduler io() { return here; }
            public Scheduler newThread() { return here; }
            public Scheduler ui() { return here; }
        };
        AuthorizingUseCase signUp = DomainModule.INSTANCE.provideAuthorizingUseCase(schedulers, app.getAuthDataStore(),
                new OAuthRemoteDataStore(factory.createDietCoachServiceWithoutHeader(),
                        factory.createFincAccountManagerApiServiceWithoutHeader()));
        TestSubscriber<Resource<kotlin.Unit>> results = signUp.getAuthorized().test();
        FincRegisterAccount account = new FincRegisterAccount(new FincRegisterAccount.FincNewUserInfo(null, null));
        account.setAnswers(new ArrayList<>(List.of(new HashMap<>(answers))));
        signUp.signUp(new AuthorizingUseCase.Action.SignUp(new SignUpperPayload.Anonymous(account)));
        signUp.dispose();
        Resource<kotlin.Unit> last = results.values().isEmpty() ? null : results.values().get(results.values().size() - 1);
        if (!(last instanceof Resource.Success) || !app.getAuthDataStore().isAuthorized()) {
            backend.stop();
            throw new IllegalStateException("sign-up failed: " + last,
                    last instanceof Resource.Failure ? ((Resource.Failure<?>) last).getError() : null);
        }
        return new SignedIn(backend, app.getAuthDataStore().getAuthorization().getFincUserId());
    }

    /** Fetches and caches the user's me as the app does on start (MeHandler), for screens that read it there. */
    public SignedIn withMe() {
        MeHandler.getFincMe(RuntimeEnvironment.getApplication()).blockingFirst();
        return this;
    }

    /** The user's access token as the app keeps it, for the test's own requests to the stand-in as the user. */
    public String token() {
        return ((FincApplication) RuntimeEnvironment.getApplication()).getAuthDataStore().getAuthorization()
                .getAccessToken().getToken().getRawValue();
    }

    @Override
    public void close() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }
}
