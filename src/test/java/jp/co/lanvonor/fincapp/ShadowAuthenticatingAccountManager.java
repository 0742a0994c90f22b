// Robolectric host part: Robolectric's AccountManager never calls an app's authenticator. This one does
// what Android does with the manifest: addAccount binds the service declared (android.accounts.AccountAuthenticator
// meta-data) as the authenticator of the account type and lets it add the account. Registered in robolectric.properties.
package jp.co.lanvonor.fincapp;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.xmlpull.v1.XmlPullParser;

@Implements(AccountManager.class)
public class ShadowAuthenticatingAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] features,
            Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA)) {
            if (!accountType.equals(declaredType(app, info.serviceInfo))) continue;
            addAuthenticator(accountType);
            try {
                // Created in the app's process, on the caller's thread (the app may call from any thread).
                Service service = Class.forName(info.serviceInfo.name).asSubclass(Service.class)
                        .getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, app);
                IBinder binder = service.onBind(bind);
                // The binder is the authenticator's Transport; the system calls its authenticator.
                Field outer = binder.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                ((AbstractAccountAuthenticator) outer.get(binder))
                        .addAccount(null, accountType, authTokenType, features, options);
            } catch (Exception e) {
                throw new IllegalStateException("authenticator of " + accountType, e);
            }
        }
        return super.addAccount(accountType, authTokenType, features, options, activity, callback, handler);
    }

    /** Android records when the account last authenticated; here it only says whether the account exists. */
    @Implementation
    protected boolean notifyAccountAuthenticated(Account account) {
        return java.util.Arrays.asList(getAccounts()).contains(account);
    }

    private static String declaredType(Application app, ServiceInfo info) {
        try (XmlResourceParser xml = info.loadXmlMetaData(app.getPackageManager(),
                AccountManager.AUTHENTICATOR_META_DATA_NAME)) {
            while (xml != null && xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlPullParser.START_TAG
                        && AccountManager.AUTHENTICATOR_ATTRIBUTES_NAME.equals(xml.getName())) {
                    return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
