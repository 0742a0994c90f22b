/*
 * Hosts a user's timeline screen. It reads a user id from either a deep-link URI or intent extras,
 * finishes at once when neither yields one, and otherwise puts a TimelineFeedFragment for those
 * ids into the content area. It also serves the fragment's profile requests through the network
 * repository using the signed-in account's ids, and tracks whether a cooperating app was launched,
 * setting that flag when a result with request code 100 returns.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class UserTimelineFeedActivity extends FincTrackedActivity
        implements CooperationAppStartInterface, TimelineFeedFragment.TimelineApiInterface {
    @SuppressWarnings("SpellCheckingInspection")
    private static final String EXTRA_FINC_USER_ID = UserTimelineFeedActivity.class.getSimpleName() + "fincUserId";
    private static final String EXTRA_USER_ID = UserTimelineFeedActivity.class.getSimpleName() + "userId";
    /**
     * Read through isCooperationAppStarted; set by onCooperationAppStarted and cleared by
     * onCooperationAppCompleted.
     */
    private boolean isCooperationAppStarted;
    /**
     * Disposed in onDestroy, ending any subscriptions added to it.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    public static Intent createIntent(Context context, int fincUserId) {
        Intent intent = new Intent(context, UserTimelineFeedActivity.class);
        intent.putExtra(EXTRA_FINC_USER_ID, fincUserId);
        return intent;
    }

    /**
     * Stores only the userId extra; the finc user id stays unset and Parameters then reads it as
     * -1.
     */
    public static Intent createIntent(Context context, int userId, boolean isTemp) {
        Intent intent = new Intent(context, UserTimelineFeedActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.profile);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        Parameters parameters = Parameters.create(getIntent());
        // With neither id present there is nothing to show, so the activity closes before adding
        // any fragment.
        if (!parameters.hasIdParam()) {
            finish();
            return;
        }

        // Both ids are passed on, either of which may be -1, and the fragment replaces whatever is
        // in the window's content view.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        android.R.id.content,
                        TimelineFeedFragment.newInstance(parameters.getFincUserId(), parameters.getUserId())
                )
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy tears the activity down.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result for request code 100, whatever its result code, marks the cooperating app
            // as started.
            case 100:
                onCooperationAppStarted();
                break;
        }
    }

    @Override
    public Observable getProfileItemForOldTimeline(Integer... params) {
        // Uses the signed-in account's user id plus the first parameter; with no parameters it
        // returns null instead of an Observable, and extra parameters are ignored.
        int userId = FincAccountUtils.getUserId();
        if (params.length == 0)
            return null;
        else
            return DomainRegistry.networkRepository().fetchUserInfo(userId, params[0]);
    }

    @Override
    public Observable getProfileItemForTimelineFeed(long userId) {
        // Pairs the signed-in finc user id with the requested user id for the lookup.
        int fincUserId = FincAccountUtils.getFincUserId();
        return DomainRegistry.networkRepository().getUser(fincUserId, userId);
    }

    @Override
    public String getTrackingName() {
        return "OTHER_USER_TIMELINE_FEED";
    }

    @Override
    public boolean isCooperationAppStarted() {
        return isCooperationAppStarted;
    }

    @Override
    public void onCooperationAppCompleted() {
        isCooperationAppStarted = false;
    }

    @Override
    public void onCooperationAppStarted() {
        isCooperationAppStarted = true;
    }

    private static class Parameters {
        private final int fincUserId;
        private final int userId;

        private Parameters(Intent intent) {
            String action = intent.getAction();
            Uri uri = intent.getData();
            // A VIEW intent with data is treated as a deep link and ids come from its query
            // string; anything else reads the extras set by createIntent, each defaulting to -1.
            if (TextUtils.equals(action, Intent.ACTION_VIEW) && uri != null) {
                fincUserId = getFincUserId(uri);
                userId = getUserId(uri);
            } else {
                fincUserId = intent.getIntExtra(EXTRA_FINC_USER_ID, -1);
                userId = intent.getIntExtra(EXTRA_USER_ID, -1);
            }
        }

        private static Parameters create(Intent intent) {
            return new Parameters(intent);
        }

        private int getFincUserId(Uri uri) {
            // A missing parameter gives null, which Integer.parseInt rejects with
            // NumberFormatException just like non-numeric text, so both end as -1; for example
            // finc_user_id=abc yields -1.
            String fincUserId = uri.getQueryParameter("finc_user_id");
            int id = -1;
            try {
                id = Integer.parseInt(fincUserId);
            } catch (NumberFormatException ignore) {

            }

            return id;
        }

        private int getUserId(Uri uri) {
            // Same parsing as getFincUserId, applied to the user_id parameter.
            String userId = uri.getQueryParameter("user_id");
            int id = -1;
            try {
                id = Integer.parseInt(userId);
            } catch (NumberFormatException ignore) {

            }

            return id;
        }

        private int getFincUserId() {
            return fincUserId;
        }

        private int getUserId() {
            return userId;
        }

        private boolean hasIdParam() {
            // True when at least one id is set; for example user_id=42 with no finc_user_id gives
            // -1 and 42, which passes. An id given literally as -1 counts as absent.
            return fincUserId != -1 || userId != -1;
        }
    }
}
