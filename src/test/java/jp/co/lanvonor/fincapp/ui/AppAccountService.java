package jp.co.lanvonor.fincapp.ui;

import android.accounts.Account;
import android.accounts.AbstractAccountAuthenticator;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The system's account service as Android runs it for this app: AccountManager.addAccount hands the
 * request to the app's own authenticator (AccountAuthenticatorService, named in the manifest), which
 * Robolectric's AccountManager does not do.
 */
@Implements(AccountManager.class)
public class AppAccountService extends ShadowAccountManager {

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
            Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Bundle result;
        try {
            Class<?> impl = Class.forName("jp.co.lanvonor.fincapp.services.AccountAuthenticatorService$AccountAuthenticatorImpl");
            Constructor<?> make = impl.getDeclaredConstructor(android.content.Context.class);
            make.setAccessible(true);
            AbstractAccountAuthenticator authenticator =
                    (AbstractAccountAuthenticator) make.newInstance(RuntimeEnvironment.getApplication());
            result = authenticator.addAccount(null, accountType, authTokenType, requiredFeatures, addAccountOptions);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new AccountManagerFuture<Bundle>() {
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public Bundle getResult() { return result; }
            @Override public Bundle getResult(long timeout, TimeUnit unit) { return result; }
        };
    }

    /** The system notes when an account last authenticated; nothing here reads it. */
    @Implementation
    protected boolean notifyAccountAuthenticated(Account account) {
        return true;
    }
}
