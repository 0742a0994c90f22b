/*
 * Reports whether the device has Bluetooth LE and whether its adapter is on, and can ask the user
 * to turn it on. getStatus checks the feature first, so the adapter is only queried on devices
 * that have it.
 */
package jp.co.lanvonor.fincapp.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity

abstract class BlueTooth {

  enum class Status {
    UNSUPPORTED,
    /**
     * This means the adapter is enabled, not that any device is connected.
     */
    CONNECTED,
    DISCONNECTED,
  }

  companion object {

    fun getStatus(context: Context): Status {
      return if (!hasBleFeatures(context)) {
        Status.UNSUPPORTED
      } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
        Status.DISCONNECTED
      } else {
        Status.CONNECTED
      }
    }

    fun hasBleFeatures(context: Context): Boolean {

      return context.packageManager
        .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    @JvmStatic
    fun showBlePermissionDialog(activity: AppCompatActivity) {
      // The system's answer arrives in the activity's onActivityResult under request code 24.
      activity.startActivityForResult(
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
        24,
      )
    }
  }
}
