/*
 * Hosts the course list screen. The activity inflates no layout of its own and puts a new
 * ELearningChapterFragment straight into the window's content view, under an action bar whose up
 * arrow closes the screen. The intent carries no extras, so the fragment needs nothing from it.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

/**
 * Lists the e-learning courses (ELearningChapterFragment); opened from the information list and
 * from an ELEARNING push.
 */
public class ELearningChapterActivity extends FincTrackedActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ELearningChapterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ELearningChapterFragment())
                .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes, so the user lands back on whatever screen or task started this one
        // rather than on a fixed parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTrackingName() {
        return "ELEARNING_CHAPTER";
    }
}
