/*
 * Hosts a TimelineFragment for the tag passed as the "hash_tag" extra and answers the fragment's
 * TimelineInterface queries with fixed values. onCreate reads the tag, puts it in the title, and
 * replaces the content root with the fragment. loadTimelineContents fetches one page of the tag's
 * posts on the io scheduler and delivers it to the caller's observer on the main thread. Every
 * request is held in a CompositeDisposable that is disposed in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincTimeline;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.FincUserInterface;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;

/**
 * Shows the legacy timeline of one hash tag in TimelineFragment: the posts with the tag, page by
 * page, without the timeline spinner, headers or recommended users.
 */
public class HashTagResultTimelineActivity extends FincTrackedActivity implements TimelineFragment.TimelineInterface {

    /**
     * Collects each page request so onDestroy can cancel those still running.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    private String hashTag;

    public static Intent createIntent(Context context, String hashTag) {
        Intent intent = new Intent(context, HashTagResultTimelineActivity.class);
        intent.putExtra("hash_tag", hashTag);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }
        // This is null when the extra is absent, and it is then passed unchanged to the title, the
        // fragment and the fetch.
        hashTag = getIntent().getStringExtra("hash_tag");
        setTitle(getString(R.string.hash_tag_result_timeline_title, hashTag));
        // replace on android.R.id.content puts the fragment at the window's content root; no
        // layout of its own is set.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, TimelineFragment.newInstance(hashTag)).commit();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending pages from reaching their observers once the
        // activity is going away.
        compositeSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getCurrentType() {
        return "hashtag";
    }

    @Override
    public boolean isHashTagTimeline(String hashTag) {
        // TextUtils.equals is null-safe: two nulls compare equal, and null against a tag is false.
        return TextUtils.equals(this.hashTag, hashTag);
    }

    /**
     * hasTimelineSpinner is false, so the spinner-selection and hide callbacks do nothing here.
     */
    @Override
    public void onTimelineSpinnerSelected(int position) {
    }

    @Override
    public void hide(boolean hide) {
    }

    @Override
    public boolean hasTimelineSpinner() {
        return false;
    }

    @Override
    public int initialScrollPosition() {
        return 0;
    }

    @Override
    public boolean isRecommendRequired() {
        return false;
    }

    @Override
    public Observable loadRelatedUsers(int page) {
        // Completes at once with no users, in line with isRecommendRequired returning false.
        return Observable.empty();
    }

    @Override
    public boolean isGenericPostHeaderRequired() {
        return false;
    }

    @Override
    public boolean isLatestPostHeaderRequired() {
        return false;
    }

    @Override
    public boolean hasFollowButton() {
        return false;
    }

    @Override
    public boolean isUserInfoHeaderRequired() {
        return false;
    }

    /**
     * No user-info header is used, so the observer is never subscribed and gets no callbacks.
     */
    @Override
    public void loadUserInfo(DisposableObserver<FincUserInterface> disposableObserver) {
    }

    @Override
    public void loadTimelineContents(int page, DisposableObserver<FincTimeline> disposableObserver) {
        // The page number is passed straight to fetchHashTagResultTimeline along with the tag.
        compositeSubscription.add(FincServiceFactory.getInstance(this).createDietCoachService()
                .fetchHashTagResultTimeline(hashTag, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public boolean showMoreView(TextView moreDetailTextView) {
        return false;
    }

    @Override
    public String getTrackingName() {
        return "HASH_TAG_TIMELINE";
    }
}
