package jp.co.lanvonor.fincapp.ui.mydata;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.domain.network.MeHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the vitals and diary job tests share: a signed-in user at the backend stand-in, and waiting. */
public final class VitalsTesting {
    private VitalsTesting() {
    }

    /** Starts the stand-in and points the app at it; stop it with {@link #stop}. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        return backend;
    }

    public static void stop(BackendServer backend) {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /**
     * Signs a new user up at the stand-in, keeps its tokens where the app keeps them (the
     * AccountManager account DeviceAuthDataStore reads) and caches /v3/me as the app does on start.
     */
    public static Store.User signIn(BackendServer backend) throws Exception {
        // The app's static caches outlive a test's Application: drop the service clients and the cached me.
        jp.co.lanvonor.fincapp.api.FincServiceFactory.clearCache();
        MeHandler.clear();
        OkHttpClient http = new OkHttpClient();
        Request signUp = new Request.Builder().url(backend.url() + "/v4/users/registration/anonymous_sign_up")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        JsonObject auth;
        int id;
        try (Response response = http.newCall(signUp).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            id = body.get("id").getAsInt();
            auth = body.getAsJsonObject("auth");
        }
        Application app = RuntimeEnvironment.getApplication();
        AccountManager accounts = AccountManager.get(app);
        Account account = new Account("finc", jp.co.lanvonor.fincapp.utils.config.AccountConfigKt.accountType);
        shadowOf(accounts).addAccount(account);
        accounts.setUserData(account, "fincUserId", String.valueOf(id));
        accounts.setUserData(account, "refresh_token", auth.get("refresh_token").getAsString());
        accounts.setUserData(account, "expires_at",
                String.valueOf(System.currentTimeMillis() / 1000 + auth.get("expires_in").getAsLong()));
        accounts.setUserData(account, "new_access_token", auth.get("access_token").getAsString());
        accounts.setAuthToken(account, "accessToken", auth.get("legacy_access_token").getAsString());
        MeHandler.getFincMe(app).blockingFirst();
        return backend.store.user(id);
    }

    /** Runs the main looper until the condition holds or the time is up; returns whether it held. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Starts the activity an intent names (as the system would) and shows it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The dialog showing now (platform or AppCompat), or null. */
    public static android.app.Dialog showingDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog showing. */
    public static void tapDialogButton(int which) {
        android.app.Dialog dialog = showingDialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a FincValidationButton (its inner button does the work). */
    public static void tapValidationButton(View button) {
        button.findViewById(jp.co.fincapp.R.id.next_action).performClick();
    }
}
