/*
 * Ensures Google Fit read access to step-count data and records steps as a selected data source.
 * onCreate builds the fitness options and requests the permissions through GoogleSignIn only if
 * the account lacks them. On success, reached either at once or in onActivityResult, it stores the
 * selection and finishes with 100. It finishes with 101 when the request returns an unexpected
 * request code or a result other than RESULT_OK.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionDataMap;

public class GoogleFitConnectionClientActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and checked again in onActivityResult.
     */
    private final int REQUEST_GOOGLE_FIT_OAUTH = 1;
    private DataLinkageDataSourceSelectionStatus dataSourceSelectionStatus;

    public static Intent createIntent(Context context) {
        return new Intent(context, GoogleFitConnectionClientActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSourceSelectionStatus = new DataLinkageDataSourceSelectionStatus(this);

        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
                        .build();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(this, fitnessOptions);
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    REQUEST_GOOGLE_FIT_OAUTH,
                    account,
                    fitnessOptions);
        } else {
            // Permissions are already granted, so success is reported at once without showing any
            // UI.
            setResult(100);
            changeSelectedState();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK such as the user declining,
        // ends with 101 and leaves the stored selection unchanged.
        if(requestCode != REQUEST_GOOGLE_FIT_OAUTH) {
            setResult(101);
            finish();
            return;
        }
        if(resultCode != RESULT_OK) {
            setResult(101);
            finish();
            return;
        }
        setResult(100);
        changeSelectedState();
        finish();
    }

    /**
     * Marks "steps" with data-source entry 3 and persists the status; no other key is changed
     * here.
     */
    private void changeSelectedState(){
        dataSourceSelectionStatus.add("steps", DataSourceSelectionDataMap.get(3));
        dataSourceSelectionStatus.storeLocalStorage();
    }
}
