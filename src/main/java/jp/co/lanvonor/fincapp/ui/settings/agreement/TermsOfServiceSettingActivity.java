/*
 * Opens a web view screen on a fixed terms-of-service page. createIntent gives callers the
 * explicit intent that starts it.
 */
package jp.co.lanvonor.fincapp.ui.settings.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;

public class TermsOfServiceSettingActivity extends FincWebViewBaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TermsOfServiceSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is never read, so the page is requested again on every creation,
        // including re-creation after a configuration change.
        super.onCreate(savedInstanceState);
        loadUrl("https://api.app.example//web_views/user_terms_of_service");
    }

}
