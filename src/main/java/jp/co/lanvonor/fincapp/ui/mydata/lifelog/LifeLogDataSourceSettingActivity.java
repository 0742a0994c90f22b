/*
 * Shows the screen for linking external step and weight data sources, and runs each link request
 * the screen's fragment forwards through its callbacks. onCreate fetches auth info and the user
 * profile in parallel, stores a paired scale profile from that profile, and only then builds the
 * fragment; until then fragment is null and activity results are dropped. Each link request first
 * passes checkAccountType, which shows an upgrade dialog to anonymous users and runs the callback
 * for registered ones. Smart scale linking is a chain of checks where each unmet one opens a
 * dialog, permission request or child activity whose success path calls onLinkFincSmartScale
 * again, so the chain restarts from its first check until every check passes. All subscriptions
 * share compositeSubscription, which onDestroy disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.lanvonor.domain.common.model.FincDataSources;
import com.lanvonor.domain.common.model.FincFitbitAuthInfo;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.step.FitnessApiHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.BuildConfig;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionDataMap;
import jp.co.lanvonor.fincapp.ui.mydata.EditScaleProfileActivity;
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus;
import jp.co.lanvonor.fincapp.ui.mydata.PairedProfile;
import jp.co.lanvonor.fincapp.ui.mydata.PairingPromptActivity;
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity;
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils;
import jp.co.lanvonor.fincapp.utils.BlueTooth;
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils;
import jp.co.fincapp.R;

import javax.inject.Inject;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class LifeLogDataSourceSettingActivity extends DaggerAppCompatActivity
    implements LifeLogDataSourceSettingFragment.LinkageCallback {

  /**
   * Request code for the Fitbit client activity; onActivityResult matches results against it.
   */
  public final int REQUEST_CODE_FITBIT_CLIENT = 2;
  /**
   * Request code for the Google Fit client activity, matched in onActivityResult.
   */
  private final int REQUEST_GOOGLEFIT_CLIENT = 3;
  /**
   * Null until both fetches in onCreate emit; onActivityResult and toggleFincScalePairingButton
   * read it.
   */
  private LifeLogDataSourceSettingFragment fragment;
  /**
   * Holds every subscription this screen starts, so onDestroy can dispose them together and no
   * callback runs after the activity is gone.
   */
  private CompositeDisposable compositeSubscription;
  /**
   * Created in onCreate before any link step reads it; every check in linkFincSmartScale asks this
   * object.
   */
  private FincSmartScaleStatus fincSmartScaleStatus;

  public static Intent createIntent(Context context) {
    return new Intent(context, LifeLogDataSourceSettingActivity.class);
  }

  /**
   * Set through LifeLogDataSourceSettingActivity_MembersInjector; used after a Google Fit link
   * succeeds and in onDestroy.
   */
  @Inject
  FitnessApiHelper apiHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must exist before the zip below and checkAccountType add to it.
    compositeSubscription = new CompositeDisposable();
    fincSmartScaleStatus = new FincSmartScaleStatus(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
    }

    // The same options serve the account lookup and the hasPermissions check inside the zip, so
    // the flag passed to the fragment covers exactly these three step data types.
    FitnessOptions fitnessOptions =
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, 0)
            .build();
    GoogleSignInAccount currentUser =
        GoogleSignIn.getAccountForExtension(this, fitnessOptions);

    // The fragment is built only after both requests emit. If either one fails, the error is
    // printed and the screen is closed. Until then fragment stays null, and onActivityResult
    // ignores results while it is null.
    compositeSubscription.add(
        Observable.zip(fetchFitbitAuthInfo().observeOn(AndroidSchedulers.mainThread()),
            fetchMe().observeOn(AndroidSchedulers.mainThread()),
            (fincFitbitAuthInfo, fincMe) -> {

              // A null sex falls back to the NONE_OF_THE_ABOVE id, so a profile is always built
              // even when the user has not set one.
              PairedProfile pairedProfile =
                  PairedProfile.create(LifeLogDataSourceSettingActivity.this,
                      fincMe.user.birthday,
                      fincMe.user.sex == null ? Sex.NONE_OF_THE_ABOVE.getSexId()
                          : fincMe.user.sex.getSexId(), fincMe.user.getHeight());
              // Stored on every load, before the fragment is created and before isPairing is read
              // for it.
              this.fincSmartScaleStatus.savePairedProfile(pairedProfile);

              // The fragment receives the initial link states: Fitbit auth info, the Google Fit
              // permission flag, body composition connection and scale pairing.
              this.fragment =
                  LifeLogDataSourceSettingFragment.newInstance(fincFitbitAuthInfo,
                      GoogleSignIn.hasPermissions(currentUser, fitnessOptions),
                      fincMe.isBodyCompositionConnected(),
                      fincSmartScaleStatus.isPairing());

              // Replaces the whole content area; the activity sets no layout of its own.
              getSupportFragmentManager().beginTransaction()
                  .replace(android.R.id.content, fragment)
                  .commit();
              // The returned value only reaches the empty onNext.
              return fincMe;
            }
        ).subscribeWith(new DisposableObserver<Object>() {

          @Override
          public void onNext(Object o) {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // A failed fetch leaves the screen without a fragment, so it is closed.
            finish();
          }

          @Override
          public void onComplete() {

          }
        })
    );

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow set in onCreate simply closes the screen.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Network call runs on the io scheduler; the zip in onCreate moves its result to the main
   * thread.
   */
  private Observable<FincFitbitAuthInfo> fetchFitbitAuthInfo() {
    return FincServiceFactory.getInstance(this)
        .createDietCoachService()
        .getAuthInfo()
        .subscribeOn(Schedulers.io());
  }

  private Observable<FincMe> fetchMe() {
    return FincServiceFactory.getInstance(this)
        .createDietCoachService()
        .me()
        .subscribeOn(Schedulers.io());
  }

  @Override
  public void onLinkFitbit() {
    // linkFitbit runs its own checkAccountType, so a registered user passes two account checks
    // before the client activity starts.
    checkAccountType(new Callback() {
      @Override
      void onRegisteredUser() {
        linkFitbit();
      }
    });
  }

  @Override
  public void onUnlinkFitbit() {
    // Unlinking only shows a message; no link state is changed here.
    new AlertDialog.Builder(this)
        .setMessage(R.string.data_connection_fitbit_unconnect_message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void onLinkGoogleFit() {
    checkAccountType(new Callback() {
      @Override
      void onRegisteredUser() {
        linkGoogleFit();
      }
    });
  }

  @Override
  public void onUnlinkGoogleFit() {
    // Like the Fitbit case, this only shows a message dialog.
    unlinkGoogleFit();
  }

  @Override
  public void onLinkFincSmartScale() {
    // Every resume path of the scale chain calls this method, so the account check is repeated on
    // each pass.
    checkAccountType(new Callback() {
      @Override
      void onRegisteredUser() {
        linkFincSmartScale();
      }
    });
  }

  /**
   * finc 体重の連携はこの一連のフローを辿れば選択状態に移行することができる。
   * 全ての必要条件を満たした上で連携を行わなければ、完全な連携状態にはなれない。
   * よってこのメソッドは一連のフローを辿る目的で呼び出されたり、ボタンイベントで呼ばれる。
   */
  private void linkFincSmartScale() {
    //端末のBLEエネーブルチェック
    if (!fincSmartScaleStatus.isDeviceBleEnable()) {
      // connectBle checks BLE again; right after this failed check it normally shows the enable
      // dialog.
      connectBle();
      return;
    }
    //位置情報権限チェック
    if (!fincSmartScaleStatus.isDeviceLocationPermitted()) {
      // Shows an explanation dialog first; its OK button hands off to the permissions dispatcher.
      permitLocation();
      return;
    }
    //スマートスケールのマックアドレス登録チェック
    if (!fincSmartScaleStatus.isDetectedSpecificDevice()) {
      // PairingPromptActivity returns under request code 5; RESULT_OK resumes the chain.
      storeFincSmartScaleId();
      return;
    }
    //ペアリングプロフィール登録済みチェック
    if (!fincSmartScaleStatus.getHasPairedProfile()) {
      // Shares request code 5 with the pairing prompt, so either screen's RESULT_OK resumes the
      // chain.
      fillPairedProfile();
      return;
    }
    //Bluetooth権限チェック
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        && !fincSmartScaleStatus.getBluetoothScanPermission()
    ) {
      // Only on Android 12 (S) and later; the result returns under code 6 in
      // onRequestPermissionsResult.
      requestBluetoothScanPermission();
      return;
    }

    // Reached only after every check passes; the value is handed to DataSourceSelectionDataMap.get
    // as is.
    storeFincSmartScaleStatus(0b1001);

    // Dereferences fragment, so this must run after onCreate has built it.
    toggleFincScalePairingButton(true, R.string.message_toast_pairing_success);
  }

  @Override
  public void onUnlinkFincSmartScale() {
    // The stored scale id is removed before the new selection is posted.
    fincSmartScaleStatus.removeFincSmartScaleId();

    // The same store-and-post path as a link, with another value for
    // DataSourceSelectionDataMap.get.
    storeFincSmartScaleStatus(0b0001);

    toggleFincScalePairingButton(false, R.string.message_toast_pairing_removed);
  }

  /**
   * Writes the weight selection to local storage first, then posts it; a failed post is only
   * printed, so the local value stays as written.
   */
  private void storeFincSmartScaleStatus(int weight) {
    DataLinkageDataSourceSelectionStatus status = new DataLinkageDataSourceSelectionStatus(this);
    status.add("weights", DataSourceSelectionDataMap.get(weight));
    status.storeLocalStorage();
    compositeSubscription.add(
        DomainRegistry.networkRepository()
            .postDataSources(status)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<FincDataSources>() {
              @Override
              public void onNext(FincDataSources fincDataSources) {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {

                // Logs the posted resource name only in debug builds, and only once the post
                // completes.
                if (BuildConfig.IS_DEBUG_MODE) {
                  Log.d(LifeLogDataSourceSettingActivity.class.getSimpleName(),
                      "datasource: " + status.getWeight().getResourceNameForApi());
                }
              }
            })
    );
  }

  /**
   * Updates the fragment's pairing state and shows the given toast text; fragment must not be
   * null.
   */
  private void toggleFincScalePairingButton(boolean pairing, int toastText) {
    this.fragment.setFincScalePairing(pairing);

    Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
  }

  private void permitLocation() {
    new AlertDialog.Builder(this)
        .setTitle(R.string.title_location_dialog)
        .setMessage(R.string.message_location_dialog)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            // If location is already granted this calls showLocationPermission at once; otherwise
            // it shows a rationale or starts the system request with code 0.
            LifeLogDataSourceSettingActivityPermissionsDispatcher.showLocationPermissionWithCheck(
                LifeLogDataSourceSettingActivity.this);

            dialog.dismiss();
          }
        })
        .show();
  }

  /**
   * The link flow resumes from onRequestPermissionsResult once the user grants the request.
   */
  private void requestBluetoothScanPermission() {
    // Code 6 here is the code onRequestPermissionsResult checks; both permissions must be granted
    // for the chain to resume.
    ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 6);
  }

  /**
   * Called by the dispatcher when location access is granted, restarting the scale chain.
   */
  public void showLocationPermission() {
    onLinkFincSmartScale();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The dispatcher handles its own request code 0; code 6 from the Bluetooth request is checked
    // separately below.
    LifeLogDataSourceSettingActivityPermissionsDispatcher.onRequestPermissionsResult(
        this, requestCode, grantResults);
    if (requestCode == 6 && PermissionUtils.verifyPermissions(grantResults)) {
      onLinkFincSmartScale();
    }
  }

  /**
   * Called by the dispatcher when Android says a rationale should be shown before asking again.
   */
  public void showRationalForLocation(PermissionRequest request) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.title_location_dialog)
        .setMessage(R.string.message_location_dialog)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Only starts the system request. The dispatcher resumes the link flow once the
            // permission is granted.
            request.proceed();
          }
        })
        .show();
  }

  public void showLocationFailToast() {
    // Android reports true here when the user denied but can still be asked, so a toast suffices;
    // false after a denial sends the user to the settings dialog.
    if (PermissionUtils.shouldShowRequestPermissionRationale(this,
        Manifest.permission.ACCESS_FINE_LOCATION)) {
      Toast.makeText(this, getString(R.string.message_fail_permit_location),
          Toast.LENGTH_SHORT).show();
    } else {
      showTransitionDialogToSetting();
    }
  }

  public void showTransitionDialogToSetting() {
    // Title and message are filled from string templates naming the location permission and why
    // the scale needs it.
    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.title_permission_template,
            getString(R.string.permission_access_fine_location)))
        .setMessage(getString(R.string.message_permission_template_with_setting_navigation,
            getString(R.string.permission_finc_smart_scale),
            getString(R.string.permission_reason_finc_smart_scale),
            getString(R.string.permission_access_fine_location),
            getString(R.string.permission_setting_access_fine_location)))
        .setPositiveButton(R.string.positive_message_location_denial_dialog,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Opens the screen built by FincPermissionUtils.createIntent.
                startActivity(FincPermissionUtils.createIntent(
                    LifeLogDataSourceSettingActivity.this));
              }
            })
        .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
        .show();
  }

  /**
   * When BLE is already enabled, this goes straight back into the chain; otherwise the enable
   * dialog is shown.
   */
  private void connectBle() {
    if (fincSmartScaleStatus.isDeviceBleEnable()) {
      onLinkFincSmartScale();
    } else {
      BlueTooth.showBlePermissionDialog(this);
    }
  }

  private void storeFincSmartScaleId() {
    startActivityForResult(PairingPromptActivity.createIntent(this), 5);
  }

  private void fillPairedProfile() {
    startActivityForResult(EditScaleProfileActivity.createIntent(this), 5);
  }

  private void linkFitbit() {
    checkAccountType(new Callback() {
      @Override
      void onRegisteredUser() {
        // Requests every scope key FincFitbitAuthInfo lists; the outcome arrives under
        // REQUEST_CODE_FITBIT_CLIENT.
        startActivityForResult(FitbitConnectionClientActivity
            .createIntent(LifeLogDataSourceSettingActivity.this, FincFitbitAuthInfo.allScopesKeys()
            ), REQUEST_CODE_FITBIT_CLIENT
        );
      }
    });
  }

  private void linkGoogleFit() {
    checkAccountType(new Callback() {
      @Override
      void onRegisteredUser() {
        startActivityForResult(GoogleFitConnectionClientActivity.createIntent(
            LifeLogDataSourceSettingActivity.this), REQUEST_GOOGLEFIT_CLIENT);
      }
    });

  }

  private void unlinkGoogleFit() {
    new AlertDialog.Builder(this)
        .setMessage(R.string.data_connection_google_fit_unconnect_message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results arriving before the fragment exists are dropped, since every branch below updates
    // it.
    if (fragment == null) {
      return;
    }
    if (requestCode == REQUEST_CODE_FITBIT_CLIENT) {
      // Result codes 2 and 3 set the Fitbit state; any other code leaves it unchanged.
      if (resultCode == 2) {
        fragment.setFitbitConnected(true);
      } else if (resultCode == 3) {
        fragment.setFitbitConnected(false);
      }
    } else if (requestCode == REQUEST_GOOGLEFIT_CLIENT) {
      if (resultCode == 100) {
        fragment.setGoogleFitConnected(true);
        // The helper is started only after Google Fit reports connected (result 100); 101 clears
        // the state, other codes change nothing.
        apiHelper.onCreate();
      } else if (resultCode == 101) {
        fragment.setGoogleFitConnected(false);
      }
    } else if (requestCode == 5
        || requestCode == 24) {
      // For code 5 only RESULT_OK resumes the chain; any other result ends it without a toast.
      if (requestCode == 5
          && resultCode == RESULT_OK) {
        onLinkFincSmartScale();
      } else if (requestCode == 24) {
        // For code 24 a non-OK result ends the chain and shows the pairing failure toast.
        if (resultCode == RESULT_OK) {
          onLinkFincSmartScale();
        } else {
          toggleFincScalePairingButton(false, R.string.message_toast_pairing_fail);
        }
      }
    } else if (requestCode == 6) {
      // Code 6 follows the same rule as 24: RESULT_OK resumes, anything else shows the failure
      // toast.
      if (resultCode == RESULT_OK) {
        onLinkFincSmartScale();
      } else {
        toggleFincScalePairingButton(false, R.string.message_toast_pairing_fail);
      }

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The injected helper is stopped first, then all pending subscriptions are disposed.
    this.apiHelper.onDestroy();
    this.compositeSubscription.dispose();
  }

  /**
   * Runs callback only for a registered user; an anonymous user gets an upgrade dialog whose
   * positive button opens AccountUpgradeFormActivity. If the check fails the error is printed and
   * callback is not run.
   */
  private void checkAccountType(Callback callback) {
    final DialogInterface.OnClickListener positiveListener =
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            startActivity(AccountUpgradeFormActivity.createIntent(
                LifeLogDataSourceSettingActivity.this));
          }
        };

    compositeSubscription.add(
        AnonymousUserCheckUtils.isAnonymousUserObservable(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                         @Override
                         public void accept(Boolean isAnonymousUser) {
                           if (isAnonymousUser) {
                             AnonymousUserCheckUtils.showUpgradeAccountDialog(
                                 LifeLogDataSourceSettingActivity.this,
                                 AnonymousUserCheckType.CONNECT_DATA_SOURCE,
                                 positiveListener
                             );
                           } else {
                             callback.onRegisteredUser();
                           }
                         }
                       },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                  }
                })
    );
  }

  /**
   * Hook holding the action to run once checkAccountType has confirmed a registered user.
   */
  private abstract class Callback {
    abstract void onRegisteredUser();
  }
}
