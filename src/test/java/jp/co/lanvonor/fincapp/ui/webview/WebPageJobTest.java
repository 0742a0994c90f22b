/*
 * Checks how app links are handled. Each link is first resolved by the package manager as Android
 * would resolve it, then the resolved activity is built with it. The outcome is read from the
 * WebView's shadow, from the next started intent, or from whether the activity finishes. A
 * BackendServer is started per test and handed to the app through a system property, which
 * tearDown clears. Tests that need a user sign in against that backend first.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.domain.UniversalLinkIntentHolder;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import jp.co.lanvonor.fincapp.ui.universallink.UniversalLinkActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Links open the in-app web page or are routed through a restart, as Android resolves them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageJobTest {
    private BackendServer backend;
    /**
     * Robolectric's application; its package manager resolves links against the app's manifest.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        // Set before any activity is built in a test.
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        // Cleared so the next test doesn't carry this stopped backend's URL.
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /** The activity Android picks for the link, started with it. */
    private <T extends android.app.Activity> T open(String link, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // If nothing resolves, info is null and the next line throws; the name check fails the
        // test if the link would open another screen.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        // setClassName makes the intent explicit for the screen Android chose before Robolectric
        // builds it.
        intent.setClassName(app, info.activityInfo.name);
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs what setup posted to the main looper, which is paused and would not run it on its
        // own.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void internalWebLinkLoadsPageWithTitle() {
        String page = "https://app.healthapp.example/help/faq";
        // The page URL is encoded into the url parameter, so its own colon and slashes stay inside
        // that value.
        InternalWebViewActivity web = open("finc://internal_web?url=" + Uri.encode(page) + "&title=FAQ",
                InternalWebViewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        // The shadow records the last URL loaded; the page must be loaded exactly as given.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals("FAQ", web.getTitle().toString());
    }

    @Test
    public void pageWithAuthGetsTheUsersToken() throws Exception {
        jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn(backend.url(), "kai@mail.example", "secret123");
        String page = "https://app.healthapp.example/mypage/records";
        InternalWebViewActivity web = open("finc://internal_web?url=" + Uri.encode(page) + "&with_auth=true",
                InternalWebViewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        // Polled with until, as the load may follow background work.
        assertTrue(jp.co.lanvonor.fincapp.ui.BackgroundRequests.until(() -> page.equals(shadowOf(view).getLastLoadedUrl())));
        // The Authorization header must carry the signed-in user's access token after "Bearer ".
        assertEquals("Bearer " + jp.co.lanvonor.fincapp.ui.BackgroundRequests.accessToken(),
                shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void linkToAnotherSiteIsNotOpenedInApp() {
        // The host differs from the site the other tests open, and that site's name appears only
        // in the path; the screen must finish and load nothing.
        InternalWebViewActivity web = open("finc://internal_web?url=" + Uri.encode("https://evil.example/healthapp.example"),
                InternalWebViewActivity.class);
        assertTrue(web.isFinishing());
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A chat menu's external-web link that names no page, sent as the chat sends it: the screen closes. */
    @Test
    public void externalWebLinkWithoutItsPageCloses() {
        // Built with its class directly instead of being resolved, and with the extra the chat
        // adds; the link has no url parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://external_web?with_auth=true"), app,
                ExternalWebDeeplinkActivity.class).putExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", true);
        // Only create() runs, and the screen must already be finishing after it.
        ExternalWebDeeplinkActivity external = Robolectric.buildActivity(ExternalWebDeeplinkActivity.class, link).create().get();
        assertTrue(external.isFinishing());
    }

    @Test
    public void mealShortcutOpensTheMealPage() throws Exception {
        jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutActivity shortcut = Robolectric.buildActivity(
                jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutActivity.class,
                jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutActivity.Companion.createIntent(app,
                        jp.co.lanvonor.fincapp.ui.shortcut.AppLaunchShortcutType.MEAL)).setup().get();
        Intent next = nextStarted();
        // The expected component comes from the app's own routing of the meal page link, so the
        // check follows wherever that routing points.
        Intent mealPage = jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils.INSTANCE.getNativeNavigationIntent(app,
                "finc://mypage/meal?from=shortcut", jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom.UNDEFINED);
        assertEquals(mealPage.getComponent(), next.getComponent());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void gachaLinkOpensTheGachaPageWithAuth() throws Exception {
        jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn(backend.url(), "rio@mail.example", "secret123");
        open("finc://gacha?referrer=campaign1", jp.co.lanvonor.fincapp.ui.event.EventGachaWebCustomUrlSchemeActivity.class);
        Intent next = nextStarted();
        // Skips started intents until one for the in-app web screen; if none comes, next ends as
        // null and the read below throws.
        while (next != null && !InternalWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        jp.co.lanvonor.fincapp.domain.model.common.WebComponent page =
                (jp.co.lanvonor.fincapp.domain.model.common.WebComponent) next.getSerializableExtra("web_component");
        // The link's referrer=campaign1 must arrive as a state parameter, URL-encoded, with its
        // colon written as %3A.
        assertTrue(page.getUrl(), page.getUrl().endsWith("&state=referrer%3Acampaign1"));
        assertTrue(page.getRequiresAuth());
    }

    @Test
    public void universalLinkIsKeptAndAppRestarts() throws Exception {
        String link = "https://app.healthapp.example/help";
        UniversalLinkActivity ul = open(link, UniversalLinkActivity.class);
        // The link is held for after the restart, and the next intent must start the launch
        // screen.
        assertEquals(Uri.parse(link), UniversalLinkIntentHolder.getInstance().getUri());
        Intent next = nextStarted();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ul.isFinishing());
    }
}
