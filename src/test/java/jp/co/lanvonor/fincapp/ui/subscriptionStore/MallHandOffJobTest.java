/*
 * Checks two ways into the mall, a campaign request built in code and a universal link whose query
 * ends in a bare ampersand. In both, MallBrowseActivity must start SubscriptionStoreActivity
 * during its own setup. In the first test the store screen is then built from that intent, and it
 * must start a page whose data or extras carry the campaign path, a one-time token and the
 * original from parameter.
 */
package jp.co.lanvonor.fincapp.ui.subscriptionStore;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import co.jp.lanvonor.domain.mall.RequestCampaign;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity;
import jp.co.lanvonor.fincapp.ui.universallink.UniversalLink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A mall campaign link is handed to the mall's web page, signed in with a one-time code. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallHandOffJobTest {

    @Test
    public void campaignOpensInTheMallSignedIn() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // Campaign 12 with from=home; both values reappear in the URL checks below.
            MallBrowseActivity mall = Robolectric.buildActivity(MallBrowseActivity.class,
                    MallBrowseActivity.Companion.createIntent(app, new RequestCampaign(12, Map.of("from", "home"))))
                    .setup().get();
            // Read straight after setup with no wait, so the hand-off must already have been
            // started while the activity was being set up.
            Intent store = shadowOf(mall).getNextStartedActivity();
            assertEquals(SubscriptionStoreActivity.class.getName(), store.getComponent().getClassName());

            SubscriptionStoreActivity activity = Robolectric.buildActivity(SubscriptionStoreActivity.class, store).setup().get();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the mall page is opened", page);
            // Data and extras are joined into one string so the checks pass wherever the URL
            // pieces land, and the same string serves as each assertion's failure message.
            String url = page.getData() + " " + page.getExtras();
            assertTrue(url, url.contains("mall.healthapp.example/campaigns/12"));
            assertTrue(url, url.contains("onetime_token="));
            assertTrue(url, url.contains("from=home"));
        }
    }

    @Test
    public void campaignLinkEndingInAmpersandOpensTheMall() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The query ends in a trailing ampersand, an empty last parameter; the test passes
            // only if the link still parses into an intent whose hand-off reaches the store
            // screen.
            Uri link = Uri.parse("https://" + app.getString(R.string.universal_link_app_domain)
                    + "/finc_mall/campaigns?id=12&from=home&");
            MallBrowseActivity mall = Robolectric.buildActivity(MallBrowseActivity.class,
                    UniversalLink.parse(app, link).createIntent(app)).setup().get();
            Intent store = shadowOf(mall).getNextStartedActivity();
            assertEquals(SubscriptionStoreActivity.class.getName(), store.getComponent().getClassName());
        }
    }
}
