package jp.co.lanvonor.fincapp.ui.mileuse;

import static jp.co.lanvonor.fincapp.ui.OnScreen.click;
import static jp.co.lanvonor.fincapp.ui.OnScreen.composeText;
import static jp.co.lanvonor.fincapp.ui.OnScreen.waitFor;
import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The MILE tab, opened by its link, shows the miles the user earned and the products to exchange. A product's
 * exchange button hands the exchange to the server's product page (a web view the app opens signed in); the
 * balance's history shows what the user earned.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MileTabJobTest {

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the screen's list by the given pixels at a time (on for positive, back for negative) until the text shows (at most ten swipes). */
    private static boolean swipeTo(View root, String text, float by) throws Exception {
        for (int i = 0; i < 10 && !text(root).contains(text); i++) {
            SemanticsNode list = scrollable(((ViewRootForTest) composeView(root)).getSemanticsOwner().getUnmergedRootSemanticsNode());
            list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, by);
            waitFor(() -> false, 1);
        }
        return text(root).contains(text);
    }

    private static View composeView(View view) {
        if (view instanceof ViewRootForTest) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode scrollable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = scrollable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text on the MILE tab and opens the screen the tab starts for it. */
    private static Activity open(MainActivity tab, String text) throws Exception {
        assertTrue(text, click(composeText(tab.getWindow().getDecorView(), text)));
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(ComposeUiNavigationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ComposeUiNavigationActivity.class, next).setup().get();
    }

    @Test
    public void mileTabShowsBalanceAndProductsAndHandsTheExchangeToTheProductPage() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Earned on the mileage-activity screen: a self-reported daily walk.
            PartE.request(user.backend, "POST", "api-two", "/v1/mileage_activities/self_report",
                    user.token(), "{\"code\":\"walk_8000\"}");
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mile"))
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            // The products come with their own request, which a loaded machine answers later.
            waitFor(() -> text(activity.getWindow().getDecorView()).contains("Sports water bottle"), 15);
            String screen = text(activity.getWindow().getDecorView());
            assertTrue(screen, screen.contains("Sports water bottle"));
            // The balance heads the list; answered after the rows below it, it comes in above the rows the list
            // keeps in view, and the user scrolls up to it.
            assertTrue(text(activity.getWindow().getDecorView()), swipeTo(activity.getWindow().getDecorView(), "[10]", -200f));
            // Its navigation items: the mileage activities, badged with the one still open today, and the gacha.
            waitFor(() -> text(activity.getWindow().getDecorView()).contains("マイルをもっと貯めよう！"), 10);
            String items = text(activity.getWindow().getDecorView());
            assertTrue(items, items.contains("マイルをもっと貯めよう！") && items.contains("[1]"));

            // Further down, the pick-up's すべてを見る lists every picked-up product.
            assertTrue(text(activity.getWindow().getDecorView()), swipeTo(activity.getWindow().getDecorView(), "すべてを見る", 200f));
            Activity all = open(activity, "すべてを見る");
            waitFor(() -> text(all.getWindow().getDecorView()).contains("Protein bar set"), 10);
            String listed = text(all.getWindow().getDecorView());
            assertTrue(listed, listed.contains("Sports water bottle") && listed.contains("Protein bar set"));

            // The exchange button opens the product's page on the server, which takes the exchange.
            Activity product = open(activity, "交換する");
            waitFor(() -> webView(product.getWindow().getDecorView()) != null
                    && shadowOf(webView(product.getWindow().getDecorView())).getLastLoadedUrl() != null, 10);
            WebView web = webView(product.getWindow().getDecorView());
            assertNotNull(text(product.getWindow().getDecorView()), web);
            assertEquals("https://mission-server.service.example/web/product/products/water_bottle",
                    shadowOf(web).getLastLoadedUrl());
            assertTrue(String.valueOf(shadowOf(web).getLastAdditionalHttpHeaders()),
                    shadowOf(web).getLastAdditionalHttpHeaders().values().stream().anyMatch(v -> v.contains(user.token())));

            Activity history = open(activity, "明細を見る");
            waitFor(() -> text(history.getWindow().getDecorView()).contains("Walk 8,000 steps"), 20);
            assertTrue(text(history.getWindow().getDecorView()), text(history.getWindow().getDecorView()).contains("Walk 8,000 steps"));
        }
    }

    /** Back on the MILE tab goes to the first tab, and back there leaves the app. */
    @Test
    public void backFromTheMileTabGoesToTheFirstTabAndThenLeaves() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mile"))
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            assertTrue(waitFor(() -> text(activity.getWindow().getDecorView()).contains("Sports water bottle"), 15));
            BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
            activity.onBackPressed();
            waitFor(() -> false, 1);
            assertEquals(tabs.getMenu().getItem(0).getItemId(), tabs.getSelectedItemId());
            activity.onBackPressed();
            assertTrue(waitFor(activity::isFinishing, 5));
        }
    }
}
