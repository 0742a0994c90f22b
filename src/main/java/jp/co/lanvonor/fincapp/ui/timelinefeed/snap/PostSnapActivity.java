/*
 * Hosts the snap posting form, built either from an existing SnapFeed or from a newly cropped
 * image with hashtags, and picks the matching PostSnapFragment factory from the launch extras. It
 * passes activity results from the Facebook and Twitter sign-in flows to their utilities and keeps
 * a flag saying an external app flow has started, which callers of CooperationAppStartInterface
 * read and clear. Twitter connection requests from the form's switch are handled here too,
 * starting app authorization only when it is missing.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvonor.domain.common.model.FincHashTag;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.lanvonor.sns.facebook.FincFacebookUtil;
import jp.co.lanvonor.sns.twitter.FincTwitterListener;
import jp.co.lanvonor.sns.twitter.FincTwitterUtil;
import jp.co.fincapp.R;

import timber.log.Timber;

public class PostSnapActivity extends FincTrackedActivity implements FincTwitterListener, CooperationAppStartInterface {

    /**
     * Starts false, becomes true on every activity result and is cleared only by
     * onCooperationAppCompleted.
     */
    private boolean isCooperationAppStarted;

    public static Intent createIntent(Context context, SnapFeed snapFeed) {
        Intent intent = new Intent(context, PostSnapActivity.class);
        intent.putExtra("snapFeed", snapFeed);
        return intent;
    }

    /**
     * The tags are copied into an ArrayList so they can go in as a Serializable extra under
     * "HASH_TAGS", which onCreate reads back.
     */
    public static Intent createIntent(Context context, String croppedImageUri, List<String> hashTags) {
        Intent intent = new Intent(context, PostSnapActivity.class);
        intent.putExtra("croppedImageUri", croppedImageUri);
        final ArrayList<String> hashTagList = new ArrayList<>(hashTags.size());
        hashTagList.addAll(hashTags);
        intent.putExtra("HASH_TAGS", hashTagList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        SnapFeed snapFeed = (SnapFeed) getIntent().getSerializableExtra("snapFeed");
        String croppedImageUri = getIntent().getStringExtra("croppedImageUri");
        ArrayList<String> arrayListHashTags = (ArrayList<String>) getIntent().getSerializableExtra("HASH_TAGS");
        // The fragment takes the tags as FincHashTag; the count is not shown there.
        ArrayList<FincHashTag> fincHashTags = new ArrayList<>();
        // Each string becomes a FincHashTag with count 0; a missing extra leaves the list empty.
        if (arrayListHashTags != null) for (String tag : arrayListHashTags) fincHashTags.add(new FincHashTag(tag, 0));

        // A cropped image URI takes precedence and snapFeed is then ignored; without one the feed
        // overload is used, with whatever the "snapFeed" extra held.
        PostSnapFragment f = croppedImageUri != null
                ? PostSnapFragment.newInstance(croppedImageUri, fincHashTags)
                : PostSnapFragment.newInstance(snapFeed);

        // A form restored by the fragment manager after recreation is kept instead of replaced.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, f)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code other than Twitter's default auth code goes to the Facebook utility;
        // both branches then mark an external app flow as started.
        if (requestCode != TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            FincFacebookUtil.onActivityResult(requestCode, resultCode, data);
            onCooperationAppStarted();
        } else {
            FincTwitterUtil.onActivityResult(requestCode, resultCode, data);
            onCooperationAppStarted();
        }
    }

    @Override
    public String getTrackingName() {
        // Name under which this screen is tracked.
        return "POST_SNAP";
    }

    @Override
    public boolean isCooperationAppStarted() {
        return isCooperationAppStarted;
    }

    /**
     * Called when the external flow finishes, so isCooperationAppStarted reports false again.
     */
    @Override
    public void onCooperationAppCompleted() {
        isCooperationAppStarted = false;
    }

    @Override
    public void onCooperationAppStarted() {
        isCooperationAppStarted = true;
    }

    @Override
    public void onTwitterConnectionRequested(SwitchCompat twitterSwitch, TextView twitterView, boolean isChecked) {
        // Switching off needs no action here.
        if (!isChecked) return;
        Callback<TwitterSession> connectCallback = new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // エラーなしで終了した場合
                Toast.makeText(getApplicationContext(), R.string.sign_in_twitter_success_message, Toast.LENGTH_SHORT).show();
                // Sign-in succeeded, so the switch is turned on after the toast.
                twitterSwitch.setChecked(true);
            }

            @Override
            public void failure(TwitterException exception) {
                // エラーが発生している場合
                Toast.makeText(getApplicationContext(), R.string.sign_in_twitter_failed_message, Toast.LENGTH_SHORT).show();
                Timber.e(exception);
                // On failure the switch is turned back off so it does not show a connection that
                // was never made.
                twitterSwitch.setChecked(false);
            }
        };
        // When the app is already authorized the switch is turned on directly; otherwise
        // authorizeApp starts sign-in and connectCallback sets the switch from the outcome, with
        // the sign-in result passing through onActivityResult.
        if (!FincTwitterUtil.isAppAuthorized()) {
            FincTwitterUtil.authorizeApp(this, connectCallback);
        } else {
            twitterSwitch.setChecked(true);
        }
    }
}
