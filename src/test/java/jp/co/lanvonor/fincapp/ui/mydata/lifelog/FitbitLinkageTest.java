package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.lanvonor.domain.common.model.FincFitbitAuthInfo;
import java.util.List;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * J25: linking Fitbit from the data-source settings: the authorize page opens in the browser, its
 * redirect comes back to the app, and the code it carries grants the stand-in's Fitbit scopes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FitbitLinkageTest {

    @Test
    public void redirectCodeLinksFitbit() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            Application app = RuntimeEnvironment.getApplication();
            FitbitConnectionClientActivity client = VitalsTesting.open(FitbitConnectionClientActivity.class,
                    FitbitConnectionClientActivity.createIntent(app, FincFitbitAuthInfo.allScopesKeys()));
            ShadowActivity clientShadow = shadowOf(client);
            assertTrue("not linked yet, so the authorize page is asked for",
                    VitalsTesting.await(() -> clientShadow.peekNextStartedActivityForResult() != null, 10_000));
            Intent webIntent = clientShadow.getNextStartedActivityForResult().intent;
            assertEquals(FitbitLinkageWebViewActivity.class.getName(), webIntent.getComponent().getClassName());

            ActivityController<FitbitLinkageWebViewActivity> web =
                    Robolectric.buildActivity(FitbitLinkageWebViewActivity.class, webIntent).setup();
            Intent browser = shadowOf(web.get()).getNextStartedActivity();
            assertEquals("www.fitbit.example", browser.getData().getHost());

            // The authorize page sends the browser to its redirect_uri, which Android hands to the app.
            Intent redirect = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(browser.getData().getQueryParameter("redirect_uri") + "?code=granted-code"));
            List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(redirect, 0);
            assertEquals(1, handlers.size());
            assertEquals(FitbitLinkageWebViewActivity.class.getName(), handlers.get(0).activityInfo.name);
            web.newIntent(redirect);

            assertTrue("the code reached the stand-in", VitalsTesting.await(() -> user.vitals.fitbitScopes.size() == 3, 10_000));
            assertTrue(VitalsTesting.await(web.get()::isFinishing, 5_000));
            assertEquals("posted", 1, shadowOf(web.get()).getResultCode());
            assertNotNull(user.vitals.fitbitScopes);
        }
    }
}
