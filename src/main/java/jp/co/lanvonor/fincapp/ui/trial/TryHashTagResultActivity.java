/*
 * Screen that lists trial contents for one hashtag. It is opened either by an in-app Intent from
 * createIntent or by a VIEW link carrying a hashtag query. onCreate injects dependencies, parses
 * the Intent through Parameters, and finishes at once when no tag results. Otherwise it titles the
 * screen with the tag and places a TryPartialContentListFragment in the content area. As a
 * TryPartialContentLoader, it answers page requests with concierge typed-tag results when a tag id
 * was supplied, or with hashtag search results when none was.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.trial.TryReadContents;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace;
import jp.co.lanvonor.fincapp.domain.network.TryReadStatusMapper;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class TryHashTagResultActivity extends FincTrackedActivity
        implements TryPartialContentLoader,
        HasAndroidInjector {

    /**
     * The class-name prefix keeps this extra key from clashing with extras from other screens.
     */
    private static final String EXTRA_CONCIERGE_TYPED_TAG_ID = TryHashTagResultActivity.class.getName() + ".concierge_typed_tag_id";

    /**
     * Both fields are set once in onCreate and read by getPartialContents for every page request.
     */
    private String hashTag;

    private int conciergeTypedTagId;

    @NonNull
    public static Intent createIntent(final @NonNull Context context,
                                      final @NonNull String hashTag,
                                      final int conciergeTypedTagId) {
        Intent intent = new Intent(context, TryHashTagResultActivity.class);
        // The "hash_tag" key must match the one Parameters reads for non-link Intents.
        intent.putExtra("hash_tag", hashTag);
        intent.putExtra(EXTRA_CONCIERGE_TYPED_TAG_ID, conciergeTypedTagId);
        return intent;
    }

    @Inject
    DispatchingAndroidInjector androidInjector;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injector field is set before any fragments
        // restored by super ask this activity for injection.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        // Parameters is null only when parsing threw UnsupportedEncodingException. Either that or
        // an empty tag closes the screen, and the return keeps the fragment from being added.
        Parameters parameters = Parameters.create(getIntent());
        if (parameters == null || TextUtils.isEmpty(parameters.getHashTag())) {
            finish();
            return;
        }

        hashTag = parameters.getHashTag();
        conciergeTypedTagId = parameters.getConciergeTypedTagId();

        // The tag, already stripped of a leading '#', fills the title format's placeholder.
        setTitle(getString(R.string.hash_tag_result_timeline_title, hashTag));

        // This runs on every create, including after recreation, so a fresh list fragment replaces
        // whatever the fragment manager restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, TryPartialContentListFragment.newInstance(
                        hashTag, false, new ContentPlace.TrySearch()))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Observable getPartialContents(@NonNull final String keyword, final int offset, final int limit, @NonNull final TryReadContents tryReadContents) {
        // -1 means no tag id was given, which holds for every link Intent and for Intents without
        // the extra. In that case results come from the hashtag search. Otherwise, for example
        // with id 42, getConciergeTypedTags(42, offset, limit) is used. Both branches query by the
        // stored hashTag or id rather than the keyword argument. Both map each page through
        // TryReadStatusMapper with the caller's tryReadContents.
        if (conciergeTypedTagId == -1) {
            return DomainRegistry.networkRepository()
                    .getTrySearchResults(hashTag, offset, limit)
                    .map(new TryReadStatusMapper(tryReadContents));
        } else {
            return DomainRegistry.networkRepository()
                    .getConciergeTypedTags(conciergeTypedTagId, offset, limit)
                    .map(new TryReadStatusMapper(tryReadContents));
        }
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Nullable
    @Override
    public String getTrackingName() {
        // Fixed name under which this screen is reported to analytics.
        return "TRY_HASHTAG_RESULT";
    }

    private static class Parameters {

        private String hashTag;

        /**
         * Defaults to -1, so a link Intent, which never reads the extra, always takes the search
         * branch in getPartialContents.
         */
        private int conciergeTypedTagId = -1;

        private Parameters(Intent intent) throws UnsupportedEncodingException {
            // The link branch needs both the VIEW action and non-null data. A VIEW Intent without
            // data falls through to the extras branch.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW) && intent.getData() != null) {
                // 自スキームのリンク
                String url = intent.getData().toString();
                // getQueryValue decodes the query value, so it arrives unescaped.
                hashTag = FincUrlSchemeUtils.INSTANCE.getQueryValue(url, "hashtag");
            } else {
                // 通常のインテント
                hashTag = intent.getStringExtra("hash_tag");
                conciergeTypedTagId = intent.getIntExtra(EXTRA_CONCIERGE_TYPED_TAG_ID, -1);
            }

            // A null tag counts as length 0, so the check below is skipped and the null reaches
            // onCreate, which then finishes.
            int length = hashTag == null ? 0 : hashTag.length();
            // When the tag is longer than one character and starts with '#', its first character is
            // dropped: "#run" becomes "run".
            if (length > 1 && hashTag.startsWith("#")) {
                hashTag = hashTag.substring(1, length);
            }
        }

        /**
         * Turns the constructor's checked exception into null; onCreate treats null the same as a
         * missing tag.
         */
        @Nullable
        private static Parameters create(@NonNull final Intent intent) {
            try {
                return new Parameters(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }

        private int getConciergeTypedTagId() {
            return conciergeTypedTagId;
        }

        private String getHashTag() {
            return hashTag;
        }
    }

}
