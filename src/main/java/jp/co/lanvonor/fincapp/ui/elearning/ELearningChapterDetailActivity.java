/*
 * Shows the chapters of one course. createIntent stores the course as a serializable extra. On
 * first creation, onCreate reads it back and hands it to ELearningChapterDetailFragment, which
 * fills the window's content view. The up arrow finishes the activity and returns to the screen
 * that opened it.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lanvonor.domain.common.model.FincELearning;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

/**
 * Lists the chapters of one e-learning course (ELearningChapterDetailFragment).
 */
public class ELearningChapterDetailActivity extends FincTrackedActivity {

    private static final String EXTRA_E_LEARNING = "e_learning";

    public static Intent createIntent(Context context, FincELearning learning) {
        Intent intent = new Intent(context, ELearningChapterDetailActivity.class);
        intent.putExtra(EXTRA_E_LEARNING, learning);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        if (savedInstanceState == null) {
            // The extra is read only when there is no saved state; after recreation the fragment
            // manager brings back the existing fragment instead. A missing extra yields null,
            // which is passed on to newInstance unchanged.
            FincELearning learning = (FincELearning) getIntent().getSerializableExtra(EXTRA_E_LEARNING);
            getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ELearningChapterDetailFragment.newInstance(learning))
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
        return "ELEARNING_CHAPTER_DETAIL";
    }
}
