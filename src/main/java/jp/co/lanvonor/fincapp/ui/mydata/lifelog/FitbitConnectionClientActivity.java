/*
 * Makes sure the user's Fitbit authorization covers a requested set of scope keys, and opens the
 * web authorization flow only when it does not. onCreate fetches the current auth info. If the
 * granted scopes already include the keys, it records each filtered scope as a selected data
 * source and finishes with RESULT_FIRST_USER + 1; otherwise authFitbit fetches an authorize URL
 * and opens FitbitLinkageWebViewActivity. onActivityResult shows a message dialog, and dismissing
 * it calls closeActivity, which after success re-reads the auth info to pick the final result. All
 * requests share one CompositeDisposable that onDestroy disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.common.model.FincFitbitAuthData;
import com.lanvonor.domain.common.model.FincFitbitAuthInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionDataMap;
import jp.co.fincapp.R;

public class FitbitConnectionClientActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognize the return from the web view.
     */
    private final int REQUEST_CODE_FITBIT_WEBVIEW = 0;

    private CompositeDisposable compositeSubscription;

    private DataLinkageDataSourceSelectionStatus dataSourceSelectionStatus;

    /**
     * Scope keys requested by the caller; hasScope checks them both before and after
     * authorization.
     */
    private String[] keys;

    private FincFitbitAuthInfo fitbitAuthInfo;

    /**
     * Stores the scope keys as a string array under "authKey", the extra that onCreate reads back.
     */
    public static Intent createIntent(Context context, String[] keys) {
        Intent intent = new Intent(context, FitbitConnectionClientActivity.class);
        intent.putExtra("authKey", keys);
        return intent;
    }

    /**
     * Single-key convenience that wraps the key in a one-element array.
     */
    public static Intent createIntent(Context context, String key) {
        String[] keys = new String[]{key};
        return createIntent(context, keys);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeSubscription = new CompositeDisposable();
        dataSourceSelectionStatus = new DataLinkageDataSourceSelectionStatus(this);
        // getStringArrayExtra returns null when the extra is absent, and that null is what
        // hasScope then receives.
        keys = getIntent().getStringArrayExtra("authKey");
        updateAuthInfo(new DisposableObserver<FincFitbitAuthInfo>() {
            @Override
            public void onNext(FincFitbitAuthInfo fitbitAuthInfo) {
                FitbitConnectionClientActivity.this.fitbitAuthInfo = fitbitAuthInfo;
                if(!FitbitConnectionClientActivity.this.fitbitAuthInfo.hasScope(keys)) {
                    authFitbit();
                }else{
                    // RESULT_FIRST_USER + 1 (2) is the success code, and RESULT_FIRST_USER + 2 (3)
                    // is the failure code used elsewhere in this class.
                    setResult(RESULT_FIRST_USER + 1);
                    changeSelectedState();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup is treated like missing scopes, so the user goes through
                // authorization instead of the activity failing.
                e.printStackTrace();
                authFitbit();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs the auth-info request on the io scheduler, delivers the result on the main thread, and
     * registers the subscription so onDestroy can dispose it; the caller's observer decides what
     * happens next.
     */
    private void updateAuthInfo(DisposableObserver<FincFitbitAuthInfo> observer){
        FincDietCoachApiService service = FincServiceFactory
                .getInstance(this)
                .createDietCoachService();

        compositeSubscription.add(service.getAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }


    private void authFitbit() {
        FincDietCoachApiService service = FincServiceFactory
                .getInstance(this)
                .createDietCoachService();

        // The authorize URL comes from the server, and the web view's result comes back through
        // onActivityResult.
        compositeSubscription.add(service.getAuthUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincFitbitAuthData>() {
            @Override
            public void onNext(FincFitbitAuthData authData) {
                Intent intent = FitbitLinkageWebViewActivity.createIntent(
                        FitbitConnectionClientActivity.this,
                        authData.authorizeUrl);
                startActivityForResult(intent, REQUEST_CODE_FITBIT_WEBVIEW);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Without a URL there is nothing to open, so the activity ends with the failure
                // code.
                setResult(RESULT_FIRST_USER + 2);
                finish();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the web view request the message defaults to the unauthorized error; codes 1 and 3
        // replace it and unknown codes set it to 0.
        int stringResourceId = 0;
        if (requestCode == REQUEST_CODE_FITBIT_WEBVIEW) {
            /*
             * 1: 成功
             * 3: ユーザがキャンセル、もしくはFitbitの認証画面で戻るを押した
             */
            stringResourceId = R.string.data_source_selection_fitbit_unauthorized_error;
            // Codes 0, 2 and 3 set the failure result here, while code 1 leaves the result to the
            // re-check in closeActivity.
            if (resultCode == 0) {
                setResult(RESULT_FIRST_USER + 2);
            } else if (resultCode == 1) {
                // 成功
                stringResourceId = R.string.fitbit_connect_completed;
            } else if (resultCode == 2) {
                setResult(RESULT_FIRST_USER + 2);
            } else if (resultCode == 3) {
                // ユーザによる認証の中断
                setResult(RESULT_FIRST_USER + 2);
                stringResourceId = R.string.fitbit_connect_canceled;
            } else {
                stringResourceId = 0;
            }
        }

        // The dialog appears for every result, and both the OK button and a back-cancel pass the
        // same code to closeActivity, so the activity stays open until the user dismisses it.
        new AlertDialog.Builder(FitbitConnectionClientActivity.this)
                .setMessage(stringResourceId)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeActivity(resultCode);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        closeActivity(resultCode);
                    }
                })
                .show();
    }

    /**
     * Only code 1 triggers a second auth-info fetch, which confirms the reported success by
     * checking that the refreshed scopes cover keys. For example, if one of two requested keys was
     * not granted, the result is the failure code. Any other code finishes with the result already
     * set.
     */
    private void closeActivity(int resultCode) {
        if(resultCode == 1) {
            updateAuthInfo(new DisposableObserver<FincFitbitAuthInfo>() {
                @Override
                public void onNext(FincFitbitAuthInfo fitbitAuthInfo) {
                    FitbitConnectionClientActivity.this.fitbitAuthInfo = fitbitAuthInfo;
                    // Filtered scopes are recorded even when the check below fails, so partly
                    // granted scopes are still saved as selected.
                    changeSelectedState();
                    if(!FitbitConnectionClientActivity.this.fitbitAuthInfo.hasScope(keys)) {
                        setResult(RESULT_FIRST_USER + 2);
                    }else{
                        setResult(RESULT_FIRST_USER + 1);
                    }
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    setResult(RESULT_FIRST_USER + 2);
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });
        }
        else{
            finish();
        }
    }

    /**
     * Adds each filtered scope of fitbitAuthInfo with data-source entry 2 and persists the status
     * after each addition; fitbitAuthInfo must already be set, which both callers do first.
     */
    private void changeSelectedState(){
        for(String key : this.fitbitAuthInfo.getFilteredScopes()){
            dataSourceSelectionStatus.add(key, DataSourceSelectionDataMap.get(2));
            dataSourceSelectionStatus.storeLocalStorage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending requests so they cannot call setResult or finish after the
        // activity is destroyed.
        compositeSubscription.dispose();
    }
}
