/*
 * Base WebViewClient that halts a page load when the device is offline or the URL's scheme is not
 * accepted, and then tells the subclass through onPageStartedFailed.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.lanvonor.fincapp.utils.FincNetworkUtils;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;

public abstract class FincWebViewClient extends WebViewClient {

	private final Context context;

	public FincWebViewClient(Context context) {
		this.context = context;
	}

	/**
	 * Called right after the load is stopped; subclasses decide what to show instead.
	 */
	public abstract void onPageStartedFailed();

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		FincUrlSchemeUtils urlSchemeUtils = FincUrlSchemeUtils.INSTANCE;
		String scheme = urlSchemeUtils.getScheme(url);

		if (!FincNetworkUtils.INSTANCE.isOnline(context) || !urlSchemeUtils.isAcceptableScheme(scheme)) {
			view.stopLoading();
			onPageStartedFailed();
		}
	}
}
