/*
 * Opens the e-mail change screen. The activity gives the action bar a back arrow and the reset
 * title, then puts EmailSettingFragment into the content root. Tapping the arrow closes the
 * screen, and analytics records the screen as EMAIL_SETTING.
 */
package jp.co.lanvonor.fincapp.ui.settings.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

/**
 * Hosts EmailSettingFragment, which finishes this activity once the change is saved.
 */
public class EmailSettingActivity extends FincTrackedActivity {

    /**
     * Builds the explicit intent that callers use to open this screen; it needs no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EmailSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the bar is set up
        // only if one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
            actionBar.setTitle(R.string.others_email_address_reset);
        }
        // On recreation the fragment manager restores the form, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new EmailSettingFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTrackingName() {
        return "EMAIL_SETTING";
    }
}
