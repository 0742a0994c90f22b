/*
 * Shows one user's follow list, either the users they follow or their followers, inside a
 * UserFollowFragment. onCreate reads a user id and a load type from the launching intent, which is
 * either a deep-link VIEW URI or carries extras from the createIntent helpers. Saved state may
 * override the load type, and the title is set from it. apply, which implements
 * UserFollowFragment.ApiCallInterface, fetches one page from the followees or followers endpoint
 * using the same stored parameters. The load type is saved on state save so it survives
 * recreation.
 */
package jp.co.lanvonor.fincapp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.CursorPagingResult;

import com.lanvonor.domain.common.model.v4.FincPagingResult;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.user.search.UserFollowFragment;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils.FollowFrom;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class FriendConnectionActivity extends FincTrackedActivity implements UserFollowFragment.ApiCallInterface {



    /**
     * Launch arguments parsed from an Intent; the defaults are no URL, LOAD_TYPE_NONE and user id
     * -1.
     */
    private static class Parameters {
        private String url = null;
        private int loadType = FriendConnectionActivity.LOAD_TYPE_NONE;
        private long fincUserId = -1L;

        private Parameters(final Intent pIntent) {
            final String action = pIntent.getAction();
            final Uri data = pIntent.getData();
            // A VIEW intent with a URI is read as a deep link; any other intent is expected to
            // carry the extras set by createIntentFollowees or createIntentFollowers.
            if (TextUtils.equals(Intent.ACTION_VIEW, action) && data != null) {
                this.url = data.toString();

                // The id is optional here; when it is absent, fincUserId stays -1. A non-numeric
                // value such as finc_user_id=abc is rethrown as IllegalArgumentException, which
                // ends onCreate.
                final String userIdString = data.getQueryParameter("finc_user_id");
                if (userIdString != null) {
                    try {
                        this.fincUserId = Long.parseLong(userIdString);
                    } catch (final NumberFormatException pE) {
                        throw new IllegalArgumentException("userIdString should be parsed to be number");
                    }
                }

                // The host picks the list: "followees" gives LOAD_TYPE_FOLLOWEES and "followers"
                // gives LOAD_TYPE_FOLLOWERS. Any other host leaves LOAD_TYPE_NONE, which onCreate
                // rejects unless saved state supplies a type.
                if (TextUtils.equals(data.getHost(), "followees")) {
                    this.loadType = LOAD_TYPE_FOLLOWEES;
                }
                if (TextUtils.equals(data.getHost(), "followers")) {
                    this.loadType = LOAD_TYPE_FOLLOWERS;
                }
                // Stops the extras path below from running for deep links.
                return;
            }

            // If the extra is missing, the cast yields null and calling getFincUserId on it throws
            // NullPointerException.
            this.fincUserId = ((FincUserId)pIntent.getSerializableExtra("com.lanvonor.finc_user_id")).getFincUserId();
            // A missing type extra gives LOAD_TYPE_NONE, which onCreate rejects.
            this.loadType = pIntent.getIntExtra("com.lanvonor.friend_connection_type",LOAD_TYPE_NONE);

        }

        private static Parameters create(final Intent pIntent) {
            return new Parameters(pIntent);
        }

        public long getFincUserId() {
            return fincUserId;
        }

        int getLoadType() {
            return loadType;
        }


        void setLoadType(int pLoadType) {
            loadType = pLoadType;
        }
    }

    /**
     * The same values are stored under com.lanvonor.friend_connection_type in both the intent extras
     * and the saved state.
     */
    private static final int LOAD_TYPE_NONE = -1;
    private static final int LOAD_TYPE_FOLLOWEES = 1;
    private static final int LOAD_TYPE_FOLLOWERS = 2;


    /**
     * Assigned at the start of onCreate; apply, getFollowFrom and onSaveInstanceState read it
     * without a null check.
     */
    Parameters parameters = null;
    /**
     * Builds an explicit intent whose extras Parameters reads on its non-deep-link path.
     */
    public static Intent createIntentFollowees(final Context pContext, final FincUserId pUserId) {
        Intent i = new Intent(pContext, FriendConnectionActivity.class);
        i.putExtra("com.lanvonor.friend_connection_type", LOAD_TYPE_FOLLOWEES);
        i.putExtra("com.lanvonor.finc_user_id", pUserId);
        return i;
    }

    public static Intent createIntentFollowers(final Context pContext, final FincUserId pUserId) {
        Intent i = new Intent(pContext, FriendConnectionActivity.class);
        i.putExtra("com.lanvonor.friend_connection_type", LOAD_TYPE_FOLLOWERS);
        i.putExtra("com.lanvonor.finc_user_id", pUserId);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Re-parsed from the intent on every creation, so the user id always comes from the intent
        // and only the load type can come from saved state.
        this.parameters  = Parameters.create(getIntent());

        // Saved state overrides the intent's load type; a bundle without the key yields
        // LOAD_TYPE_NONE, which the check below rejects.
        if (savedInstanceState != null) {
            int loadType = savedInstanceState.getInt("com.lanvonor.friend_connection_type", LOAD_TYPE_NONE);
            this.parameters.setLoadType(loadType);
        }
        // Thrown before any fragment is added. Values other than -1, 1 and 2 pass this check and
        // are handled by the switch below.
        if (parameters.getLoadType() == LOAD_TYPE_NONE) {
            throw new AssertionError(parameters.getLoadType() + " cannot be LOAD_TYPE_NONE");
        }

        // getFollowFrom returns null for any load type other than followees or followers, and that
        // null is passed to the fragment.
        UserFollowFragment fragment = UserFollowFragment.newInstance(false, getFollowFrom());

        // Runs on every onCreate, including after recreation, replacing any fragment already in
        // android.R.id.content.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        switch (this.parameters.getLoadType()) {
            case LOAD_TYPE_FOLLOWEES:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.mydata_profile_edit_followee);
                }
                break;

            case LOAD_TYPE_FOLLOWERS:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.mydata_profile_edit_follower);
                }
                break;

            // Reached for an unknown positive or other value such as 3 from the extra. The
            // fragment transaction above has already been committed before the screen closes.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle pOutState) {
        super.onSaveInstanceState(pOutState);
        // Stored under the same key as the intent extra, so onCreate can restore it.
        pOutState.putInt("com.lanvonor.friend_connection_type", this.parameters.getLoadType());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem pItem) {
        switch (pItem.getItemId()) {
            // The up arrow enabled in onCreate closes this screen rather than navigating to a
            // parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(pItem);
        }
    }

    @Override
    public Observable apply(int integer) {
        switch (parameters.getLoadType()) {
            case LOAD_TYPE_FOLLOWEES:
                return FincServiceFactory.getInstance(this).createDietCoachService()
                        .followees(parameters.getFincUserId(), 20, integer)
                        .map(new io.reactivex.functions.Function<FincPagingResult, CursorPagingResult>() {
                            @Override
                            public CursorPagingResult apply(FincPagingResult fincUserEntryFincPagingResult) throws Exception {
                                return new CursorPagingResult<>((Integer) fincUserEntryFincPagingResult.getCursor(), fincUserEntryFincPagingResult.getData());
                            }
                        });
            case LOAD_TYPE_FOLLOWERS:
                return FincServiceFactory.getInstance(this).createDietCoachService()
                        .followers(parameters.getFincUserId(), 20, integer)
                        .map(new io.reactivex.functions.Function<FincPagingResult, CursorPagingResult>() {
                            @Override
                            public CursorPagingResult apply(FincPagingResult fincUserEntryFincPagingResult) throws Exception {
                                return new CursorPagingResult<>((Integer) fincUserEntryFincPagingResult.getCursor(), fincUserEntryFincPagingResult.getData());

                            }
                        });
            // Any other load type falls back to the followees endpoint, exactly like the first
            // case.
            default:
                return FincServiceFactory.getInstance(this).createDietCoachService()
                        .followees(parameters.getFincUserId(), 20, integer)
                        .map(new io.reactivex.functions.Function<FincPagingResult, CursorPagingResult>() {
                            @Override
                            public CursorPagingResult apply(FincPagingResult fincUserEntryFincPagingResult) throws Exception {
                                return new CursorPagingResult<>((Integer) fincUserEntryFincPagingResult.getCursor(), fincUserEntryFincPagingResult.getData());

                            }
                        });
        }

    }

    @Override
    public String getTrackingName() {
        // Fixed tracking name for this screen, whichever list it shows.
        return "FRIEND_CONNECTION";
    }

    @Nullable
    private FollowFrom getFollowFrom() {
        // Followees map to FOLLOWING_USERS and followers to FOLLOW_USERS; any other type gives
        // null, hence @Nullable.
        switch (parameters.getLoadType()) {
            case LOAD_TYPE_FOLLOWEES:
                return FollowFrom.FOLLOWING_USERS;
            case LOAD_TYPE_FOLLOWERS:
                return FollowFrom.FOLLOW_USERS;
            default:
                return null;
        }
    }
}
