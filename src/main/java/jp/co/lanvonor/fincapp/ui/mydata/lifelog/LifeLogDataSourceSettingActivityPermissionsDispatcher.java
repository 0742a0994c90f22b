/*
 * Runs the fine location permission check for the settings activity.
 * showLocationPermissionWithCheck calls showLocationPermission when access is already held, passes
 * a request object to showRationalForLocation when a rationale should be shown, and otherwise asks
 * the system with request code 0. onRequestPermissionsResult maps code 0 back to
 * showLocationPermission or showLocationFailToast.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

abstract class LifeLogDataSourceSettingActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWLOCATIONPERMISSION =
          new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

  /**
   * The activity forwards every permission result here; only this code is handled, and the
   * activity checks its own code 6 itself.
   */
  private static final int REQUEST_SHOWLOCATIONPERMISSION = 0;

  static void showLocationPermissionWithCheck(
          LifeLogDataSourceSettingActivity target) {
    final PermissionRequest request;
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION)) {
      target.showLocationPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATIONPERMISSION)) {
      request = new ShowLocationPermissionPermissionRequest(target);
      target.showRationalForLocation(request);
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION, REQUEST_SHOWLOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(LifeLogDataSourceSettingActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATIONPERMISSION:
          // When the app targets a level below M, grantResults are not relied on; the real
          // permission state decides, and a missing permission goes to the fail toast.
          if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION)) {
            target.showLocationFailToast();
            break;
          }
          // verifyPermissions needs every entry granted before the link chain resumes.
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.showLocationPermission();
          } else {
            target.showLocationFailToast();
          }
    }
  }

  /**
   * Held by the rationale dialog; the weak reference keeps a pending request from holding the
   * activity, and both methods do nothing once it is collected.
   */
  private static final class ShowLocationPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<LifeLogDataSourceSettingActivity> weakTarget;

    private ShowLocationPermissionPermissionRequest(LifeLogDataSourceSettingActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      LifeLogDataSourceSettingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION, REQUEST_SHOWLOCATIONPERMISSION);
    }

    @Override
    public void cancel() {
      LifeLogDataSourceSettingActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling counts as a denial and goes through the same fail path.
      target.showLocationFailToast();
    }
  }
}
