package jp.co.lanvonor.fincapp.ui.personalsurvey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;

/**
 * The personal survey, answered on the app's web view (signed in), opened at the given page
 * (0 is the first). Like the terms page beside it, the survey lives under the API host's
 * web_views.
 */
public class PersonalSurveyActivity extends FincWebViewBaseActivity {

    private static final String EXTRA_PAGE = "page";

    public static Intent createIntent(Context context, int page) {
        Intent intent = new Intent(context, PersonalSurveyActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        loadUrl("https://api.app.example/web_views/personal_survey?page=" + page, true);
    }
}
