/*
 * Starts a device scan as soon as the screen opens, and closes with RESULT_OK once the scan
 * reports a device id. When the scan fails, the error type picks the recovery. Missing Bluetooth
 * Low Energy support shows a toast and exits. Disabled Bluetooth gets a system prompt to turn it
 * on, and the other errors lead to runtime permission requests. The result callbacks restart the
 * scan when the user accepts or grants and close the screen otherwise, so each recovery loops back
 * into startScan.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.error.BluetoothDisabledException
import com.lanvonor.domain.common.error.BluetoothLowEnergyNotSupportedException
import com.lanvonor.domain.common.error.BluetoothScanDisabledException
import com.lanvonor.domain.common.error.GpsDisabledException
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class PairingPromptActivity: FincTrackedActivity(), HasAndroidInjector {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PairingPromptActivity::class.java)
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so viewModelFactory is already injected by the time onCreate first reads it.
     */
    private val viewModel: PairingPromptViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PairingPromptViewModel::class.java)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before the lazy viewModel is read;
        // otherwise the lateinit viewModelFactory throws on access.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scale_prompt)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        viewModel.scannedDeviceId.observe(this) {
            // InProgress is ignored, and the screen stays open until Success or a Failure arrives.
            when (it) {
                is Resource.InProgress -> {
                    // Keep waiting while scanning
                }
                is Resource.Success -> {
                    // Only this branch calls setResult, so every other exit leaves the default
                    // RESULT_CANCELED.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Failure -> {
                    when (it.error) {
                        is BluetoothLowEnergyNotSupportedException -> {
                            Toast.makeText(this, getString(R.string.error_message_bluetooth_low_energy_not_support), Toast.LENGTH_LONG).show()
                            finish()
                        }
                        is BluetoothDisabledException -> {
                            // Asks the system to turn Bluetooth on; the answer comes back to
                            // onActivityResult under code 100.
                            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
                        }
                        is GpsDisabledException -> {
                            // Requests fine location under code 101; onRequestPermissionsResult
                            // restarts the scan only if it is granted.
                            ActivityCompat.requestPermissions(this,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
                        }
                        is BluetoothScanDisabledException -> {
                            // The scan and connect permissions exist from Android 12 (API 31)
                            // onward; on older versions this branch takes no action.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                ActivityCompat.requestPermissions(this,
                                    arrayOf(
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    ),
                                    102
                                )
                            }
                        }
                    }
                }
            }
        }
        // First scan attempt; later attempts come only from the result callbacks below.
        viewModel.startScan()
    }

    @SuppressWarnings("MagicNumber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // RESULT_OK retries the scan, and a refusal or cancel ends the screen without a
            // result.
            100, 102 -> {
                if (Activity.RESULT_OK == resultCode) {
                    viewModel.startScan()
                } else {
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressWarnings("MagicNumber")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            101, 102 -> {
                // An empty array, which the platform delivers when the request is interrupted,
                // counts as a refusal and closes the screen.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.startScan()
                } else {
                    finish()
                }
            }
        }
        // The superclass is called for every request code, including the ones handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Name returned to FincTrackedActivity for this screen.
     */
    override fun getTrackingName(): String =
        "PairingPromptActivity"
}
