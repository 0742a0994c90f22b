/*
 * Hosts a post form fragment and handles its Facebook and Twitter switches. Turning Facebook on
 * first checks asynchronously whether the user is anonymous and, if so, offers an account upgrade
 * instead of a login. Turning Twitter on starts app authorization only when the app is not yet
 * authorized. Sign-in results return through onActivityResult, which forwards them to the matching
 * SDK helper and raises a cooperation-app flag that isCooperationAppStarted reports and
 * onCooperationAppCompleted clears.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType;
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment;
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincFacebookListener;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.lanvonor.sns.facebook.FincFacebookUtil;
import jp.co.lanvonor.sns.twitter.FincTwitterListener;
import jp.co.lanvonor.sns.twitter.FincTwitterUtil;
import jp.co.fincapp.R;

import timber.log.Timber;

public class GenericPostActivity extends FincTrackedActivity implements FincFacebookListener, FincTwitterListener, CooperationAppStartInterface {

    /**
     * Holds only the latest anonymous-user check started from the Facebook switch; onDestroy
     * disposes it so its callback cannot touch the switch or start activities after destruction.
     */
    private Disposable subscription;
    /**
     * False at start, set true by onCooperationAppStarted, including after every activity result,
     * and reset to false only by onCooperationAppCompleted.
     */
    private boolean isCooperationAppStarted;

    /**
     * Without the extra, onCreate reads null content and passes null to
     * GenericPostFragment.newInstance.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, GenericPostActivity.class);
    }

    public static Intent createIntent(Context ctx, FincTimelineContent content) {
        Intent intent = new Intent(ctx, GenericPostActivity.class);
        // The key must match the one read with getSerializableExtra in onCreate.
        intent.putExtra("genericPostContent", content);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        FincTimelineContent content = (FincTimelineContent) getIntent().getSerializableExtra("genericPostContent");
        // A form restored by the fragment manager after recreation is kept instead of replaced.
        PhotoPickUpFragment fragment = (PhotoPickUpFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        final boolean restored = fragment != null;
        if (!restored) fragment = GenericPostFragment.newInstance(content);
        // Set for both new and restored fragments, so either one is linked to this activity
        // instance.
        fragment.setCooperationAppStartInterface(this);
        if (!restored) {
            // Adds the fragment to the same container searched above, which lets that lookup find
            // it after the next recreation.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 140 is the Twitter authorization request code; anything else goes to Facebook
        if (requestCode != 140) {
            FincFacebookUtil.onActivityResult(requestCode, resultCode, data);
            // Both branches mark a cooperation app as started after forwarding, so any result,
            // even one from an unrelated request, sets the flag.
            onCooperationAppStarted();
            return;
        }
        FincTwitterUtil.onActivityResult(requestCode, resultCode, data);
        onCooperationAppStarted();
    }

    @Override
    public void onFacebookConnectionRequested(final SwitchCompat facebookSwitch, TextView facebookConnectView, boolean isChecked) {
        // Switching off returns at once; no disconnect from Facebook happens here.
        if (!isChecked) {
            return;
        }

        // The result is delivered on the main thread because the handler shows a dialog and
        // changes the switch; this assignment replaces the previously held subscription.
        subscription = AnonymousUserCheckUtils.isAnonymousUserObservable(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Boolean isAnonymousUser) -> {
                if (isAnonymousUser) {
                    // Anonymous users get the upgrade dialog instead of a login, and its listener
                    // opens the account upgrade form.
                    AnonymousUserCheckUtils.showUpgradeAccountDialog(
                        this,
                        AnonymousUserCheckType.COMMON,
                        (dialogInterface, i) -> startActivity(AccountUpgradeFormActivity.createIntent(this))
                    );
                    // Undoes the user's toggle, since no connection was made.
                    facebookSwitch.setChecked(false);
                    return;
                }

                // Registered users go straight to Facebook login; if the check itself errors, the
                // stack trace is printed and the switch stays checked.
                loginWithFacebook(facebookSwitch);
            }, Throwable::printStackTrace);

    }

    private void loginWithFacebook(final SwitchCompat facebookSwitch) {
        // Requests publish permission; success only shows a toast because the switch is already
        // on, while cancel and error turn it back off.
        FincFacebookUtil.loginWithPublishPermission(this, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getApplicationContext(), R.string.sign_in_facebook_success_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                facebookSwitch.setChecked(false);
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getApplicationContext(), R.string.sign_in_facebook_failed_message, Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                facebookSwitch.setChecked(false);
            }
        });
    }

    @Override
    public void onTwitterConnectionRequested(final SwitchCompat twitterSwitch, TextView twitterConnectView, boolean isChecked) {
        if (!isChecked) {
            return;
        }

        // Unlike the Facebook path, success sets the switch on explicitly, and failure turns it
        // off after logging through Timber.
        Callback<TwitterSession> callback = new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Toast.makeText(getApplicationContext(), R.string.sign_in_twitter_success_message, Toast.LENGTH_SHORT).show();
                twitterSwitch.setChecked(true);
            }

            @Override
            public void failure(TwitterException exception) {
                Toast.makeText(getApplicationContext(), R.string.sign_in_twitter_failed_message, Toast.LENGTH_SHORT).show();
                Timber.e(exception);
                twitterSwitch.setChecked(false);
            }
        };

        // Authorization starts only when the app lacks it; when the app is already authorized, the
        // switch is simply confirmed as on, with no toast.
        if (!FincTwitterUtil.isAppAuthorized()) {
            FincTwitterUtil.authorizeApp(this, callback);
        } else {
            twitterSwitch.setChecked(true);
        }
    }

    @Override
    public String getTrackingName() {
        // Fixed screen name reported to analytics tracking.
        return "POST_GENERIC";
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
}
