/*
 * Robolectric tests of the menstruation features, each run inside a SignedIn session that
 * try-with-resources closes. Periods are seeded straight into the backend user's vitals store
 * rather than through the app, and menstruationTab drives MainActivity to the tab the way a user
 * would. The tests cover recording a period, the tutorial chat on first opening, the period list's
 * cycle text, ad targeting extras that must not leak into later requests, and the repository
 * fetching each calendar span on its own. The views helper finds every view with an id, because
 * calendar cells repeat ids that findViewById would return only once.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import co.jp.lanvonor.data.ads.AdLoaderService;
import co.jp.lanvonor.data.ads.AdRequestOptionParam;
import co.jp.lanvonor.data.ads.NativeAdRepositoryImpl;
import co.jp.lanvonor.data.menstruation.MenstruationRepositoryImpl;
import co.jp.lanvonor.domain.ads.NativeAdRepository;
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository;
import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy;
import co.jp.lanvonor.domain.cache.AlwaysValidStrategy;
import co.jp.lanvonor.domain.cache.CacheStrategy;
import co.jp.lanvonor.domain.cache.DayCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanvonor.data.me.RemoteMeDataStore;
import com.lanvonor.data.trial.TargetTagsRemoteDataStore;
import com.lanvonor.data.trial.UserTagsRemoteDataStore;
import com.lanvonor.domain.ads.AdRequestType;
import com.lanvonor.domain.ads.AdUnit;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.backend.Store;
import jp.co.lanvonor.backend.VitalsApi;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity;
import jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment;
import jp.co.lanvonor.fincapp.ui.menstruation.PostCalendarMenstruationActivity;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import jp.co.lanvonor.fincapp.ui.mydata.menstruation.MyMenstruationDataActivity;
import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/** A period a female user records from her MENSTRUATION tab (My Data) shows on its calendar, with the next one predicted from the average cycle; the period list shows each cycle. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenstruationCalendarTest {

    /**
     * Trace: the seeded period starts 30 days ago, and recording today as a new start makes two
     * starts 30 days apart. That gives a 30-day average cycle, so the next period is predicted 30
     * days from today.
     */
    @Test
    public void periodRecordedFromTheFemaleUsersTabShowsOnItsCalendar() throws Exception {
        ShadowChoreographer.setPaused(true); // the home tab's endless spinner
        try (SignedIn session = SignedIn.start(Map.of("sex", 2))) {
            Store.User user = VitalsTesting.user(session);
            // With a single seeded period there is no pair of starts to average, which is why the
            // tab first shows "--".
            user.vitals.periods.add(new VitalsApi.Period(1, LocalDate.now().minusDays(30), LocalDate.now().minusDays(25)));

            MainActivity main = menstruationTab();
            assertTrue("one period: no average cycle yet", VitalsTesting.await(() -> {
                TextView average = main.findViewById(R.id.average_cycle);
                return average != null && "--".contentEquals(average.getText());
            }, 10_000));

            // The tab's button opens the record form; today is the first day of a new period.
            main.findViewById(R.id.floating_action_button).performClick();
            // getNextStartedActivity returns, and consumes, the intent fired by the button; that
            // intent builds the form.
            PostCalendarMenstruationActivity form = VitalsTesting.open(PostCalendarMenstruationActivity.class,
                    shadowOf(main).getNextStartedActivity());
            View start = form.findViewById(R.id.start_button);
            // The start button must be shown and the data module's progress view no longer visible
            // before clicking, so the tap does not race the day's data loading.
            assertTrue("the day's data loads", VitalsTesting.await(() -> start.isShown()
                    && form.findViewById(com.lanvonor.data.R.id.progress).getVisibility() != View.VISIBLE, 10_000));
            start.performClick();
            VitalsTesting.tapValidationButton(form.findViewById(R.id.post));

            // A 30-day cycle now: the next period 30 days on, and today's cell marked as a period day.
            TextView daysLeft = main.findViewById(R.id.days_to_next_period);
            assertTrue("the calendar follows the record", VitalsTesting.await(() -> "30".contentEquals(daysLeft.getText()), 10_000));
            // Every R.id.today mark in the window is collected, not just the first. One passes
            // only if it is shown and its own cell, its parent, holds a shown real_period view,
            // which means today is drawn as a recorded period day.
            assertTrue("today is marked", VitalsTesting.await(() -> views(main.getWindow().getDecorView(), R.id.today).stream()
                    .anyMatch(mark -> mark.isShown() && ((View) mark.getParent()).findViewById(R.id.real_period).isShown()), 5_000));
        }
    }

    /** MainActivity -> MYDATA -> MENSTRUATION, as the user goes. */
    private static MainActivity menstruationTab() throws Exception {
        // setup() runs the activity through create, start and resume before navigation begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The tab switch waits for the home fragment to be visible, so the bottom navigation is
        // ready for the selection.
        assertTrue("home shows first", VitalsTesting.await(() -> main.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof HomeFragment && f.isVisible()), 10_000));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.item_mypage);
        // The tab is matched by its title resource rather than by position, so tabs shown only to
        // some users do not shift the match.
        String title = main.getString(R.string.mypage_tab_menstruation);
        // A one-element array lets the polling lambda store the found tab, since captured locals
        // must be effectively final.
        TabLayout.Tab[] tab = new TabLayout.Tab[1];
        assertTrue("a female user has the menstruation tab", VitalsTesting.await(() -> {
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            // tabs stays null until the page layout exists; the loop keeps the last tab whose text
            // matches.
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                if (title.contentEquals(tabs.getTabAt(i).getText())) tab[0] = tabs.getTabAt(i);
            }
            return tab[0] != null;
        }, 10_000));
        // Tapped once the tabs' pages are laid out, as a user sees them first (their screens then wait for popups).
        VitalsTesting.await(() -> false, 1_000);
        // Selection happens only after the one-second idle wait above, then the activity is
        // returned for the caller's checks.
        tab[0].select();
        return main;
    }

    /** The tab's first opening starts the concierge's calendar tutorial, whose words show and whose option closes it. */
    @Test
    public void firstOpeningShowsTheCalendarTutorial() throws Exception {
        ShadowChoreographer.setPaused(true); // the home tab's endless spinner
        try (SignedIn session = SignedIn.start(Map.of("sex", 2))) {
            MainActivity main = menstruationTab();
            android.content.Intent[] chat = new android.content.Intent[1];
            assertTrue("the tutorial chat opens", VitalsTesting.await(() -> {
                // Each poll consumes one started intent and skips any that are not for
                // ConciergeChatActivity, so other activities launched by the tab do not end the
                // wait.
                android.content.Intent next = shadowOf(main).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && ConciergeChatActivity.class.getName().equals(next.getComponent().getClassName())) chat[0] = next;
                return chat[0] != null;
            }, 10_000));
            // The tutorial is built from the captured intent, so whatever extras the tab put on it
            // reach the chat.
            ConciergeChatActivity tutorial = Robolectric.buildActivity(ConciergeChatActivity.class, chat[0]).setup().get();
            View root = tutorial.getWindow().getDecorView();
            assertTrue("its words on the calendar show", OnScreen.waitFor(() -> OnScreen.findText(root, "predicts your next one") != null, 15));
            assertTrue(OnScreen.waitFor(() -> OnScreen.findText(root, "Got it") != null, 10));
            // Tapping the option is what should finish the tutorial; isFinishing turns true once
            // finish has been called.
            OnScreen.findText(root, "Got it").performClick();
            assertTrue("the option closes it", OnScreen.waitFor(tutorial::isFinishing, 15));
        }
    }

    /**
     * Depth-first search that checks the root before its children and returns all matches, nested
     * ones included; a leaf view with another id yields an empty list.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /**
     * Trace: the two periods start 48 and 20 days ago, so the newer one follows the older by 48 −
     * 20 = 28 days, and its row should show the 28-day cycle text.
     */
    @Test
    public void periodListShowsEachCycle() throws Exception {
        try (SignedIn session = SignedIn.start().withMe()) {
            Store.User user = VitalsTesting.user(session);
            LocalDate today = LocalDate.now();
            user.vitals.periods.add(new VitalsApi.Period(1, today.minusDays(48), today.minusDays(43)));
            user.vitals.periods.add(new VitalsApi.Period(2, today.minusDays(20), today.minusDays(15)));

            // The period list, as the tab's header and All Data open it.
            MyMenstruationDataActivity list = VitalsTesting.open(MyMenstruationDataActivity.class,
                    MyMenstruationDataActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
            View content = list.findViewById(android.R.id.content);
            // The cycle string is built from the same format resource with "28", so the check
            // compares exact text whatever the locale's wording.
            String cycle = list.getString(R.string.menstruation_cycle, "28");
            assertTrue("the newer period shows the 28-day cycle since the one before",
                    VitalsTesting.await(() -> VitalsTesting.texts(content).contains(cycle), 10_000));
        }
    }

    /** The calendar's ads ask with the cycle's phase; that extra goes with them alone, not with a later ad or banner. */
    @Test
    public void calendarAdExtrasReachNoLaterAd() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 2))) {
            Context app = RuntimeEnvironment.getApplication();
            FincServiceFactory factory = FincServiceFactory.getInstance(app);
            // The unit's name matches the identifier the calendar requests with, so the repository
            // resolves the request to it.
            AdUnit unit = new AdUnit("unit-1", "mypage_menstruation_carousel1", AdRequestType.DFP, null, null, null);
            // Stubbed unit lookup that returns the same unit for any name and any cache strategy,
            // so no remote unit list is fetched.
            AdUnitRepository units = new AdUnitRepository() {
                @Override public Observable<List<AdUnit>> fetchAdUnitList(CacheStrategy cacheStrategy) { return Observable.just(List.of(unit)); }
                @Override public Observable<AdUnit> fetchAdUnitForIdentifier(String unitName, CacheStrategy cacheStrategy) { return Observable.just(unit); }
            };
            NativeAdRepository ads = NativeAdRepositoryImpl.create(app, units, new RemoteMeDataStore(factory.createDietCoachService()),
                    new UserTagsRemoteDataStore(factory.createTryService()), new TargetTagsRemoteDataStore(factory.createTryService()));
            // The calendar's request, as MenstruationViewModel makes it; no ad fills here, so it ends without one.
            ads.nativeAdForId("mypage_menstruation_carousel1", new DayCacheStrategy(1), false, Map.of("menstruation_type", "menstruation"))
                    .test().awaitDone(10, TimeUnit.SECONDS);
            // A fresh native request built through the shared AdLoaderService singleton stands for
            // what a later ad would send. Its custom targeting reveals any state the earlier
            // request left behind.
            Bundle targeting = AdLoaderService.INSTANCE.createAdManagerAdRequestBuilder(
                    new AdRequestOptionParam(null, AdRequestOptionParam.Type.NATIVE)).build().getCustomTargeting();
            // The session was started with sex 2, and the user targeting carries that value.
            assertTrue("the user's targeting is set", "2".equals(targeting.getString("sex")));
            assertFalse("the calendar's extra is not", targeting.containsKey("menstruation_type"));
        }
    }

    /** The calendar of another span, asked for while one span's is cached, is that span's own; unreachable, it fails. */
    @Test
    public void calendarOfAnotherSpanIsNotTheCachedOne() throws Exception {
        try (SignedIn session = SignedIn.start(Map.of("sex", 2))) {
            // The period runs from 100 to 95 days ago: outside the last month, inside the span
            // from five to two months back.
            VitalsTesting.user(session).vitals.periods.add(new VitalsApi.Period(1, LocalDate.now().minusDays(100), LocalDate.now().minusDays(95)));
            MenstruationRepositoryImpl repository = MenstruationRepositoryImpl.Factory.create(
                    FincServiceFactory.getInstance(RuntimeEnvironment.getApplication()).createMenstruationService());
            DateTime now = DateTime.now();
            Interval lastMonth = new Interval(now.minusMonths(1), now);
            Interval earlier = new Interval(now.minusMonths(5), now.minusMonths(2));
            // AlwaysInvalidStrategy forces a fetch, and the last month holds no period, so this
            // caches an empty calendar.
            assertTrue(repository.getMenstruationCalendar(lastMonth, AlwaysInvalidStrategy.INSTANCE).blockingFirst()
                    .getMenstruationIntervals().isEmpty());
            // AlwaysValidStrategy would accept a cached value. Getting one interval here shows the
            // earlier span is not served the cached last-month calendar.
            assertEquals("the earlier span holds the period", 1, repository.getMenstruationCalendar(earlier, AlwaysValidStrategy.INSTANCE)
                    .blockingFirst().getMenstruationIntervals().size());
            // With the backend stopped, a forced fetch has no server to reach, and blockingFirst
            // rethrows the error as a RuntimeException.
            session.backend.stop();
            assertThrows(RuntimeException.class,
                    () -> repository.getMenstruationCalendar(lastMonth, AlwaysInvalidStrategy.INSTANCE).blockingFirst());
        }
    }
}
