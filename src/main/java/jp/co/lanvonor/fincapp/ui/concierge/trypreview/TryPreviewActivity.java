package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.jp.lanvonor.domain.trial.TryContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.trial.ContentPlace;
import jp.co.lanvonor.fincapp.domain.model.trial.TryDoneUtils;
import jp.co.lanvonor.fincapp.domain.network.FollowUtil;
import jp.co.lanvonor.fincapp.domain.preference.TryReadUtils;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.trial.TryContentBasicInterface;
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import timber.log.Timber;

/**
 * Activity of Preview Screen for Concierge
 */
public class TryPreviewActivity extends FincTrackedActivity implements
    UserFollowButton.OnButtonClickedListener,
    TryContentBasicInterface,
    TryPreviewFragment.ContentValueChangeListener {

  private static final Screen SCREEN_TRY_PREVIEW = new Screen.TryPreview();

  /**
   * Extra keys are prefixed with the simple class name to keep them apart from other activities'
   * keys.
   */
  private static final String EXTRA_DETAIL_ENDPOINT = TryPreviewActivity.class.getSimpleName()
      + ".extras.detailEndPoint";
  private static final String EXTRA_DETAIL_CATEGORY_TYPE = TryPreviewActivity.class.getSimpleName()
      + ".extras.detailCategoryType";
  private static final String EXTRA_DETAIL_CONTENT_ID = TryPreviewActivity.class.getSimpleName()
      + ".extras.detailContentId";

  /**
   * Public so the calling screen can read the deep link from the result intent.
   */
  public static final String EXTRA_DETAIL_DEEP_LINK = TryPreviewActivity.class.getSimpleName()
      + ".extras.detailDeepLink";

  View tryActionFooter;

  private TryPreviewActionFooterPresenter tryActionFooterPresenter;

  private TryContent tryContentItem;
  private String categoryType;
  private int contentId;
  /**
   * Holds the content load; cleared in onDestroy so a late result cannot touch a destroyed
   * activity.
   */
  private CompositeDisposable compositeSubscription = new CompositeDisposable();

  /**
   * categoryType and contentId are read back only for the error log in loadTryContent; the
   * endpoint alone drives the load.
   */
  public static Intent createIntent(Context context, String detailEndPoint,
                                    String categoryType, int contentId) {
    Intent intent = new Intent(context, TryPreviewActivity.class);
    intent.putExtra(EXTRA_DETAIL_ENDPOINT, detailEndPoint);
    intent.putExtra(EXTRA_DETAIL_CATEGORY_TYPE, categoryType);
    intent.putExtra(EXTRA_DETAIL_CONTENT_ID, contentId);
    return intent;
  }

  /*package*/ void onCancelClicked() {
    finish();
  }

  /*package*/ void onDetailLinkClicked() {
    // the content may not be loaded yet
    if (tryContentItem == null) {
      return;
    }
    String deepLink = getString(R.string.deeplink_format, "finc", "try", "detail", "permalink_hash", tryContentItem.getPermaLink());
    if (!TextUtils.isEmpty(deepLink)) {
      Intent intent = new Intent();
      intent.putExtra(EXTRA_DETAIL_DEEP_LINK, deepLink);
      // The preview does not open the detail itself; the caller receives RESULT_FIRST_USER with
      // the deep link and navigates.
      setResult(RESULT_FIRST_USER, intent);
      finish();
    }
  }

  @Override public void onContributorClicked(int fincUserId) {
    startActivity(UserTimelineFeedActivity.createIntent(this, fincUserId));
  }

  @Override public void onHashTagClicked(String queryText) {
    startActivity(UserHashTagsActivity.createIntent(this, queryText));
  }

  @Override public void onExplanationTextUrlClicked(Uri uri) {
    startActivity(FincUrlSchemeUtils.INSTANCE.getFincNavigationIntent(this, String.valueOf(uri)));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_try_preview);

    tryActionFooter = findViewById(R.id.try_action_footer);

    findViewById(R.id.cancel_button).setOnClickListener(view -> onCancelClicked());
    findViewById(R.id.detail_link).setOnClickListener(view -> onDetailLinkClicked());

    String detailEndpoint = getIntent().getStringExtra(EXTRA_DETAIL_ENDPOINT);
    // A missing or empty endpoint stops the activity with an exception, since nothing can be
    // loaded without it.
    if (TextUtils.isEmpty(detailEndpoint)) {
      throw new NullPointerException("extra detail endpoint must not be null");
    }

    tryActionFooterPresenter = new TryPreviewActionFooterPresenter(detailEndpoint, SCREEN_TRY_PREVIEW);

    // The view holder is attached before loading starts; the footer is made visible only in
    // onNext, once content exists.
    tryActionFooterPresenter.setView(new TryPreviewActionFooterViewHolder(tryActionFooterPresenter, tryActionFooter));

    setLoggingData(getIntent());

    loadTryContent(detailEndpoint);
  }

  /**
   * Only the first delivered item matters in practice: each onNext replaces the fragment and the
   * stored content.
   */
  private void loadTryContent(String detailPoint) {
    Observable<TryContent> trialContentObservable =
        DomainRegistry.networkRepository().getTryContent(detailPoint, new ContentPlace.TryPreview(), 0, false);
    compositeSubscription.add(
        trialContentObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<TryContent>() {
              @Override public void onNext(TryContent tryContentItem) {
                TryReadUtils.readTryContent(TryPreviewActivity.this, tryContentItem.getCategory(), tryContentItem.getContentId());
                TryPreviewActivity.this.tryContentItem = tryContentItem;
                setFragment(TryPreviewFragment.newInstance(tryContentItem));
                tryActionFooterPresenter.setTryContent(tryContentItem);
                tryActionFooter.setVisibility(View.VISIBLE);
              }

              @Override
              public void onError(Throwable e) {
                // Failures are only logged, so the fragment container stays as the layout left it
                // and the detail link stays inactive.
                e.printStackTrace();
                Timber.e("CategoryType: %s | ContentId: %d", categoryType, contentId);
                Timber.e(e);
              }

              @Override
              public void onComplete() {

              }
            }));
  }

  private void setFragment(Fragment fragment) {
    // commitAllowingStateLoss avoids an IllegalStateException when the result arrives after the
    // activity state has been saved.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
  }

  private void setLoggingData(Intent intent) {
    categoryType = intent.getStringExtra(EXTRA_DETAIL_CATEGORY_TYPE);
    contentId = intent.getIntExtra(EXTRA_DETAIL_CONTENT_ID, 0);
  }

  @Override protected void onDestroy() {
    // The view is detached before the subscription is cleared, so the presenter no longer holds
    // the destroyed views.
    tryActionFooterPresenter.setView(null);
    compositeSubscription.clear();
    super.onDestroy();
  }

  /**
   * A selected button leads to an unfollow, otherwise to a follow tagged with this screen's source
   * name.
   */
  @Override public void onClicked(final int fincUserId, final View view) {
    if (view.isSelected()) {
      FollowUtil.tryToUnFollow(this, fincUserId);
    } else {
      FollowUtil.tryToFollow(this, fincUserId, "concierge_try_preview");
    }
  }

  @Override public void onTryClipStateChanged(boolean isInTodo) {
    if (isInTodo) {
      tryActionFooterPresenter.addToTodo();
    } else {
      tryActionFooterPresenter.removeFromTodo();
    }
  }

  /**
   * Statuses other than DONE_ADDED and DONE_REMOVED leave the footer count unchanged.
   */
  @Override public void onTryDoneStateChanged(TryDoneUtils.TryDoneStatus status) {
    if (status.getStatus() == TryDoneUtils.STATUS.DONE_ADDED) {
      tryActionFooterPresenter.incrementDoneCountView();
    } else if (status.getStatus() == TryDoneUtils.STATUS.DONE_REMOVED) {
      tryActionFooterPresenter.decrementDoneCountView();
    }
  }

  @Override
  public String getTrackingName() {
    return "TRY_PREVIEW";
  }
}
