/*
 * Hosts one posting form (review, goal, weight or automatic sleep) in the content area, picked by
 * a post-type string. The type, the target date and the audience-hidden flag come from one of
 * three places, checked in this order: saved instance state, a VIEW deep link's host and query
 * parameters, or the extras set by the createIntent factories. An empty type closes the activity
 * at once. A new form fragment is added only when none is already attached. A cooperation-app flag
 * is kept here and toggled through the interface callbacks, which the weight form receives by way
 * of this activity.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.FincUserDefaultAudience;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.lanvonor.fincapp.domain.model.WeightPostTime;
import jp.co.lanvonor.fincapp.ui.mydata.sleep.PostAutomaticSleepFragment;
import jp.co.lanvonor.fincapp.ui.mydata.weight.PostWeightFragment;
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpDaggerFragment;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

/**
 * A deep link can only yield the "weight" or "sleep" types, while the extras path can carry any of
 * the four handled types.
 */
public class PostActivity extends AppCompatActivity implements CooperationAppStartInterface {
    private Date date = new Date();
    private String postType;
    private boolean audienceHidden;
    /**
     * Filled only from a deep link and used only when a new weight form is built.
     */
    private WeightPostTime weightPostTime;
    private boolean isCooperationAppStarted;

    public static Intent createIntent(Context context, String postType) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("postType", postType);
        return intent;
    }

    public static Intent createIntent(Context context, String postType, Date date) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("postType", postType);
        intent.putExtra("date", date);
        return intent;
    }

    /**
     * Returns the audience of the first entry whose model name matches, else "share_with_only_me".
     * For example, entries for "weight" and "review" asked for "review" give the second entry's
     * audience; a null user or no match gives the fallback.
     */
    public static String getDefaultAudience(FincMe me, String postableModelName) {
        String defaultAudience = "share_with_only_me";
        if (me == null) return defaultAudience;
        for (FincUserDefaultAudience userDefaultAudience : me.user.userDefaultAudiences) {
            if (TextUtils.equals(userDefaultAudience.postableModelName, postableModelName)) {
                defaultAudience = userDefaultAudience.audience;
                break;
            }
        }
        return defaultAudience;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The icon is set only when the theme provides an action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        String action = getIntent().getAction();
        Uri uri = getIntent().getData();
        // Saved state takes priority so that a recreated activity keeps the values it last had,
        // even when it was first opened from a link.
        if (savedInstanceState != null) {
            date = (Date) savedInstanceState.getSerializable("date");
            postType = savedInstanceState.getString("postType");
            audienceHidden = savedInstanceState.getBoolean("audienceHidden");
        } else if (TextUtils.equals(Intent.ACTION_VIEW, action) && uri != null) {
            date = getDateFromUri(uri);
            postType = getExtraPostTypeFromHost(uri.toString());
            weightPostTime = getWeightPostTime(uri);
            audienceHidden = getAudienceHidden(uri);
        } else {
            date = (Date) getIntent().getSerializableExtra("date");
            postType = getIntent().getStringExtra("postType");
        }

        // An empty type also covers a link host other than the two mapped ones, since
        // getExtraPostTypeFromHost then returns null.
        if (TextUtils.isEmpty(postType)) {
            finish();
            return;
        }
        // Opening through the two-argument createIntent leaves the "date" extra absent, so the
        // form falls back to the current time.
        if (date == null) date = new Date();
        // A form restored by the fragment manager after recreation is kept instead of replaced.
        final boolean restored = getSupportFragmentManager().findFragmentById(android.R.id.content) != null;
        switch (postType) {
            case "review":
                setTitle(R.string.others_privacy_review);
                if (!restored) {
                    ReviewPostFragment fragment = ReviewPostFragment.newInstance(date, audienceHidden);
                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit();
                }
                break;
            case "promise":
                setTitle(R.string.others_privacy_set_goal);
                if (!restored) {
                    PromisePostFragment promisePostFragment = PromisePostFragment.newInstance(date, audienceHidden);
                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, promisePostFragment)
                            .commit();
                }
                break;
            case "weight":
                setTitle(R.string.others_privacy_weight);
                // A restored fragment is reused rather than rebuilt, but the callback must still
                // be attached to this new activity instance; the cast assumes whatever sits in the
                // content area is a PhotoPickUpDaggerFragment.
                PhotoPickUpDaggerFragment weightFragment = restored
                        ? (PhotoPickUpDaggerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)
                        : PostWeightFragment.newInstance(date, audienceHidden, weightPostTime);
                weightFragment.setCooperationAppStartInterface(this);
                if (!restored) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, weightFragment)
                            .commit();
                }
                break;
            case "sleep":
                getSupportActionBar().hide();
                boolean check=false;
                try {
                    // Boolean.valueOf is true only for the text "true" in any letter case; null or
                    // any other value gives false. If anything here throws, for example because
                    // the activity was opened through extras and uri is null, the error is logged
                    // and check stays false.
                    final Boolean needsCheckResult = Boolean.valueOf(FincUrlSchemeUtils.INSTANCE.getQueryValue(uri.toString(), "needs_check_result"));
                    check =needsCheckResult;
                }catch (Throwable e){
                    Timber.e(e);
                }
                setTitle(R.string.others_privacy_sleep);
                if (!restored) {
                    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, PostAutomaticSleepFragment.newInstance(date,audienceHidden, check)).commit();
                }
                break;
        }
    }

    /**
     * Only the exact value "true" hides the audience; a missing parameter or "TRUE" gives false.
     */
    private boolean getAudienceHidden(Uri uri) {
        final String audienceHidden = uri.getQueryParameter("audience_hidden");
        return TextUtils.equals(audienceHidden, "true");
    }

    /**
     * Falls back to the current time when the "date" parameter is missing, empty or unparsable.
     */
    @Nullable
    private Date getDateFromUri(Uri uri) {
        Date date = new Date();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Strict parsing rejects an impossible day, such as day 30 of February, instead of
            // rolling it into March.
            dateFormat.setLenient(false);
            String dateString = uri.getQueryParameter("date");
            if(!TextUtils.isEmpty(dateString))
                date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Nullable
    private String getExtraPostTypeFromHost(String uri) {
        String host = FincUrlSchemeUtils.INSTANCE.getHost(uri);
        if(host==null) return null;
        String postType=null;
        switch (host){
            case "weight_post":
                postType = "weight";
                break;
            case "sleep_record":
                postType = "sleep";
                break;
        }
        return postType;
    }

    @Nullable
    private WeightPostTime getWeightPostTime(Uri uri) {
        // A missing parameter makes parseInt receive null, which throws NumberFormatException, so
        // that case is logged and yields null, the same as a non-numeric value.
        final String maybeCorrectId = uri.getQueryParameter("m_weight_time_id");

        try {
            int item = Integer.parseInt(maybeCorrectId);
            // Returns the first constant whose numeric value equals the parsed id, or null when
            // none matches.
            for (WeightPostTime value : WeightPostTime.values()) {
                if(value.getValue() == item){
                    return value;
                }
            }
            return null;
        } catch (NumberFormatException e) {
            Timber.e(uri.toString());
            Timber.e(e);
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys are the ones read back in onCreate's saved-state branch.
        outState.putSerializable("date", date);
        outState.putString("postType", postType);
        outState.putBoolean("audienceHidden", audienceHidden);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without any further handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean isCooperationAppStarted() {
        return isCooperationAppStarted;
    }

    @Override
    public void onCooperationAppCompleted() {
        this.isCooperationAppStarted = false;
    }

    @Override
    public void onCooperationAppStarted() {
        // Set when the form launches the cooperation app and cleared by onCooperationAppCompleted,
        // so isCooperationAppStarted reports whether a launch is still outstanding.
        this.isCooperationAppStarted = true;
    }
}
