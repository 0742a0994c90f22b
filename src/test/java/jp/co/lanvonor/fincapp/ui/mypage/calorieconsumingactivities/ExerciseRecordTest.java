package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.time.LocalDate;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.backend.VitalsApi;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Exercises picked from the category list are recorded for the day with their default duration and one made a favourite, shown on the 活動 tab; a record is deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExerciseRecordTest {

    /** The 活動 tab's view in MainActivity (a page of My Data's pager). */
    private static View activitiesTab(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof CalorieConsumingActivitiesFragment && f.getView() != null) return f.getView();
            View inner = activitiesTab(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the category list's row showing the text (a category opens; an activity's add button opens its form). */
    private static void tapRow(CalorieConsumingActivitiesSubmitActivity screen, String text) throws InterruptedException {
        TextView[] shown = new TextView[1];
        View list = screen.findViewById(R.id.recycler);
        // Rows below the screen's edge are not laid out: scroll the list down, as a user does, until the row shows.
        assertTrue(text + OnScreen.texts(list), VitalsTesting.await(() -> {
            if ((shown[0] = OnScreen.findText(list, text)) != null) return true;
            list.scrollBy(0, 100);
            return false;
        }, 20_000));
        View row = (View) shown[0].getParent();
        View add = row.findViewById(R.id.add_button);
        (add != null ? add : row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The tab's add button, then the category list down to the activity's form. */
    private static CalorieConsumingActivitiesSubmitActivity pick(MainActivity main, String category, String activity) throws InterruptedException {
        TextView add = activitiesTab(main.getSupportFragmentManager()).findViewById(R.id.add_button);
        assertEquals("the tab's add button says what it does", "記録する", add.getText().toString());
        add.performClick();
        CalorieConsumingActivitiesSubmitActivity screen = VitalsTesting.open(CalorieConsumingActivitiesSubmitActivity.class,
                shadowOf(main).getNextStartedActivity());
        tapRow(screen, category);
        tapRow(screen, activity);
        assertTrue("the form loads", VitalsTesting.await(() -> {
            View form = screen.findViewById(R.id.main);
            return form != null && form.getVisibility() == View.VISIBLE;
        }, 20_000));
        return screen;
    }

    @Test
    public void exercisesPickedFromTheCategoryListAreRecordedAndShownOnTheTab() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            // The 活動 tab as its link opens it (a tap on the tab scrolls the pager, whose frames don't come here).
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mypage/calorie_consuming_activity"))
                            .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            assertTrue(VitalsTesting.await(() -> activitiesTab(main.get().getSupportFragmentManager()) != null, 20_000));

            CalorieConsumingActivitiesSubmitActivity cleaning = pick(main.get(), "家事", "掃除");
            cleaning.findViewById(R.id.submit_button).performClick();
            assertTrue(VitalsTesting.await(() -> user.vitals.exercises.size() == 1 && cleaning.isFinishing(), 10_000));

            CalorieConsumingActivitiesSubmitActivity swim = pick(main.get(), "スポーツ", "水泳");
            TextView count = swim.findViewById(R.id.favorite_button_text);
            // The favourites are loaded before the button counts them (a tap before that does nothing).
            assertTrue(VitalsTesting.await(() -> "0/10".contentEquals(count.getText()), 10_000));
            swim.findViewById(R.id.favorite_button).performClick();
            assertTrue(VitalsTesting.await(() -> user.vitals.favorites.contains("swimming") && "1/10".contentEquals(count.getText()), 10_000));
            swim.findViewById(R.id.submit_button).performClick();
            assertTrue(VitalsTesting.await(() -> user.vitals.exercises.size() == 2 && swim.isFinishing(), 10_000));

            // Recorded for today, each with its default duration.
            assertEquals(List.of("cleaning", "swimming"), user.vitals.exercises.stream().map(e -> e.activity.code()).toList());
            assertEquals(List.of(1800, 1800), user.vitals.exercises.stream().map(e -> e.seconds).toList());
            assertTrue(user.vitals.exercises.stream().allMatch(e -> e.date.equals(LocalDate.now())));
            // Back on the tab, which reloads when it shows again: both records, and swimming once more among the favourites.
            main.pause().resume();
            String[] tab = new String[1];
            boolean shown = VitalsTesting.await(() -> {
                tab[0] = VitalsTesting.texts(activitiesTab(main.get().getSupportFragmentManager()));
                return tab[0].contains("掃除") && tab[0].split("水泳", -1).length == 3;
            }, 10_000);
            assertTrue(tab[0], shown);
        }
    }

    @Test
    public void recordedActivityIsDeletedAfterConfirming() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            VitalsApi.Exercise swim = new VitalsApi.Exercise(77, LocalDate.now(), VitalsApi.CATALOGUE.get(1).activities().get(0));
            swim.seconds = 2700;
            user.vitals.exercises.add(swim);
            // The exercise tab opens the record's edit screen when it is tapped.
            CalorieConsumingActivitiesEditActivity activity = VitalsTesting.open(CalorieConsumingActivitiesEditActivity.class,
                    CalorieConsumingActivitiesEditActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 77));
            assertTrue("the record loads", VitalsTesting.await(
                    () -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE, 20_000));

            activity.findViewById(R.id.destroy_button).performClick();
            assertTrue("the deletion is confirmed first", VitalsTesting.showingDialog() != null && user.vitals.exercises.size() == 1);
            VitalsTesting.tapDialogButton(DialogInterface.BUTTON_POSITIVE);

            assertTrue(VitalsTesting.await(user.vitals.exercises::isEmpty, 10_000));
            assertTrue(VitalsTesting.await(activity::isFinishing, 5_000));
        }
    }
}
