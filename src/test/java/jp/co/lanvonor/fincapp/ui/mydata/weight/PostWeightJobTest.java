/*
 * Drives the weight entry form (PostActivity opened with the post type "weight") and the screens
 * around it under Robolectric with a paused looper, against the test backend held by the SignedIn
 * session. Each test opens a session in try-with-resources, seeds records through PartE.request
 * where it needs them, builds an activity by hand, then polls with VitalsTesting.await because the
 * form and boards load asynchronously. saveTodaysWeight and detail are shared steps: the first
 * types and submits a weight and waits until the backend's weight list contains it; the second
 * taps a board item and reads the detail screen it starts. Other tests cover the body composition
 * board reached by a link, the slot a night link picks surviving recreation, and a malformed link
 * date falling back to today.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.graph.LineGraphView;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.ui.myprofile.mydata.BodyCompositionDataActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The weight form WeightPresenterImpl opens (PostActivity "weight") saves the entered weight; the server's card for it shows;
 * the body-composition board's BMI and body fat open their details. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostWeightJobTest {
    /**
     * Covers the whole path: the form loads, a weight is typed and saved, the backend holds it,
     * then the information card the form starts is shown as a dialog and recorded as read.
     */
    @Test
    public void enteredWeightIsSavedAndListed() throws Exception {
        // close() runs even when an assertion throws, so every test ends its session.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // new Date() makes this today's form; setup() takes the activity through create, start
            // and resume.
            PostActivity post = Robolectric.buildActivity(PostActivity.class,
                    PostActivity.createIntent(RuntimeEnvironment.getApplication(), "weight", new Date())).setup().get();
            // The post view wraps the next_action button; the tests read its enabled state and
            // label through this wrapper.
            View button = post.findViewById(R.id.post);
            // Loaded once it shows the day (the body-fat load, when first back, enables the button before the date shows).
            assertTrue("the form loads the day's weight", VitalsTesting.await(() -> button != null
                    && button.findViewById(R.id.next_action).isEnabled() && ((TextView) post.findViewById(R.id.date)).length() > 0, 10_000));
            // Exact text match on the label, not a substring.
            assertEquals("the save button carries its word", "記録する",
                    ((TextView) button.findViewById(R.id.next_action)).getText().toString());
            ((TextView) post.findViewById(R.id.weight)).setText("64.5");
            // The weight field was filled just above, so validation runs on "64.5".
            VitalsTesting.tapValidationButton(button);
            // Polls the raw response of GET /v3/weights as text; the check is a plain substring
            // match on the body.
            assertTrue("the weight is saved at the backend", VitalsTesting.await(() -> {
                try {
                    return PartE.request(session.backend, "GET", "api-dietcoach", "/v3/weights", session.token(), null)
                            .contains("64.5");
                } catch (Exception e) {
                    // A failed request counts as "not yet" rather than failing the test, so
                    // polling continues until the 10 second bound.
                    return false;
                }
            }, 10_000));

            // The server's card for a recorded weight shows, and is marked read so it shows once.
            android.content.Intent[] next = new android.content.Intent[1];
            // A one-element array lets the lambda keep the intent, because getNextStartedActivity
            // removes it from the shadow's queue and a second call would not return it.
            assertTrue("the card is opened", VitalsTesting.await(
                    () -> (next[0] = org.robolectric.Shadows.shadowOf(post).getNextStartedActivity()) != null, 10_000));
            // The card is expected to arrive as a started InformationViewManageActivity.
            assertEquals(jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity.class.getName(), next[0].getComponent().getClassName());
            // Robolectric only records started intents, so the captured intent is built into a
            // live activity here to make it show its dialog.
            Robolectric.buildActivity(jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity.class, next[0]).setup();
            // getLatestDialog is checked for null first because the dialog appears only after the
            // activity's asynchronous load.
            assertTrue("the information view shows", VitalsTesting.await(() -> ShadowDialog.getLatestDialog() != null
                    && OnScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "記録おつかれさまです") != null, 10_000));
            // The session's user record in the backend store gains an entry once the card is
            // reported as read.
            assertTrue("marked read", VitalsTesting.await(
                    () -> !session.backend.store.user(session.userId).readInformationViews.isEmpty(), 10_000));
        }
    }

    /** A day's weight saved again from its form replaces that day's record, kept as morning (朝, the slot offered first). */
    @Test
    public void reSavingTheDaysWeightUpdatesIt() throws Exception {
        // Both saves run in one session, so the second form loads the record the first one
        // created.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // An empty expected value matches any text, so the first save waits only for the
            // enabled button and the shown date.
            saveTodaysWeight(session, "", "70.4");
            // The second save waits until the form shows 70.4 from the first save, then replaces
            // it with 69.8.
            PostActivity again = saveTodaysWeight(session, "70.4", "69.8");
            // getSelectedItem is read through String.valueOf, so an empty spinner would give
            // "null" and fail the comparison.
            assertEquals("the day's record reads back as morning", "朝",
                    String.valueOf(((android.widget.Spinner) again.findViewById(R.id.date_zone_spinner)).getSelectedItem()));
            // Read once after both saves have been confirmed by polling.
            String weights = PartE.request(session.backend, "GET", "api-dietcoach", "/v3/weights", session.token(), null);
            // No 70.4 left means the day's record was replaced, not a second one added; the JSON
            // body is the failure message.
            assertTrue(weights, !weights.contains("70.4") && weights.contains("\"morning_or_night\":\"morning\""));
            // A bare AppCompatActivity hosts MyPageFragment directly, without MainActivity.
            androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so its views can be looked up
            // straight after.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment.Companion
                    .newInstance(new com.lanvonor.domain.main.MyDataPath("weight"), null, com.lanvonor.domain.common.model.Sex.MALE)).commitNow();
            // The board's current weight should follow the latest save.
            assertTrue("the board shows the new weight", VitalsTesting.await(() -> {
                // The view can be absent until the weight tab's page is built, hence the null
                // check.
                TextView current = host.findViewById(R.id.tab_weight_current_weight);
                return current != null && current.getText().toString().contains("69.8");
            }, 10_000));
        }
    }

    /** A day with only a night record: the form shows the weight's unit, and the morning (朝) chosen on it is saved as a new record beside the night one. */
    @Test
    public void morningChosenBesideTheDaysNightRecordIsSavedAsMorning() throws Exception {
        // The night record is seeded through the backend before the form opens, so the form finds
        // it while loading.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // Truncating to seconds drops the fractional part from the ISO string sent as the
            // record's date.
            PartE.request(session.backend, "POST", "api-dietcoach", "/v2/users/" + session.userId + "/weights", session.token(),
                    "weight=70.4&morning_or_night=night&date=" + OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
            // Opened for today, the same day as the seeded record.
            PostActivity post = Robolectric.buildActivity(PostActivity.class,
                    PostActivity.createIntent(RuntimeEnvironment.getApplication(), "weight", new Date())).setup().get();
            View button = post.findViewById(R.id.post);
            // The form first shows the existing night record's weight.
            assertTrue("the form loads the night record", VitalsTesting.await(() -> button.findViewById(R.id.next_action).isEnabled()
                    && ((TextView) post.findViewById(R.id.weight)).getText().toString().contains("70.4"), 10_000));
            // The unit label is read as shown, with no conversion.
            assertEquals("the weight's unit shows", "kg", ((TextView) post.findViewById(R.id.weight_unit)).getText().toString());
            // Switching the slot makes the form load that slot's record, which for this day has
            // none.
            VitalsTesting.choose(post.findViewById(R.id.date_zone_spinner), "朝");
            // Waits for the button to be enabled again after the slot switch before typing.
            assertTrue("the morning slot loads", VitalsTesting.await(() -> button.findViewById(R.id.next_action).isEnabled(), 10_000));
            ((TextView) post.findViewById(R.id.weight)).setText("65.0");
            // Saves 65.0 for the morning slot.
            VitalsTesting.tapValidationButton(button);
            // Same polling pattern as in the first test, on the new value.
            assertTrue("the morning weight is saved", VitalsTesting.await(() -> {
                try {
                    return PartE.request(session.backend, "GET", "api-dietcoach", "/v3/weights", session.token(), null).contains("65.0");
                } catch (Exception e) {
                    return false;
                }
            }, 10_000));
            // Read again to check both slots in one body.
            String weights = PartE.request(session.backend, "GET", "api-dietcoach", "/v3/weights", session.token(), null);
            // Both slot markers and the old weight must be present: the morning save added a
            // record and kept the night one.
            assertTrue("the night record stays: " + weights, weights.contains("70.4") && weights.contains("\"morning_or_night\":\"night\"")
                    && weights.contains("\"morning_or_night\":\"morning\""));
        }
    }

    /** Opens today's weight form and, once it has loaded the day (showing the weight loaded), types the weight and taps 記録する; the form, once the backend has it. */
    private static PostActivity saveTodaysWeight(SignedIn session, String loaded, String kg) throws Exception {
        // Today's form, opened fresh on each call.
        PostActivity post = Robolectric.buildActivity(PostActivity.class,
                PostActivity.createIntent(RuntimeEnvironment.getApplication(), "weight", new Date())).setup().get();
        View button = post.findViewById(R.id.post);
        // The date field must be filled and the weight field must contain the expected loaded
        // value; an empty value matches anything.
        assertTrue("the form loads the day's weight", VitalsTesting.await(() -> button.findViewById(R.id.next_action).isEnabled()
                && ((TextView) post.findViewById(R.id.date)).length() > 0
                && ((TextView) post.findViewById(R.id.weight)).getText().toString().contains(loaded), 10_000));
        ((TextView) post.findViewById(R.id.weight)).setText(kg);
        VitalsTesting.tapValidationButton(button);
        // The message names the weight, so a failure shows which save timed out.
        assertTrue(kg + " saved", VitalsTesting.await(() -> {
            try {
                return PartE.request(session.backend, "GET", "api-dietcoach", "/v3/weights", session.token(), null).contains(kg);
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
        // The form is returned so the caller can inspect its slot spinner after the save.
        return post;
    }

    /**
     * Seeds a weight and a body fat reading, then follows the board's BMI and body fat items to
     * their detail screens.
     */
    @Test
    public void bodyCompositionDetailsShowTheRecordedValues() throws Exception {
        // Height 170 lets the app derive BMI: 64.5 / (1.70 × 1.70) = 64.5 / 2.89 ≈ 22.32, shown as
        // 22.3.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1, "height", 170))) {
            // One timestamp is shared by both records so they are measured at the same moment.
            String now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
            // The weight is posted form-encoded to the v2 endpoint with no slot.
            PartE.request(session.backend, "POST", "api-dietcoach", "/v2/users/" + session.userId + "/weights", session.token(),
                    "weight=64.5&date=" + now);
            // The body fat goes to a different service, with its values in the query string and no
            // body.
            PartE.request(session.backend, "POST", "front", "/lifelog/v1/users/me/body_fat_percentages/manuals?measured_at="
                    + now + "&body_fat_percentage=21.5", session.token(), null);
            // The "weight" shortcut (finc://mypage/weight) opens My Data's weight board; its BMI and body fat each open their detail.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, FincUrlSchemeUtils.getNativeNavigationIntent(
                    RuntimeEnvironment.getApplication(), "finc://mypage/weight")).setup().get();
            // The board's BMI must read exactly 22.3, the same one-decimal rounding the detail
            // header shows.
            assertTrue("the board's BMI has one decimal, as its detail's", VitalsTesting.await(() -> main.findViewById(R.id.bmi_value) != null
                    && "22.3".contentEquals(((TextView) main.findViewById(R.id.bmi_value)).getText()), 10_000));
            // The detail header must agree with the board.
            assertEquals("22.3", detail(main, "BMI"));
            // Body fat is shown as entered.
            assertEquals("21.5", detail(main, "Body fat"));
        }
    }

    /** Taps the board's item of that name; the value the detail's header shows, once its records list it too. */
    private static String detail(MainActivity main, String name) throws Exception {
        // Waits until the item's label is drawn anywhere in the window.
        assertTrue(name, VitalsTesting.await(() -> OnScreen.findText(main.getWindow().getDecorView(), name) != null, 10_000));
        // The matched text view may not be clickable itself; the loop below climbs its parents to
        // the first one with a click listener, so some ancestor must have one.
        View item = OnScreen.findText(main.getWindow().getDecorView(), name);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        // The click starts the detail activity, which Robolectric records instead of launching.
        item.performClick();
        // The next started intent; an earlier unconsumed one would be returned first.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Both items open the same BodyCompositionDataActivity.
        assertEquals(BodyCompositionDataActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent carries which value the detail shows.
        BodyCompositionDataActivity detail = Robolectric.buildActivity(BodyCompositionDataActivity.class, next).setup().get();
        // value_2 is the header value that is returned.
        TextView value = detail.findViewById(R.id.value_2);
        // The records scroll under the graph, period buttons and values: the user scrolls to the last.
        androidx.recyclerview.widget.RecyclerView list = detail.findViewById(R.id.list_view);
        // Each pass scrolls to the last record so it is laid out, then requires a real header
        // value (not "-" and not empty) that also appears in the list.
        assertTrue(name, VitalsTesting.await(() -> {
            // getItemCount() - 1 is only used when the list has items, so an empty list is never
            // scrolled to -1.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !"-".contentEquals(value.getText()) && value.length() > 0 && OnScreen.findText(list, value.getText().toString()) != null;
        }, 10_000));
        // The longest period button must lie inside the window.
        assertTrue(name + "'s period buttons show", OnScreen.shownInWindow(detail.findViewById(R.id.days_1096)));
        LineGraphView graph = detail.findViewById(R.id.graph_view);
        // Contrast ratio of at least 4.5 between the graph's text colour and its area.
        assertTrue(name + "'s white line, points and dates show on the graph's area", OnScreen.contrast(graph.TEXT_COLOR, graph) >= 4.5);
        // Returned for comparison with the board's value.
        return value.getText().toString();
    }

    /** The night weight link opens the form on 夜, and a rotation keeps it there. */
    @Test
    public void nightLinkKeepsItsSlotAfterRotation() throws Exception {
        // A link for the night slot, not the date-based intent the other tests use.
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // setClass sends the link straight to PostActivity, with no intent resolution.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://weight_post?m_weight_time_id=2"))
                    .setClass(RuntimeEnvironment.getApplication(), PostActivity.class);
            // The controller is kept so the activity can be recreated.
            ActivityController<PostActivity> post = Robolectric.buildActivity(PostActivity.class, link).setup();
            // The link's query is what makes the form open on 夜.
            assertTrue("the form opens on 夜", VitalsTesting.await(() -> "夜".equals(slot(post.get())), 10_000));
            // recreate() destroys the activity and builds a new one from its saved state, as a
            // rotation does.
            post.recreate();
            // post.get() now returns the new instance; its date shows once it has loaded.
            assertTrue("the rotated form loads", VitalsTesting.await(
                    () -> ((TextView) post.get().findViewById(R.id.date)).length() > 0, 10_000));
            // The slot must survive recreation rather than reset to the first one.
            assertEquals("夜", slot(post.get()));
        }
    }

    /**
     * Returns null while the spinner is missing, so callers compare with "夜".equals(...) to avoid
     * a null dereference.
     */
    private static String slot(PostActivity post) {
        android.widget.Spinner spinner = post.findViewById(R.id.date_zone_spinner);
        return spinner == null ? null : String.valueOf(spinner.getSelectedItem());
    }

    /**
     * A link date that is not in year-month-day form must not give some other day.
     */
    @Test
    public void linkDateNotInYearMonthDayFormOpensTodaysForm() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 1)).withMe()) {
            // The value is day-first and has a trailing character, so a strict year-month-day
            // parse rejects it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://weight_post?date=13-12-2026x"))
                    .setClass(RuntimeEnvironment.getApplication(), PostActivity.class);
            PostActivity post = Robolectric.buildActivity(PostActivity.class, link).setup().get();
            // Formatted like the form's date field, in the device's default zone.
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            // The form must show today, so a parse that guessed a day from the malformed value
            // fails here.
            assertTrue("the form is for today, not a day the lenient parse made up", VitalsTesting.await(() -> {
                TextView date = post.findViewById(R.id.date);
                // contentEquals compares the CharSequence directly, with no toString needed.
                return date != null && today.contentEquals(date.getText());
            }, 10_000));
        }
    }
}
