package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.PartB;
import jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J52: the "other" menu shows the server's menu for the user and opens what its buttons name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OverflowMenuActivityTest {

    @Test
    public void menuShowsTheUserAndThePlanOffer() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            OverflowMenuActivity activity = Robolectric.buildActivity(OverflowMenuActivity.class,
                    OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue("the menu loads", PartB.waitFor(() -> PartB.findText(root, "FiNC Plus") != null, 15));

            assertNotNull("the user's name", PartB.findText(root, "user" + user.userId));
            assertNotNull("the plan the user is on", PartB.findText(root, "Free plan"));
            assertNotNull("the plan section the server sent", PartB.findText(root, "Upgrade your plan"));
            // An anonymous account is asked to register.
            View signUp = root.findViewById(R.id.sign_up_button);
            assertNotNull(signUp);
            assertTrue(signUp.isShown());

            TextView plus = PartB.findText(root, "FiNC Plus");
            ((View) plus.getParent()).performClick();
            PartB.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the plan page opens", next);
            assertEquals(InternalWebViewActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** J45: a company user's menu offers their Pro plan's partner benefits, whose page loads the company's benefit site. */
    @Test
    public void companyUserOpensThePartnerBenefitPage() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            user.backend.store.user(user.userId).company = "Acme";
            OverflowMenuActivity activity = Robolectric.buildActivity(OverflowMenuActivity.class,
                    OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue("the menu loads", PartB.waitFor(() -> PartB.findText(root, "優待サービス") != null, 15));
            assertNotNull(PartB.findText(root, "AcmeのFiNC Pro"));

            ((View) PartB.findText(root, "優待サービス").getParent()).performClick();
            PartB.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AffiliatePerkActivity.class.getName(), next.getComponent().getClassName());
            AffiliatePerkActivity perk = Robolectric.buildActivity(AffiliatePerkActivity.class, next).setup().get();
            android.webkit.WebView web = perk.findViewById(R.id.webview);
            assertTrue("the benefit site loads", PartB.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 15));
            assertEquals("https://benefits.healthapp.example/companies/Acme?access_token=" + user.token(),
                    shadowOf(web).getLastLoadedUrl());
        }
    }

    /** J52: ヘルプ at the menu's end hands the help site's page to the browser; an article id (the billing FAQ's) its own page. */
    @Test
    public void helpOpensTheHelpSiteInTheBrowser() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            OverflowMenuActivity activity = Robolectric.buildActivity(OverflowMenuActivity.class,
                    OverflowMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue("the menu loads", PartB.waitFor(() -> PartB.findText(root, "FiNC Plus") != null, 15));
            androidx.recyclerview.widget.RecyclerView menu = list(root);
            View[] help = new View[1];
            // Scrolled down as a user would, to the row (not the section's header) titled ヘルプ.
            for (int i = 0; help[0] == null && i < 50; i++) {
                for (int c = 0; c < menu.getChildCount(); c++) {
                    View row = menu.getChildAt(c);
                    if (row.hasOnClickListeners() && PartB.findText(row, "ヘルプ") != null) help[0] = row;
                }
                menu.scrollBy(0, Math.max(1, menu.getHeight() / 2));
            }
            assertNotNull("the menu has ヘルプ", help[0]);
            help[0].performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://www.healthapp.example/help", browsed(next));

            assertEquals("https://www.healthapp.example/help/articles/plus_faq",
                    browsed(HelpActivity.createIntent(RuntimeEnvironment.getApplication(), "plus_faq")));
        }
    }

    /** Runs HelpActivity from the intent; the address it hands to the browser. */
    private static String browsed(Intent intent) throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        PartB.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null, 15);
        Intent view = shadowOf(help).getNextStartedActivity();
        assertNotNull("HelpActivity opens a page", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue("and closes", help.isFinishing());
        return String.valueOf(view.getData());
    }

    private static androidx.recyclerview.widget.RecyclerView list(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView r) return r;
        if (view instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
