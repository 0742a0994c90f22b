/*
 * Opens a hashtag's snap timeline and serves as the data source for the SnapFragment it hosts. The
 * hashtag comes from the "tag" query parameter of a view link, or else from the "hash_tag" extra
 * with a leading "#" removed. If the hashtag is empty, the activity finishes at once. Otherwise it
 * sets the title and places SnapFragment in the content view. The fragment then pages through
 * feeds by calling getSnapFeedContents.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class SnapActivity extends FincTrackedActivity implements SnapFragment.SnapFeedApiInterface {

    private String hashTag;

    public static Intent createIntent(Context context, String hashTag) {
        Intent intent = new Intent(context, SnapActivity.class);
        intent.putExtra("hash_tag", hashTag);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        hashTag = getHashTagText();
        // A missing or empty hashtag closes the screen before any fragment is added.
        if (TextUtils.isEmpty(hashTag)) {
            finish();
            return;
        }

        setTitle(getString(R.string.hash_tag_result_timeline_title, hashTag));

        // Replaces whatever is in the content view, so the fragment fills the whole screen.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SnapFragment.newInstance(hashTag)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private String getHashTagText() {
        String action = getIntent().getAction();
        Uri uri = getIntent().getData();

        // A view link with data takes precedence over the extra. For the link, the tag is returned
        // as given in the query.
        if (TextUtils.equals(action, Intent.ACTION_VIEW) && uri != null) {
            return uri.getQueryParameter("tag");
        } else {
            String hashTag = getIntent().getStringExtra("hash_tag");

            int length = hashTag.length();
            // Strips one leading "#". For example, "#cat" becomes "cat", while "#" alone is kept
            // because its length is 1.
            if (hashTag.startsWith("#") && length > 1) {
                return hashTag.substring(1, length);
            }

            return hashTag;
        }
    }

    @Override
    public Observable getSnapFeedContents(String hashTag, int page, int limit) {
        // The page, its size and the hashtag are passed to the repository unchanged.
        return DomainRegistry.networkRepository().getSnapFeeds(hashTag, page, limit);
    }

    @Override
    public String getTrackingName() {
        // Name under which this screen is tracked.
        return "SNAP_FEED";
    }
}
