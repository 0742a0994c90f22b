package jp.co.lanvonor.fincapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.di.DomainModule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test support for the main shell, home, notifications, popups, my space and search jobs. */
public final class PartB {
    private PartB() {
    }

    /** The stand-in, the app pointed at it, and the user signed in there; close it at the end. */
    public static final class Session implements AutoCloseable {
        public final BackendServer backend;
        public final int userId;

        Session(BackendServer backend, int userId) {
            this.backend = backend;
            this.userId = userId;
        }

        @Override
        public void close() {
            System.clearProperty("finc.backend.url");
            backend.stop();
        }
    }

    /**
     * A user signed up through the app's own anonymous sign-up (as SignedIn does), with the sign-up
     * run on the calling thread: the use case subscribes to its trigger on another thread, so an
     * action sent at once can be lost. The app's service factory is a process-wide singleton made
     * with the first test's application, so it is dropped first, as a new process would start.
     */
    public static Session signIn() throws IOException {
        FincServiceFactory.clearCache();
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        FincApplication app = (FincApplication) RuntimeEnvironment.getApplication();
        FincServiceFactory factory = FincServiceFactory.getInstance(app);
        Scheduler now = Schedulers.trampoline();
        SchedulerProvider here = new SchedulerProvider() {
            public Scheduler computation() { return now; }
            public Scheduler io() { return now; }
            public Scheduler newThread() { return now; }
            public Scheduler ui() { return now; }
        };
        AuthorizingUseCase signUp = DomainModule.INSTANCE.provideAuthorizingUseCase(here, app.getAuthDataStore(),
                new OAuthRemoteDataStore(factory.createDietCoachServiceWithoutHeader(),
                        factory.createFincAccountManagerApiServiceWithoutHeader()));
        TestSubscriber<Resource<kotlin.Unit>> results = signUp.getAuthorized().test();
        signUp.signUp(new AuthorizingUseCase.Action.SignUp(new SignUpperPayload.Anonymous(
                new FincRegisterAccount(new FincRegisterAccount.FincNewUserInfo(null, null)))));
        long end = System.currentTimeMillis() + 10_000;
        while (results.values().stream().noneMatch(r -> !(r instanceof Resource.InProgress))
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        signUp.dispose();
        Resource<kotlin.Unit> last = results.values().isEmpty() ? null : results.values().get(results.values().size() - 1);
        if (!(last instanceof Resource.Success) || !app.getAuthDataStore().isAuthorized()) {
            backend.stop();
            throw new IllegalStateException("sign-up failed: " + last,
                    last instanceof Resource.Failure ? ((Resource.Failure<?>) last).getError() : null);
        }
        return new Session(backend, app.getAuthDataStore().getAuthorization().getFincUserId());
    }

    /** Runs the main looper (and lets the app's background threads answer) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The first visible view under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView tv && tv.getText() != null && tv.getText().toString().contains(text)) return tv;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
