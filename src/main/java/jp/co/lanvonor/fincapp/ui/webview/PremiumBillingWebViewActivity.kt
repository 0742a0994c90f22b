/*
 * Shows a premium purchase page in a WebView, sends in-page links to native screens, and reports
 * the purchase outcome both to the page and to the caller. onCreate reads the WebComponent and
 * home-icon extras written by createIntent, loads the URL, and installs a client that intercepts
 * navigation-scheme and external_web links. Command URLs go through handleWebCommand. Billing
 * results come back through onActivityResult, where getJSScript turns them into a status script
 * for the page and updates the resultCode field. The close, back and up paths call setResult with
 * that field before finishing.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Toast
import android.widget.Toolbar

import co.jp.lanvonor.domain.billing.PremiumBillingCancelled
import co.jp.lanvonor.domain.billing.PremiumBillingError
import co.jp.lanvonor.domain.billing.PremiumBillingStatus
import co.jp.lanvonor.domain.billing.PremiumBillingSuccess

import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.subscription.RxBusEventOnSubscription

import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenActivity
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class PremiumBillingWebViewActivity : FincWebViewBaseActivity() {

    // NOTE: 購入キャンセルの場合用
    private var resultCode: Int = Activity.RESULT_CANCELED

    // ハードウェア - 戻るキー 実行判定
    private val isBackKeyAvailable by lazy {
        // Computed lazily on first use from the same extra as onCreate; true only when the page
        // URL begins with the mission programs landing page prefix, which makes onKeyDown leave
        // the back key unconsumed.
        intent.getSerializableExtra("webComponent").let {
            val webComponent: WebComponent = it as WebComponent
            webComponent.url.startsWith("https://service.example/service_info/finc_plus/landing_pages/mission_programs")
        }
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // extra 取得
        val webComponent =
            intent.getSerializableExtra("webComponent") as WebComponent

        // url チェック
        if (TextUtils.isEmpty(webComponent.url)) {
            setResult(resultCode)
            finish()
        }

        val url = webComponent.url
        webComponent.getTitle(this)?.let { setTitle(it) }
        // Auth is applied only when the component asks for it and containsFincDomain accepts the
        // URL, so a URL failing that check loads without auth even if requiresAuth is set.
        val requiresAuth = webComponent.requiresAuth && FincUrlSchemeUtils.containsFincDomain(url)
        loadUrl(url, requiresAuth)

        // on_home_icon 取得
        val onHomeIcon = intent.getSerializableExtra("EXTRA_KEY_ON_HOME_ICON") as? BillingOnHomeIcon
            ?: BillingOnHomeIcon.ShowHomeIcon()

        // toolbar
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setActionBar(this)
        }

        // on_home_icon 設定
        when (onHomeIcon) {
            is BillingOnHomeIcon.ShowHomeIcon -> {
                // This branch is also taken when the extra is missing or of another type, because
                // onCreate falls back to ShowHomeIcon(); the up indicator drawable comes from the
                // home action.
                supportActionBar?.apply {
                    // アップナビゲーション有効化
                    setDisplayHomeAsUpEnabled(true)
                    // ホームアイコンを表示する
                    setDisplayShowHomeEnabled(true)
                    // ホームアイコンを設定する
                    setHomeAsUpIndicator(onHomeIcon.onHomeAction.drawableId)
                }
            }
            is BillingOnHomeIcon.HideHomeIcon -> {
                // The whole action bar is hidden, so no up button is offered in this mode.
                supportActionBar?.apply {
                    // アップナビゲーション無効化
                    setDisplayHomeAsUpEnabled(false)
                    // ホームアイコンを非表示する
                    setDisplayShowHomeEnabled(false)
                    // アクションバーを非表示する
                    hide()
                }
            }
        }

        // FincWebViewClient
        webView.webViewClient = object : FincWebViewClient(this) {

            // The refresh spinner is reset so a failed load does not leave it spinning.
            override fun onPageStartedFailed() {
                Toast.makeText(
                    applicationContext, R.string.error_load_message, Toast.LENGTH_SHORT
                ).show()
                swipeRefreshLayout.isRefreshing = false
            }

            // Returning true stops the WebView from loading the URL itself. Navigation-scheme URLs
            // are checked before the action_type query, and anything else falls through to the
            // default handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // ディープリンクを処理. 拾えなかった場合は super.shouldOverrideUrlLoading を呼び出す
                when {
                    FincUrlSchemeUtils.isNavigationSchemeUrl(url) -> {
                        // If no native intent can be built, returning false lets the WebView load
                        // the URL normally.
                        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                            this@PremiumBillingWebViewActivity, url, DeepLinkFrom.WEB
                        ) ?: return false
                        // Command schemes run in place and the built intent is unused.
                        // billing/payment URLs use REQUEST_CODE_BILLING so the result reaches
                        // onActivityResult; other screens use REQUEST_CODE_WEBVIEW, whose results
                        // onActivityResult ignores.
                        when {
                            // コマンド実行型
                            FincUrlSchemeUtils.isWebCommandScheme(FincUrlSchemeUtils.getScheme(url)) -> {
                                // コマンド処理実行
                                handleWebCommand(url)
                            }
                            // billing/payment に遷移させる. 終了コードを返してもらって、WebView上を操作
                            url.contains("billing/payment") -> {
                                startActivityForResult(intent, REQUEST_CODE_BILLING)
                            }
                            else -> {
                                startActivityForResult(intent, REQUEST_CODE_WEBVIEW)
                            }
                        }
                        return true
                    }
                    "external_web" == FincUrlSchemeUtils.getQueryValue(url, "action_type") -> {
                        // For example, a link ending in ?action_type=external_web opens through
                        // ACTION_VIEW in another app, and its result is ignored.
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivityForResult(intent, REQUEST_CODE_EXTERNAL_BROWSER)
                        return true
                    }
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Each URL is checked against the fixed command prefixes in order, and a URL that matches none
     * of them does nothing.
     */
    private fun handleWebCommand(url: String) {
        // 購入
        when {
            isSchemeCommand(
                url,
                "finc-web-command://billing/payment"
            ) -> {
                // A missing product_id is passed to BillingActivity as an empty string.
                val productId: String =
                    Uri.parse(url).getQueryParameter("product_id") ?: ""
                val intent = BillingActivity.createIntent(this, productId)
                startActivityForResult(intent, REQUEST_CODE_BILLING)
            }

            isSchemeCommand(
                url,
                "finc-web-command://open_finc_plus_reboot_help"
            ) -> {
                val intent = HelpActivity.createIntent(this, "plus_faq")
                // The help screen also uses REQUEST_CODE_BILLING, so any result it returns goes
                // through the same product_id check in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_BILLING)
            }
            isSchemeCommand(
                url,
                "finc-web-command://auth/saml/sign_in/result"
            ) -> {
                val token = Uri.parse(url).getQueryParameter("token")
                startActivity(AuthSamlTokenActivity.createIntent(this, token!!))
            }
            isSchemeCommand(
                url,
                "finc-web-command://close"
            ) -> {
                // This returns RESULT_CANCELED unless an earlier purchase result has already
                // changed the field.
                setResult(resultCode)
                finish()
            }
        }
    }

    /**
     * The resultCode parameter shadows the field. It holds the child screen's code, which
     * getJSScript maps and stores in the field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode != REQUEST_CODE_BILLING) || (data == null)) {
            // 購入画面からの遷移以外 or 遷移先の画面からの戻り値がない場合
            return
        }

        // 購入画面以下の場合、戻り値が productId かつ空文字以外の場合
        if (data.hasExtra("product_id") && !TextUtils.isEmpty(
                data.getStringExtra("product_id")
            )
        ) {
            val productId = data.getStringExtra("product_id") ?: ""
            // For example, a child returning 200 with product_id "x" yields
            // PremiumBillingSuccess("x"), whose script runs in the page, and the field becomes
            // RESULT_OK.
            val jsScript = getJSScript(resultCode, productId)
            webView.evaluateJavascript(jsScript.script, null)
            return
        }
    }

    /**
     * This finishes at once without stepping back through WebView history; onKeyDown walks the
     * history first for the hardware key.
     */
    override fun onBackPressed() {
        // NOTE: 購入キャンセルの場合用
        setResult(resultCode)
        finish()
    }

    /**
     * Child codes map as follows: 200 is success and also posts a Purchased event on the RxBus,
     * 400 is cancelled, and any other value is an error with RESULT_FIRST_USER. The field update
     * is what later exits report to the caller.
     */
    private fun getJSScript(resultCode: Int, productId: String): PremiumBillingStatus {
        return when (resultCode) {
            // 購入成功
            200 -> {
                // 購入に成功したことを通知
                this.resultCode = Activity.RESULT_OK
                // RxBus 用
                RxBusProvider.getInstance().send(
                    RxBusEventOnSubscription.Purchased(
                        ProductId(productId)
                    ),
                )
                PremiumBillingSuccess(productId)
            }
            // 購入キャンセル
            400 -> {
                this.resultCode = Activity.RESULT_CANCELED
                PremiumBillingCancelled(productId)
            }

            else -> {
                this.resultCode = Activity.RESULT_FIRST_USER
                PremiumBillingError(productId)
            }
        }
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The extra is read again here. A missing extra takes the else branch and
                // finishes, while onCreate treats it as ShowHomeIcon.
                when (val onHomeIcon =
                    intent.getSerializableExtra("EXTRA_KEY_ON_HOME_ICON") as? BillingOnHomeIcon) {
                    is BillingOnHomeIcon.ShowHomeIcon -> when (val onHomeAction = onHomeIcon.onHomeAction) {
                        is OnHomeAction.Finish -> {
                            setResult(resultCode)
                            finish()
                        }
                        is OnHomeAction.PreviousWebPage -> {
                            // PreviousWebPage walks back through WebView history and finishes only
                            // when no earlier page remains.
                            if (webView.canGoBack()) {
                                webView.goBack()
                            } else {
                                setResult(resultCode)
                                finish()
                            }
                        }
                    }
                    else -> {
                        setResult(resultCode)
                        finish()
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /* ハードウェア - 戻るボタンハンドリング */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is tried in order: WebView history first, then the landing-page exception, then
        // finishing with the current result.
        return when {
            keyCode == KeyEvent.KEYCODE_BACK -> {
                when {
                    webView.canGoBack() -> {
                        webView.goBack() // 一つ前のページに戻る
                    }
                    // Returning false passes the key event on to the framework unconsumed.
                    isBackKeyAvailable -> {
                        // キーイベントを消費しない
                        return false
                    }
                    else -> {
                        setResult(resultCode)
                        finish()
                    }
                }
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * Only REQUEST_CODE_BILLING results are acted on in onActivityResult; the other codes only
         * label the launched screens.
         */
        private const val REQUEST_CODE_BILLING = 101
        private const val REQUEST_CODE_WEBVIEW = 200
        private const val REQUEST_CODE_EXTERNAL_BROWSER = 100

        /**
         * The extra keys written here must match the ones read in onCreate and
         * onOptionsItemSelected. onHomeIcon defaults to showing the home icon.
         */
        fun createIntent(
            context: Context,
            webComponent: WebComponent,
            onHomeIcon: BillingOnHomeIcon = BillingOnHomeIcon.ShowHomeIcon()
        ): Intent {
            return Intent(context, PremiumBillingWebViewActivity::class.java).apply {
                // webComponent 渡す
                putExtra("webComponent", webComponent)
                // ホームアイコンの設定
                putExtra("EXTRA_KEY_ON_HOME_ICON", onHomeIcon)
            }
        }
    }
}
