/*
 * Hosts a WebView that loads the URL from the launching intent, optionally fetching an access
 * token first to send in the request headers, and routes page navigations back into the app. The
 * WebViewClient built here does several things: it turns in-app scheme URLs into native screens or
 * web commands, signs out on the withdrawal thanks page, swaps PDF links for viewable URLs, and
 * opens action_type=external_web links in a browser. Page callbacks drive the refresh spinner, the
 * action bar title and closing on finish markers, while JavaScript alerts and confirms become
 * native dialogs. Subclasses hook in through onNewPageStarted,
 * shouldReloadAfterNavigationFinished, hasFinishQuery and isSchemeCommand.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.api.FincHeaderBuilder;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.LogoutManager;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationLocalDataSource;
import jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenActivity;
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity;
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient;
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincDebugUtils;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

import timber.log.Timber;

public class FincWebViewBaseActivity extends FincTrackedActivity
    implements CooperationAppStartInterface, SwipeRefreshLayout.OnRefreshListener,
    ViewTreeObserver.OnScrollChangedListener {

  /**
   * Only the "url" extra is set, so onCreate reads "with_auth" as false and loads the page without
   * a token.
   */
  public static Intent createIntent(Context context, String url) {
    Intent intent = new Intent(context, FincWebViewBaseActivity.class);
    intent.putExtra("url", url);
    return intent;
  }

  /**
   * Holds the token-fetch and sign-out subscriptions so onDestroy can dispose them together.
   */
  protected CompositeDisposable compositeSubscription;

  protected WebView webView;
  protected SwipeRefreshLayout swipeRefreshLayout;

  @Inject AccessTokenRepository accessTokenRepository;
  @Inject AuthorizedEnvironment authorizedEnvironment;

  /**
   * Set when a result with request code 100 arrives and cleared by onCooperationAppCompleted.
   */
  private boolean isCooperationAppStarted;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injects the fields before super.onCreate, as AndroidInjection expects for activities.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview);
    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    swipeRefreshLayout.setRefreshing(false);
    swipeRefreshLayout.setOnRefreshListener(this);

    this.webView = findViewById(R.id.webview);

    // Scroll changes feed onScrollChanged, which allows pull-to-refresh only at the top of the
    // page.
    webView.getViewTreeObserver().addOnScrollChangedListener(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
    }

    // Created before the empty-URL early return, so onDestroy always has a non-null container to
    // dispose.
    compositeSubscription = new CompositeDisposable();

    Intent intent = getIntent();
    String url = intent.getStringExtra("url");
    boolean withAuth = intent.getBooleanExtra("with_auth", false);

    // A null or empty URL leaves the page blank, with no web clients and no spinner colours set.
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // swipe refresh の初期設定
    swipeRefreshLayout.setColorSchemeResources(R.color.timeline_green, R.color.timeline_red,
        R.color.timeline_blue, R.color.timeline_yellow);

    if (withAuth) {
      loadUrl(url, true);
    } else {
      loadUrl(url);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up button steps back through WebView history first and closes the screen only when
      // there is no history left.
      case android.R.id.home:
        // webviewで戻れる時は、戻るを優先させる
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          finish();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Settings and both clients are reapplied on every call, so loads started by subclasses get the
   * same routing. The PDF check comes first, so a PDF never carries a token even when withAuth is
   * true.
   */
  protected void loadUrl(String url, boolean withAuth) {
    Timber.tag("webview").d("url: " + url);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    FincDebugUtils.Companion.setWebContentsDebugging();

    webView.setWebViewClient(createWebViewClient());
    webView.setWebChromeClient(createWebChromeClient());

    // PDFは閲覧用URLに置き換えて読み込む
    String viewableUrl = FincUrlSchemeUtils.INSTANCE.getViewablePdfUrl(url);
    if (!TextUtils.isEmpty(viewableUrl)) {
      webView.loadUrl(viewableUrl, getCustomHeader());
      return;
    }

    // トークンなしURL
    if (!withAuth) {
      webView.loadUrl(url, getCustomHeader());
      return;
    }

    // トークンつきURL
    compositeSubscription.add(
        accessTokenRepository.getAccessToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(fincAccessToken -> {
                  // The raw token value goes into the request headers for this load only.
                  webView.loadUrl(url, getCustomHeader(fincAccessToken.getRawValue()));
                },
                throwable -> {
                  Timber.e(throwable);
                  // If the token fetch fails, the page still opens, just without a token.
                  webView.loadUrl(url, getCustomHeader());
                }));
  }

  protected void loadUrl(String url) {
    loadUrl(url, false);
  }

  private FincWebViewClient createWebViewClient() {

    return new FincWebViewClient(this) {

      // Shows an error toast and stops the spinner that onPageStarted turned on.
      @Override public void onPageStartedFailed() {
        Toast.makeText(getApplicationContext(), R.string.error_load_message, Toast.LENGTH_SHORT)
            .show();
        swipeRefreshLayout.setRefreshing(false);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        FincUrlSchemeUtils fincUrlSchemeUtils = FincUrlSchemeUtils.INSTANCE;
        // Routing order: in-app navigation schemes first, then the withdrawal thanks page, then
        // PDFs and external-browser links. Anything still unhandled falls through to the base
        // client.
        if (fincUrlSchemeUtils.isNavigationSchemeUrl(url)) {
          Intent navigationIntent =
              FincUrlSchemeUtils.getNativeNavigationIntent(FincWebViewBaseActivity.this, url,
                  DeepLinkFrom.WEB);
          // Intentが取得できない場合は処理しない
          if (navigationIntent == null) {
            return false;
          }

          try {
            boolean isCooperationApp =
                navigationIntent.getBooleanExtra(fincUrlSchemeUtils.getEXTRA_COOPERATION_APP(),
                    false);

            // The cooperation-app extra outranks every other check; its request code 100 makes
            // onActivityResult mark the cooperation app as started.
            if (isCooperationApp) {
              startActivityForResult(navigationIntent, 100);
            } else if (fincUrlSchemeUtils.isWebCommandScheme(
                fincUrlSchemeUtils.getScheme(url))) {
              // Web commands run natively, and the resolved navigationIntent is not used on this
              // path.
              handleWebCommand(url);
            } else if (url.contains("billing/payment")) {
              // Request code 101 has no case in onActivityResult, so returning from payment
              // neither reloads the page nor sets the cooperation flag.
              startActivityForResult(navigationIntent, 101);
            } else {
              // Request code 200 lets onActivityResult reload the page when
              // shouldReloadAfterNavigationFinished allows it.
              startActivityForResult(navigationIntent, 200);
            }
            // Returning true stops the WebView from trying to load the scheme URL itself.
            return true;
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no activity can handle the intent, returning false leaves the URL to the WebView.
            return false;
          }
        } else if (url.contains("/withdrawals/applies/thanks")) {
          if (url.contains("/withdrawals/applies/thanks")) {
            // The push registration id is read before sign-out so it can be passed to deleteGcmId.
            String deviceToken =
                PushNotificationLocalDataSource.getPushNotificationRegistrationId(
                    FincWebViewBaseActivity.this);
            // Sign-out must finish before the device id is deleted. The toast and app restart run
            // on the main thread, and errors are only logged. After this work is queued, the
            // method still returns the base client's decision for the URL.
            compositeSubscription.add(
                authorizedEnvironment.signOut()
                    .andThen(FincServiceFactory.getInstance(FincWebViewBaseActivity.this)
                        .createDietCoachService()
                        .deleteGcmId(deviceToken))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                      Toast toast = Toast.makeText(getApplicationContext(),
                          R.string.account_deleted_thanks,
                          Toast.LENGTH_LONG
                      );
                      toast.show();
                      startActivity(LogoutManager.getRestartAppIntent(FincWebViewBaseActivity.this));
                    }, throwable -> Timber.e(throwable))
            );
          }
        } else {
          // PDFは閲覧用URLに置き換えて読み込む
          String viewableUrl = FincUrlSchemeUtils.INSTANCE.getViewablePdfUrl(url);
          if (!TextUtils.isEmpty(viewableUrl)) {
            // The viewable PDF URL loads in the same view with the default headers and no token.
            view.loadUrl(viewableUrl, getCustomHeader());
            return true;
          }

          // action_type が external_web の場合は外部ブラウザを起動
          String actionType = FincUrlSchemeUtils.INSTANCE.getQueryValue(url, "action_type");
          String EXTERNAL_WEB = "external_web";
          // Only the exact value external_web opens a browser. Its request code 100 also marks the
          // cooperation app as started when the result comes back.
          if (EXTERNAL_WEB.equals(actionType)) {
            Uri uri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
              startActivityForResult(browserIntent, 100);
              return true;
            } catch (Exception e) {
              e.printStackTrace();
              // If no browser activity can be started, returning false lets the WebView load the
              // URL instead.
              return false;
            }
          }
        }

        return super.shouldOverrideUrlLoading(view, url);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Turns the spinner on, takes the title from the URL, and only then calls the subclass
        // hook.
        swipeRefreshLayout.setRefreshing(true);
        setActionBarTitle(url);
        onNewPageStarted(view, url, favicon);
      }

      @Override public void onPageFinished(WebView view, String url) {
        swipeRefreshLayout.setRefreshing(false);
        // The finish markers are checked once the page has loaded, so the marked page finishes
        // loading before the screen closes.
        if (hasFinishQuery(url)) {
          finish();
        }
        super.onPageFinished(view, url);
      }
    };
  }

  protected boolean isSchemeCommand(String url, String schemeCommand) {
    Uri uri = Uri.parse(url);
    Uri commandUri = Uri.parse(schemeCommand);
    return (TextUtils.equals(commandUri.getScheme(), uri.getScheme())
        && TextUtils.equals(commandUri.getHost(), uri.getHost()))
        && uri.getPath() != null && commandUri.getPath() != null
        && uri.getPath().startsWith(commandUri.getPath());
  }

  /**
   * URL内に記載がある場合true finish()で処理完了を呼ぶ
   *
   * @param url String
   * @return URLスキーマに処理完了用の記載がある場合true
   */
  protected boolean hasFinishQuery(String url) {
    FincUrlSchemeUtils fincUrlSchemeUtils = FincUrlSchemeUtils.INSTANCE;
    String closedBy = fincUrlSchemeUtils.getQueryValue(url, "closed_by");
    String completed = fincUrlSchemeUtils.getQueryValue(url, "completed");
    // Matching is exact and case-sensitive: "?completed=true" returns true, but "?completed=1" or
    // "?closed_by=Finish" returns false.
    return TextUtils.equals("finish", closedBy) || TextUtils.equals("true", completed);
  }

  private WebChromeClient createWebChromeClient() {
    return new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        showAlertDialog(message, result, false);
        // Returning true tells the WebView that the app shows the dialog and will settle the
        // JsResult itself.
        return true;
      }

      @Override
      public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        showAlertDialog(message, result, true);
        return true;
      }
    };
  }

  /**
   * alertや確認ダイアログを表示させる
   *
   * @param message String
   * @param result JsResult
   * @param isConfirm Boolean
   */
  private void showAlertDialog(String message, JsResult result, boolean isConfirm) {
    // The page's script waits until result is settled. OK confirms it; Cancel (shown only for
    // confirms), back or a touch outside the dialog cancels it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(null)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            result.confirm();
          }
        })
        .setOnCancelListener(dialog -> result.cancel());
    if (isConfirm) {
      builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          result.cancel();
        }
      });
    }
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * An empty hook for subclasses; it is called after the spinner and title have been updated.
   */
  protected void onNewPageStarted(WebView view, String url, Bitmap favicon) {
    // override
  }

  private void setActionBarTitle(String url) {
    if (getSupportActionBar() != null) {
      String titleFromQuery =
          FincUrlSchemeUtils.INSTANCE.getQueryValue(url, "navigation_title");
      // Without a navigation_title query value, the current title is kept.
      if (TextUtils.isEmpty(titleFromQuery)) {
        return;
      }

      getSupportActionBar().setTitle(titleFromQuery);
    }
  }

  /**
   * Commands are matched in order, and an unmatched command is ignored. The caller still returns
   * true, so the command URL is never loaded.
   */
  private void handleWebCommand(String commandUrl) {
    if (isSchemeCommand(commandUrl, "finc-web-command://billing/payment")) {
      String productId = Uri.parse(commandUrl)
          .getQueryParameter("product_id");
      if (productId == null) {
        // A missing product_id becomes an empty string, so BillingActivity always receives a
        // non-null id.
        productId = "";
      }

      Intent intent = BillingActivity.createIntent(this, productId);
      startActivityForResult(intent, 101);
    } else if (isSchemeCommand(commandUrl,
        "finc-web-command://open_finc_plus_reboot_help")) {
      startActivityForResult(
          HelpActivity.createIntent(this, "plus_faq"), 101);
    } else if (isSchemeCommand(commandUrl, "finc-web-command://open_nec_health_simulation")) {
      startActivity(NecHealthSimulationActivity.createIntent(this));
    } else if (isSchemeCommand(commandUrl,
        "finc-web-command://auth/saml/sign_in/result")) {
      Uri uri = Uri.parse(commandUrl);
      // The token is passed on as-is and is null when the query has no token.
      String queryToken = uri.getQueryParameter("token");
      startActivity(AuthSamlTokenActivity.createIntent(this, queryToken));
    }
  }

  /**
   * Builds the same headers with no access token.
   */
  private Map getCustomHeader() {
    return getCustomHeader(null);
  }

  /**
   * WebView向けヘッダー情報を取得
   *
   * @param accessToken String?
   * @return Map
   */
  private Map getCustomHeader(String accessToken) {
    // Headers identify the platform, SDK level, release string, app version and client type, plus
    // the token when one is given.
    return new FincHeaderBuilder().setAuthorization(accessToken)
        .setOS("android")
        .setOSVersion(String.valueOf(Build.VERSION.SDK_INT))
        .setOSVersionRelease(Build.VERSION.RELEASE)
        .setAppVersion("10.8.0")
        .setClientType("finc_app")
        .build();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // keyCode == KeyEvent.KEYCODE_BACKがバックボタンの値です
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onDestroy() {
    // Disposing first stops pending token or sign-out callbacks before the cache is cleared and
    // the activity is torn down.
    compositeSubscription.dispose();
    // キャッシュを削除する
    webView.clearCache(true);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request codes 100 and 200 are acted on; any other code is ignored.
    switch (requestCode) {
      case 100:
        onCooperationAppStarted();
        break;
      case 200:
        boolean shouldReload = shouldReloadAfterNavigationFinished();
        if (shouldReload) {
          webView.reload();
        }
        break;
    }
  }

  /**
   * Subclasses can return false to keep the page state after a code-200 navigation returns.
   */
  protected boolean shouldReloadAfterNavigationFinished() {
    return true;
  }

  @Override public void onScrollChanged() {
    // Pull-to-refresh is enabled only at scroll position 0, so a downward swipe in mid-page
    // scrolls the content instead of reloading it.
    if (webView.getScrollY() == 0) {
      swipeRefreshLayout.setEnabled(true);
    } else {
      swipeRefreshLayout.setEnabled(false);
    }
  }

  @Override public void onRefresh() {
    webView.reload();
  }

  @Override public String getTrackingName() {
    return "WEBVIEW_BASE";
  }

  @Override public boolean isCooperationAppStarted() {
    return isCooperationAppStarted;
  }

  @Override public void onCooperationAppCompleted() {
    isCooperationAppStarted = false;
  }

  @Override public void onCooperationAppStarted() {
    isCooperationAppStarted = true;
  }
}
