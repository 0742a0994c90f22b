package jp.co.lanvonor.fincapp.ui.webview;

import static jp.co.lanvonor.fincapp.ui.PartA.nextStarted;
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

/** J55: links open the in-app web page or are routed through a restart, as Android resolves them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageJobTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
        // The service factory is one per process; each test has a new application.
        jp.co.lanvonor.fincapp.api.FincServiceFactory.clearCache();
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /** The activity Android picks for the link, started with it. */
    private <T extends android.app.Activity> T open(String link, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        intent.setClassName(app, info.activityInfo.name);
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void internalWebLinkLoadsPageWithTitle() {
        String page = "https://app.healthapp.example/help/faq";
        InternalWebViewActivity web = open("finc://internal_web?url=" + Uri.encode(page) + "&title=FAQ",
                InternalWebViewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals("FAQ", web.getTitle().toString());
    }

    @Test
    public void linkToAnotherSiteIsNotOpenedInApp() {
        InternalWebViewActivity web = open("finc://internal_web?url=" + Uri.encode("https://evil.example/healthapp.example"),
                InternalWebViewActivity.class);
        assertTrue(web.isFinishing());
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void universalLinkIsKeptAndAppRestarts() throws Exception {
        String link = "https://app.healthapp.example/help";
        UniversalLinkActivity ul = open(link, UniversalLinkActivity.class);
        assertEquals(Uri.parse(link), UniversalLinkIntentHolder.getInstance().getUri());
        Intent next = nextStarted();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ul.isFinishing());
    }
}
