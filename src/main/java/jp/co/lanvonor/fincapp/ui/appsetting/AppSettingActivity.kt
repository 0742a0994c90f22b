package jp.co.lanvonor.fincapp.ui.appsetting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens this app's page in the system settings (its notification settings where the system has
 * one), so the user can turn push notifications on, then closes itself. Also reached by the
 * finc://app_settings link.
 */
class AppSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        }
        startActivity(intent)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppSettingActivity::class.java)
        }
    }
}
