/*
 * Shows the pages of one chapter in a swipeable pager, with the up arrow closing the screen. The
 * chapter arrives serialized under "images", and its pages list becomes the pager adapter's data.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.domain.model.ELearningChapter;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class ELearningViewPagerActivity extends FincTrackedActivity {

    ViewPager pager;

    /**
     * Despite the key name, the extra holds the whole chapter, not just image urls.
     */
    public static Intent createIntent(Context context, ELearningChapter chapter) {
        Intent intent = new Intent(context, ELearningViewPagerActivity.class);
        intent.putExtra("images", chapter);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_viewpager);
        pager = findViewById(R.id.viewpager);

        // The action bar may be absent, so the up arrow is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        ELearningChapter chapter = (ELearningChapter) getIntent().getSerializableExtra("images");
        // A null chapter or pages list leaves the pager without an adapter, so nothing is shown.
        ArrayList imageUrls = chapter == null ? null : chapter.pages;
        if (imageUrls == null) {
            return;
        }

        ELearningFragmentPagerAdapter pagerAdapter = new ELearningFragmentPagerAdapter(imageUrls);
        pager.setAdapter(pagerAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this activity, returning to the screen below it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getTrackingName() {
        // Name under which the tracked activity base reports this screen.
        return "ELEARNING_VIEWPAGER";
    }
}
