/*
 * Loads a web page whose URL comes from a server call made with the user's access token. On
 * create, loadUserUrls starts the refresh spinner, gets the token, and fetches the URL set on an
 * IO thread. It takes the external service URL, may rewrite its path and title from the launching
 * intent's data, and puts the token's raw value into it. It then loads the result on the main
 * thread. A revoked token clears the local cache and relaunches the app; other errors are logged.
 * Every subscription is kept in compositeSubscription.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

import com.lanvonor.data.service.FincDietCoachApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.domain.LogoutManager;
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.ext.ActivityExtKt;

import timber.log.Timber;

public class AffiliatePerkActivity extends FincWebViewBaseActivity {

  @Inject
  AccessTokenRepository repository;
  @Inject
  FincDietCoachApiService service;

  public static Intent createIntent(final Context context) {
      return new Intent(context, AffiliatePerkActivity.class);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadUserUrls();
  }

  protected void loadUserUrls() {
    // Both the success and error paths below stop this refresh indicator.
    swipeRefreshLayout.setRefreshing(true);
    final Disposable disposable =
        repository.getAccessToken()
            .flatMap(accessToken ->
                service.getUrls()
                    .subscribeOn(Schedulers.io())
                    .map(urls -> {
                      // The detail rewrite runs only when the service URL is non-empty and the
                      // activity was started with a data URI. Otherwise the plain service URL,
                      // possibly empty, is passed on.
                      final Uri uri = getIntent().getData();
                      final String externalServiceUrl = urls.user.urls.externalServiceUrl;
                      return FincUrlSchemeUtils.replaceAccessTokenQueryParameter(
                          !TextUtils.isEmpty(externalServiceUrl) && uri != null ?
                              buildServiceDetailUrl(externalServiceUrl, uri) : externalServiceUrl,
                          accessToken.getRawValue());
                    })
                    .singleOrError())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                url -> {
                  swipeRefreshLayout.setRefreshing(false);
                  // An empty URL stops the spinner and loads nothing.
                  if (TextUtils.isEmpty(url)) return;
                  loadUrl(url);
                },
                error -> {
                  // Only a revoked token triggers the cache reset and relaunch; any other error
                  // just stops the spinner after logging.
                  if (error instanceof AuthorizedEnvironment.AccessTokenError.Revoked) {
                    compositeSubscription.add(
                        LogoutManager
                            .resetLocalCache(AffiliatePerkActivity.this)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                () -> ActivityExtKt.relaunchApp(this)));
                  }
                  Timber.e(error);
                  swipeRefreshLayout.setRefreshing(false);
                });
    compositeSubscription.add(disposable);

  }

  /**
   * Returns serviceUrl unchanged when it, the "path" parameter or the "navigation_title" parameter
   * is empty. Otherwise it keeps the scheme and host, replaces the path with "path", and drops
   * every query parameter. It then adds back only the service URL's access_token and the
   * navigation_title. For example, a service URL carrying access_token T and another parameter x
   * ends up with the new path and just access_token=T and navigation_title.
   */
  private static String buildServiceDetailUrl(final String serviceUrl, final Uri uri) {
    final String path = uri.getQueryParameter("path");
    final String navigationTitle = uri.getQueryParameter("navigation_title");
    if (TextUtils.isEmpty(serviceUrl)
        || TextUtils.isEmpty(path)
        || TextUtils.isEmpty(navigationTitle)) {
      return serviceUrl;
    }
    final Uri serviceUri = Uri.parse(serviceUrl);
    final String accessToken = serviceUri.getQueryParameter("access_token");
    return serviceUri.buildUpon()
        .path(path)
        .clearQuery()
        .appendQueryParameter("access_token", accessToken)
        .appendQueryParameter("navigation_title", navigationTitle)
        .toString();
  }
}
