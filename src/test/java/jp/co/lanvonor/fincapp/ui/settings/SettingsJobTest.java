/*
 * Tests the settings hub and the screens it opens, such as password, privacy, block list,
 * withdrawal and licences, against a BackendServer started for each test. The server's URL reaches
 * the app through the finc.backend.url property. openHub, list, rows and tap are shared with the
 * session tests. rows reads each adapter item's toString, which gives row names such as LOGOUT,
 * and tap clicks the item at that name's index. A screen started by a tap is taken with
 * nextStarted and built by hand, and the tests then wait with until for the asynchronous loads and
 * saves to show.
 */
package jp.co.lanvonor.fincapp.ui.settings;

import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.nextStarted;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.signedIn;
import static jp.co.lanvonor.fincapp.ui.BackgroundRequests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.lanvonor.domain.common.model.users.UsersAccountStatusDTO;
import com.lanvonor.domain.users.UsersAccountStatus;
import java.util.ArrayList;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.settings.password.PasswordSettingActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.blocklist.BlockUserListActivity;
import jp.co.lanvonor.fincapp.ui.settings.privacy.PrivacyFromOthersActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub lists what the account may change and opens each setting; the timeline is hidden from others; a blocked user is unblocked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free port. The property is set before any activity is built, so the app's
        // clients reach this server.
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        // Cleared after each test so no later test talks to a stopped server.
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    /** Opens the hub as the Other menu does and waits for its rows; returns their names. */
    public static List<String> openHub(SettingActivity[] out) throws Exception {
        // Opens the hub with the same factory intent the Other menu uses.
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.Factory.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The activity is passed back through the array, since the return value holds the row
        // names.
        out[0] = hub;
        // The rows come from an asynchronous load, so the wait lasts until the adapter exists and
        // holds at least one row.
        assertTrue("no rows", until(() -> list(hub).getAdapter() != null && rows(hub).size() > 0));
        return rows(hub);
    }

    static ListView list(SettingActivity hub) {
        // The hub's list belongs to the SettingFragment placed at setting_fragment.
        return ((SettingFragment) hub.getSupportFragmentManager().findFragmentById(R.id.setting_fragment)).getListView();
    }

    static List<String> rows(SettingActivity hub) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list(hub).getAdapter();
        // A null adapter gives an empty list, and null items are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null) names.add(item.toString());
        }
        return names;
    }

    public static void tap(SettingActivity hub, String row) {
        // The click is made without a view and with an id of 0; only the row's position is used.
        list(hub).performItemClick(null, rows(hub).indexOf(row), 0);
    }

    @Test
    public void registeredUserSeesAccountSettingsAndOpensPasswordReset() throws Exception {
        // Signing up with an email and password makes a registered account, unlike the null, null
        // sign-ins below.
        int id = signedIn(backend.url(), "mio@mail.example", "secret123");
        SettingActivity[] hub = new SettingActivity[1];
        List<String> rows = openHub(hub);
        assertTrue(rows.toString(), rows.containsAll(List.of("EMAIL_RESET", "PASSWORD_RESET", "LOGOUT", "WITHDRAWAL")));
        assertFalse(rows.contains("REGISTER_EMAIL_AND_PASSWORD"));
        assertFalse(rows.contains("AUTH_EMAIL_RESEND"));
        // The footer shows the user's id once the account is loaded.
        assertTrue(until(() -> String.valueOf(id).equals(
                ((TextView) list(hub[0]).findViewById(R.id.id)).getText().toString())));
        // Each row shown, section titles among them, reads on the list's colour.
        int shown = 0;
        // Only the children currently laid out are checked, which is why at least two shown rows
        // are required below.
        for (int i = 0; i < list(hub[0]).getChildCount(); i++) {
            TextView text = list(hub[0]).getChildAt(i).findViewById(R.id.title_text);
            if (text == null) continue;
            shown++;
            // 4.5 is the WCAG minimum contrast ratio for normal-size text.
            assertTrue(text.getText() + " reads", OnScreen.contrast(text.getCurrentTextColor(), text) >= 4.5);
        }
        assertTrue("rows shown", shown > 1);

        tap(hub[0], "PASSWORD_RESET");
        Intent next = nextStarted();
        assertEquals(PasswordSettingActivity.class.getName(), next.getComponent().getClassName());
        // Building the password screen from the intent checks that it opens with what the hub
        // passed.
        Robolectric.buildActivity(PasswordSettingActivity.class, next).setup();

        // Withdrawal asks first, then opens the withdrawal form signed in.
        tap(hub[0], "WITHDRAWAL");
        // A tap on withdrawal first opens a confirmation dialog; the form starts only after its
        // positive button is pressed.
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent withdraw = nextStarted();
        jp.co.lanvonor.fincapp.ui.withdrawals.WithdrawalsActivity form = Robolectric.buildActivity(
                jp.co.lanvonor.fincapp.ui.withdrawals.WithdrawalsActivity.class, withdraw).setup().get();
        android.webkit.WebView web = form.findViewById(R.id.webview);
        // The form's WebView must load the withdrawal page's URL for the test to pass.
        assertTrue(until(() -> "https://webapp.example/withdrawals/applies/new".equals(
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() throws Exception {
        signedIn(backend.url(), "mio@mail.example", "secret123");
        SettingActivity[] hub = new SettingActivity[1];
        openHub(hub);
        tap(hub[0], "PASSWORD_RESET");
        PasswordSettingActivity form = Robolectric.buildActivity(PasswordSettingActivity.class, nextStarted()).setup().get();
        // Runs the form's queued setup work before the fields are typed into.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // With the wrong current password the server refuses; the button being enabled again shows
        // the request has finished.
        change(form, "wrongpass1", "newsecret9");
        assertTrue(until(() -> form.findViewById(R.id.next_action).isEnabled()));
        assertFalse("kept open after a refusal", form.isFinishing());

        change(form, "secret123", "newsecret9");
        assertTrue(until(form::isFinishing));
        // After the change, the new password logs in with 200 and the old one is refused with 400.
        assertEquals(200, logIn("mio@mail.example", "newsecret9"));
        assertEquals(400, logIn("mio@mail.example", "secret123"));
    }

    @Test
    public void userHidesTheTimelineFromOthers() throws Exception {
        int id = signedIn(backend.url(), "mio@mail.example", "secret123");
        SettingActivity[] hub = new SettingActivity[1];
        openHub(hub);
        tap(hub[0], "PRIVACY_FROM_OTHERS");
        PrivacyFromOthersActivity page = Robolectric.buildActivity(PrivacyFromOthersActivity.class, nextStarted()).setup().get();
        android.widget.CompoundButton timeline = page.findViewById(R.id.switch_for_timeline);
        // The switch starts checked once the privacy setting loads, since the timeline is public
        // until hidden.
        assertTrue("public until the user hides it", until(timeline::isChecked));
        timeline.performClick();
        // The save button is the next_action view inside the save container.
        page.findViewById(R.id.save).findViewById(R.id.next_action).performClick();
        assertTrue(until(page::isFinishing));
        // The backend's store shows the saved setting directly.
        assertFalse(backend.store.user(id).timelinePublic);
    }

    @Test
    public void privacyScreenTurnedSidewaysStillSaves() throws Exception {
        int id = signedIn(backend.url(), "mio@mail.example", "secret123");
        org.robolectric.android.controller.ActivityController<PrivacyFromOthersActivity> screen = Robolectric.buildActivity(
                PrivacyFromOthersActivity.class, PrivacyFromOthersActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup();
        // recreate rebuilds the activity, as turning the screen sideways does, so the switch is
        // checked again only after the new instance reloads.
        screen.recreate();
        PrivacyFromOthersActivity page = screen.get();
        android.widget.CompoundButton timeline = page.findViewById(R.id.switch_for_timeline);
        assertTrue(until(timeline::isChecked));
        timeline.performClick();
        page.findViewById(R.id.save).findViewById(R.id.next_action).performClick();
        assertTrue(until(() -> !backend.store.user(id).timelinePublic));
    }

    @Test
    public void blockedUserIsListedAndUnblocked() throws Exception {
        // Null email and password give an anonymous account.
        int id = signedIn(backend.url(), null, null);
        int other = jp.co.lanvonor.fincapp.ui.PartE.signUp(backend).get("finc_user_id").getAsInt();
        // The block is written straight into the backend's store, so the list must load it from
        // the server.
        backend.store.user(id).blocked.add(other);
        SettingActivity[] hub = new SettingActivity[1];
        openHub(hub);
        tap(hub[0], "BLOCK_LIST");
        BlockUserListActivity page = Robolectric.buildActivity(BlockUserListActivity.class, nextStarted()).setup().get();
        android.view.View empty = page.findViewById(R.id.empty_state_text);
        // The user's row, its ⋯ -> ブロックを解除 -> OK: unblocked, and the list shows its empty words.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.lanvonor.data.R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() == 1));
        // setting_icon is the row's ⋯ button, which opens the menu dialog.
        list.getChildAt(0).findViewById(R.id.setting_icon).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "ブロックを解除") != null));
        ((android.view.View) OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "ブロックを解除").getParent()).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server's block list being empty and the empty text showing are required.
        assertTrue(until(() -> backend.store.user(id).blocked.isEmpty() && empty.getVisibility() == android.view.View.VISIBLE));
        assertEquals("ブロックしているユーザーはいません", ((TextView) empty).getText().toString());
    }

    @Test
    public void blockListThatCannotLoadStopsSpinning() throws Exception {
        signedIn(backend.url(), null, null);
        SettingActivity[] hub = new SettingActivity[1];
        openHub(hub);
        tap(hub[0], "BLOCK_LIST");
        Intent next = nextStarted();
        // The server stops after the tap but before the page is built, so the page's load fails.
        backend.stop();
        BlockUserListActivity page = Robolectric.buildActivity(BlockUserListActivity.class, next).setup().get();
        // Even on failure the spinner must hide, and an error toast is shown.
        assertTrue(until(() -> page.findViewById(com.lanvonor.data.R.id.spinner).getVisibility() != android.view.View.VISIBLE));
        assertEquals(page.getString(R.string.error_load_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The confirmation always equals the new password, so only the current password differs
     * between attempts.
     */
    private static void change(PasswordSettingActivity form, String current, String next) {
        ((android.widget.EditText) form.findViewById(R.id.current_password)).setText(current);
        ((android.widget.EditText) form.findViewById(R.id.new_password)).setText(next);
        ((android.widget.EditText) form.findViewById(R.id.confirm_password)).setText(next);
        form.findViewById(R.id.next_action).performClick();
    }

    /**
     * Posts a password grant straight to the token endpoint and returns only the HTTP status.
     */
    private int logIn(String email, String password) throws Exception {
        return jp.co.lanvonor.fincapp.ui.BackgroundRequests.send(backend.url() + "/v3/auth/token", "POST",
                "{\"grant_type\":\"password\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    @Test
    public void licenceRowListsTheAppsLibrariesWithTheirLicences() throws Exception {
        signedIn(backend.url(), null, null);
        SettingActivity[] hub = new SettingActivity[1];
        openHub(hub);
        tap(hub[0], "LICENSE");
        android.view.View page = Robolectric.buildActivity(
                com.google.android.gms.oss.licenses.OssLicensesMenuActivity.class, nextStarted()).setup().get()
                .getWindow().getDecorView();
        // Lets the licence list's queued work run before its title is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("title", OnScreen.shownInWindow(OnScreen.findText(page, "ライセンス")));
        // The user scrolls down to Fresco, a library the app draws its images with.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TextView library = OnScreen.findText(list, "Fresco");
        // Scrolls half a screen at a time; at most getCount steps, so the loop ends even if Fresco
        // never appears.
        for (int i = 0; library == null && i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight() / 2);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            library = OnScreen.findText(list, "Fresco");
        }
        assertTrue("a library of the build", OnScreen.shownInWindow(library));
        // The licence name sits in text2, beside the library name in the same row.
        TextView licence = ((android.view.View) library.getParent()).findViewById(android.R.id.text2);
        assertEquals("Fresco MIT", library.getText() + " " + licence.getText());
        assertTrue("licence reads", OnScreen.contrast(licence.getCurrentTextColor(), licence) >= 4.5);
    }

    @Test
    public void anonymousUserGetsNoEmailOrPasswordRows() throws Exception {
        signedIn(backend.url(), null, null);
        List<String> rows = openHub(new SettingActivity[1]);
        assertTrue(rows.contains("LOGOUT"));
        // An anonymous account has no email or password rows of any kind, only logout.
        for (String row : List.of("EMAIL_RESET", "AUTH_EMAIL_RESEND", "PASSWORD_RESET", "REGISTER_EMAIL_AND_PASSWORD")) {
            assertFalse(row, rows.contains(row));
        }
    }

    /** An account completed by a social login, with no email confirmed, has no login email: it is asked to register one. */
    @Test
    public void socialAccountWithoutAConfirmedEmailIsAskedToRegisterOne() {
        // Built straight from a DTO, so this test needs no backend, sign-in or activity.
        UsersAccountStatus status = UsersAccountStatus.Companion.fromDTO(new UsersAccountStatusDTO(
                "authentication_completed", new UsersAccountStatusDTO.Detail(false, true, false), false));
        assertTrue(status.isAuthenticatedWithSNSAndUnregisteredEmail());
        assertFalse(status.isRegisteredUnverifiedEmail());
    }
}
