/*
 * Loads a URL into a WebView once an access token has been fetched off the main thread. It
 * attaches headers that carry the token plus OS and app details. If fetching the token fails, a
 * short error toast is shown and nothing is loaded.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview

import android.content.Context
import android.os.Build
import android.webkit.WebView
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.URL

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder

import jp.co.fincapp.R

import timber.log.Timber

object LspfSvcWebViewHelper {

    fun loadUrl(url: URL, webView: WebView, context: Context, compositeDisposable: CompositeDisposable) {
        Timber.d("url: $url")
        // The subscription is added to the caller's CompositeDisposable, so clearing it cancels a
        // load still waiting on the token.
        val disposable = FincApplication.getInstance().repository
            .accessToken
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { athToken -> webView.loadUrl(url.toString(), getCustomHeader(athToken.rawValue)) },
                { Toast.makeText(context, R.string.error_load_message, Toast.LENGTH_SHORT).show() })
        compositeDisposable.add(disposable)

    }

    /**
     * Build.VERSION values come from the running device, so the OS headers vary per install while
     * the other fields are fixed.
     */
    private fun getCustomHeader(athToken: String): Map<String, String> {
        return  FincHeaderBuilder()
            .setAuthorization(athToken)
            .setOS("android")
            .setOSVersion("" + Build.VERSION.SDK_INT)
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }
}
