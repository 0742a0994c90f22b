/*
 * Shows who liked one timeline feed. createIntent puts the feed id into the intent. onCreate reads
 * it, builds a TimelineLikedUserListRepository for it and adds LikedUserListFragment, which gets
 * that repository back through getRepository from LikeListInterface.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import jp.co.lanvonor.fincapp.domain.network.users.LikedUserListRepository;
import jp.co.lanvonor.fincapp.domain.network.users.TimelineLikedUserListRepository;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

/**
 * Lists the users who liked one timeline feed. The fragment reads its users through the
 * repository this activity hands it for the feed id.
 */
public class TimelineFeedLikedUserListActivity extends FincTrackedActivity
        implements LikedUserListFragment.LikeListInterface {

    /**
     * The key is the class's simple name followed by feedId, which gives
     * TimelineFeedLikedUserListActivityfeedId.
     */
    private static final String EXTRA_FEED_ID = TimelineFeedLikedUserListActivity.class.getSimpleName() + "feedId";

    private LikedUserListRepository repository;

    public static Intent createIntent(Context context, int feedId) {
        Intent intent = new Intent(context, TimelineFeedLikedUserListActivity.class);
        intent.putExtra(EXTRA_FEED_ID, feedId);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getSupportActionBar is null when the theme has no action bar, so the title and arrow are
        // set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.letter_like_user_list_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        // Without a feed id there is nothing to list.
        if (!getIntent().hasExtra(EXTRA_FEED_ID)) {
            finish();
            return;
        }
        // hasExtra was checked above, so the default of 0 is never used here.
        repository = new TimelineLikedUserListRepository(getIntent().getIntExtra(EXTRA_FEED_ID, 0));

        // After recreation the restored fragment is kept.
        if (bundle == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, LikedUserListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public LikedUserListRepository getRepository() {
        return repository;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getTrackingName() {
        return "TIMELINE_FEED_LIKED_USER_LIST";
    }
}
