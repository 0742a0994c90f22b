package jp.co.lanvonor.fincapp.ui.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import co.jp.lanvonor.domain.common.FincImage;
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification;
import java.util.List;
import jp.co.fincapp.R;
import java.util.concurrent.TimeUnit;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus;
import jp.co.lanvonor.fincapp.domain.model.missions.MissionTitleH2Data;
import jp.co.lanvonor.fincapp.domain.model.missions.MissionType;
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity;
import jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListActivity;
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment;
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionStatusActivity;
import jp.co.lanvonor.fincapp.ui.mission.missionstatuslist.MissionStatusListActivity;
import jp.co.lanvonor.fincapp.ui.present.PresentListActivity;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The user's mission list (opened from My Space) with the campaign missions the server runs:
 * one started, its action completed, then listed completed and in the history; and a community
 * group's mission list opened by its deep link; a group mission link without its group closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MissionJobTest {
    private SignedIn session;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
    }

    @After
    public void close() {
        session.close();
    }

    @Test
    public void missionStartedFromTheListIsCompletedByItsAction() throws Exception {
        MissionListActivity list = openList();
        assertEquals("the list is titled", list.getString(R.string.mission_title), list.getTitle().toString());
        View listView = list.getWindow().getDecorView();
        View card = OnScreen.findText(listView, "Sleep well");
        while (card.getId() != R.id.mission_list_item) card = (View) card.getParent();
        card.performClick();
        // The open mission's card starts it by its link (finc://missions/start?signature=...).
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(MissionDetailedSheetActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, 0).get(0).activityInfo.name);
        start.setClassName(RuntimeEnvironment.getApplication(), MissionDetailedSheetActivity.class.getName());
        MissionDetailedSheetActivity sheet = Robolectric.buildActivity(MissionDetailedSheetActivity.class, start).setup().get();
        View sheetView = sheet.getWindow().getDecorView();
        RecyclerView items = sheet.findViewById(R.id.recycler_view);
        assertTrue(OnScreen.texts(sheetView), OnScreen.waitFor(() -> listed(items, "In bed by 23:00"), 15));
        View action = OnScreen.findText(items, "In bed by 23:00");
        while (!(action.getParent() instanceof RecyclerView)) action = (View) action.getParent();
        action.performClick();
        String done = sheet.getString(R.string.mission_action_completed);
        assertTrue("the action is done: " + OnScreen.texts(sheetView), OnScreen.waitFor(() -> listed(items, done), 15));

        // The list shows the user's mission completed, and so does the history of closed missions.
        MissionListActivity again = openList();
        String completed = again.getString(R.string.mission_completed);
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(again.getWindow().getDecorView(), completed) != null, 10));
        shadowOf(again).clickMenuItem(R.id.action_history);
        assertTrue("the history lists it", OnScreen.waitFor(() -> {
            Fragment history = again.getSupportFragmentManager().findFragmentByTag("closed_mission_fragment");
            return history != null && history.getView() != null && OnScreen.findText(history.getView(), "Sleep well") != null;
        }, 10));
        // Its reward waits in the present box.
        PresentListActivity box = Robolectric.buildActivity(PresentListActivity.class,
                PresentListActivity.Builder.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue("the reward is a present", OnScreen.waitFor(() ->
                OnScreen.findText(box.getWindow().getDecorView(), "「Sleep well」達成のプレゼント: 5 miles") != null, 10));
    }

    /** Turning the device while the history of closed missions is shown keeps the history and its title. */
    @Test
    public void historyStaysShownWhenTheDeviceTurns() throws Exception {
        ActivityController<MissionListActivity> list = Robolectric.buildActivity(MissionListActivity.class,
                MissionListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup();
        shadowOf(list.get()).clickMenuItem(R.id.action_history);
        OnScreen.waitFor(() -> false, 1);
        list.recreate();
        OnScreen.waitFor(() -> false, 1);
        MissionListActivity turned = list.get();
        Fragment history = turned.getSupportFragmentManager().findFragmentByTag("closed_mission_fragment");
        assertTrue("the history is still shown", history != null && history.isAdded());
        assertEquals(turned.getString(R.string.finished_mission_header_title), turned.getTitle().toString());
    }

    /**
     * A mission whose detail has a heading goes into its popup's arguments, which Android writes to a parcel
     * when the screen under the popup saves its state (the user leaves the app), and reads back.
     */
    @Test
    public void popupOfAMissionWithADetailHeadingKeepsItInItsSavedState() {
        FincImage image = new FincImage("https://img.example/mission.png", null, null, 100, 100);
        UserMission mission = new UserMission(1, "Sleep well", "", "", false, DateTime.now(), null, image,
                MissionType.LIMITED, image, 0, 1, MissionStatus.IN_PROGRESS, List.of(), List.of(),
                List.of(new MissionTitleH2Data("How to")));
        Bundle arguments = MissionPopupDialogFragment.Companion.newInstance(mission,
                UnreadMissionPopupNotification.Type.ACTION, null).getArguments();
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(UserMission.class.getClassLoader());
        parcel.recycle();
        UserMission kept = (UserMission) restored.getSerializable(MissionPopupDialogFragment.Companion.getMISSION_KEY());
        assertEquals(List.of(new MissionTitleH2Data("How to")), kept.getComponents());
    }

    /** Whether the list shows the text, scrolled through from its top as a user would (it stops there). */
    private static boolean listed(RecyclerView list, String text) {
        list.scrollBy(0, -100_000);
        for (int i = 0; list.getAdapter() != null && i <= list.getAdapter().getItemCount(); i++) {
            if (OnScreen.findText(list, text) != null) return true;
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return false;
    }

    /** The mission list, showing the missions the server runs. */
    private static MissionListActivity openList() throws Exception {
        MissionListActivity activity = Robolectric.buildActivity(MissionListActivity.class,
                MissionListActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(OnScreen.texts(activity.getWindow().getDecorView()),
                OnScreen.waitFor(() -> OnScreen.findText(activity.getWindow().getDecorView(), "Sleep well") != null, 10));
        return activity;
    }

    /** The group is not known to the server (the stand-in keeps no community groups): none found. */
    @Test
    public void missionsOfAnUnknownGroupAreNotFound() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mission_statuses?community_group_id=5"));
        assertEquals(MissionStatusListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), MissionStatusListActivity.class.getName());
        MissionStatusListActivity activity = Robolectric.buildActivity(MissionStatusListActivity.class, link).setup().get();
        assertTrue(OnScreen.waitFor(() -> {
            View error = activity.findViewById(R.id.not_found_error);
            return error != null && error.getVisibility() == View.VISIBLE;
        }, 10));
    }

    /** A started mission's action completed by a tap: the server answers with no body, and the call completes. */
    @Test
    public void actionCompletedByTapCompletes() {
        DomainRegistry.networkRepository().putStartMission("sleep-well").blockingFirst();
        DomainRegistry.networkRepository().completeMissionByTap(2, 201)
                .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete();
    }

    /** A group mission link without its group id names no mission: the screen closes. */
    @Test
    public void missionLinkWithoutItsGroupClosesTheScreen() {
        ActivityController<MissionStatusActivity> status = Robolectric.buildActivity(MissionStatusActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mission_status/latest"))).create();
        // As Android does, an activity finished in onCreate is not resumed.
        if (!status.get().isFinishing()) status.start().resume();
        assertTrue(status.get().isFinishing());
    }

    /** A mission's action popups marked seen: the server answers with no body, and the update completes. */
    @Test
    public void popupsMarkedSeenComplete() {
        DomainRegistry.networkRepository().updateUnreadUserMissions(new int[]{1}, new int[0])
                .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete();
    }
}
