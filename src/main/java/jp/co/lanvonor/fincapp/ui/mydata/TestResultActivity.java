/*
 * Web view screen that shows a test result page. It gets the page URL from one of two sources: a
 * URL extra set by createIntent, or the "code" query parameter of a VIEW intent, which is matched
 * against the user's test results from the API. In both cases loadWebUrl turns the URL into an
 * Observable and resolves any access-token query parameter on an IO thread. It then loads the page
 * and sets the action bar title on the main thread. Subscriptions are held in a shared
 * CompositeDisposable until onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.common.model.FincMeInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.fincapp.R;

import timber.log.Timber;

public class TestResultActivity extends FincWebViewBaseActivity {

    /**
     * Holds each subscription that loadWebUrl creates. onDestroy disposes it, so pending results
     * are not delivered once the activity is gone.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    @Inject
    AccessTokenRepository repository;

    @Inject
    FincDietCoachApiService service;

    /**
     * インテント生成
     *
     * @param context コンテキスト
     * @param title   タイトル
     * @param uri     読み込むURL
     */
    public static Intent createIntent(Context context, String title, Uri uri) {
        Intent intent = new Intent(context, TestResultActivity.class);
        // onCreate reads back this URL extra. loadWebUrl checks the title extra and prefers it
        // over any title found in the URL.
        intent.putExtra("jp.co.lanvonor.fincapp.url", uri);
        intent.putExtra("jp.co.lanvonor.fincapp.title", title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title stays blank until setActionBarTitle runs after the page URL is resolved.
        setTitle("");

        // A VIEW intent means a link opened the screen. Only a link that carries a code query
        // parameter leads to loading a page; anything else closes the screen.
        if (TextUtils.equals(Intent.ACTION_VIEW, getIntent().getAction())) {
            Uri data = getIntent().getData();
            String code = data != null ? data.getQueryParameter("code") : null;
            if (code != null) {
                loadWebUrl(getUrlWithCode(code));
            } else {
                finish();
            }
        } else {
            // In the createIntent path, a missing or empty URL extra closes the screen before
            // anything loads.
            Uri uri = getIntent().getParcelableExtra("jp.co.lanvonor.fincapp.url");
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                finish();
                return;
            }

            loadWebUrl(Observable.just(uri.toString()));
        }
    }

    /**
     * URLからページタイトルを取得する。
     *
     * @param url URL
     * @return ページタイトル
     */
    private String getTitle(String url) {
        // Checks navigation_title first and uses title only when navigation_title is empty or
        // absent.
        FincUrlSchemeUtils utils = FincUrlSchemeUtils.INSTANCE;
        String title = utils.getQueryValue(url, "navigation_title");

        if (TextUtils.isEmpty(title)) {
            title = utils.getQueryValue(url, "title");
        }

        return title;
    }

    /**
     * WebページのタイトルをActionBarに設定する。
     *
     * @param title Webページのタイトル
     */
    private void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);

            // An empty title hides the whole action bar instead of showing a blank bar.
            if (TextUtils.isEmpty(title)) {
                actionBar.hide();
            } else {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Fetches the current user's info on an IO thread. It scans testResults in order and maps the
     * response to the url of the first result whose code equals the given code.
     */
    private Observable<String> getUrlWithCode(String code) {
        return service.me()
                .subscribeOn(Schedulers.io())
                .map(meResponse -> {
                            for (FincMeInfo.TestResult result : meResponse.user.testResults) {
                                if (TextUtils.equals(result.code, code)) {
                                    return result.url;
                                }
                            }
                            return null;
                        }
                );
    }

    /**
     * Webページを読み込む。
     * URLにアクセストークンのクエリパラメータが含まれている場合、読み込む前にアクセストークンで置き換える。
     *
     * @param uriObservable 読み込み対象のObservable<URL>
     */
    private void loadWebUrl(Observable<String> uriObservable) {
        // The spinner is turned off only in the error and completion callbacks, not after each
        // emitted URL.
        swipeRefreshLayout.setRefreshing(true);

        Disposable disposable = uriObservable.flatMapSingle(url -> {
            // When the URL carries the access-token query parameter, the stored token is fetched
            // and its raw value is put in its place. Other URLs pass through unchanged.
            if (FincUrlSchemeUtils.checkAccessTokenQueryParameter(url)) {
                return repository.getAccessToken()
                        .subscribeOn(Schedulers.io())
                        .map(accessToken -> FincUrlSchemeUtils.replaceAccessTokenQueryParameter(
                                url, accessToken.getRawValue()
                        ));
            } else {
                return Single.just(url);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    loadUrl(url);
                    // An explicit title extra wins, even when it is empty. Otherwise the title
                    // comes from the URL's query parameters.
                    setActionBarTitle(getIntent().hasExtra("jp.co.lanvonor.fincapp.title") ? getIntent().getStringExtra("jp.co.lanvonor.fincapp.title") : getTitle(url));
                }, e -> {
                    Timber.e(e);
                    swipeRefreshLayout.setRefreshing(false);
                }, () -> {
                    swipeRefreshLayout.setRefreshing(false);
                });
        compositeSubscription.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops callbacks from reaching views that are being torn
        // down.
        compositeSubscription.dispose();
        super.onDestroy();
    }
}
