/*
 * Opens the navigation activity at the gacha top destination, then finds the WebView anywhere in
 * the window's view tree and checks the address it loaded. It then passes a page command URL
 * straight to the WebView's client. The test expects the client to consume that command while the
 * activity stays open. The helpers find the WebView, dump the view tree for failure messages, and
 * build the fake request.
 */
package jp.co.lanvonor.fincapp.ui.gacha;

import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.Map;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity.Companion.TransitionType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The gacha page opens from Home's gacha button and takes the page's rewarded-ad command. The ad SDK
 * stand-in loads no ad, so the job ends there: the page stays and no ad transaction is reported.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GachaJobTest {

    /**
     * A depth-first search that returns the first WebView found, or null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The dump nests each view's simple class name with its children's dumps inside parentheses,
     * for example FrameLayout(LinearLayout()WebView()), and is used only in failure messages.
     */
    private static String tree(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName()).append('(');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(tree(((ViewGroup) view).getChildAt(i)));
        }
        return out.append(')').toString();
    }

    /**
     * The request is a top-level GET with a user gesture, no redirect and no headers, so the
     * client sees it as a plain tap-driven navigation.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void gachaPageLoadsAndTakesTheAdCommand() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Activity activity = Robolectric.buildActivity(ComposeUiNavigationActivity.class,
                    ComposeUiNavigationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                            ComposeUiNavigation.Gacha.Top.INSTANCE,
                            TransitionType.UnTransitionType)).setup().get();
            // The result of waitFor is ignored here; the assertNotNull below fails instead, with a
            // message that includes the view tree and its text.
            waitFor(() -> webView(activity.getWindow().getDecorView()) != null, 10);
            WebView web = webView(activity.getWindow().getDecorView());
            assertNotNull("the gacha web page: " + tree(activity.getWindow().getDecorView())
                    + jp.co.lanvonor.fincapp.ui.PartE.text(activity.getWindow().getDecorView()), web);
            assertEquals("https://mission-server.example/web/gacha/top", shadowOf(web).getLastLoadedUrl());

            // The command's query carries a transaction id, a URL-encoded return address and an ad
            // unit id; a return value of true means the client consumed the URL and the WebView
            // does not load it.
            boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(
                    "finc-web-command://rewarded_interstitial_ad?transaction_id=t1&return_url=https%3A%2F%2Fmission-server.example%2Fweb%2Fgacha%2Fdraw&ad_unit_id=unit1"));
            // settle gives the ad request started by the command time to run before the checks.
            settle(500);
            assertTrue("the page's ad command is taken", handled);
            // The activity must still be open after the ad request has run.
            assertFalse(activity.isFinishing());
        }
    }
}
