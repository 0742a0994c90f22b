package jp.co.lanvonor.fincapp.ui.passcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Lock screen shown when the app comes to the front with a passcode set. PassCodeFragment checks
 * the code, starts the wrapped intent if one was given, and finishes this activity.
 */
class PassCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    PassCodeFragment.newInstance(intent.getParcelableExtra(EXTRA_INTENT), false)
                )
                .commit()
        }
    }

    /**
     * Back must not get past the lock, so it sends the app to the background instead.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    companion object {
        private const val EXTRA_INTENT = "com.lanvonor.extra.intent"

        /**
         * intent, when given, is started once the right code is entered.
         */
        @JvmStatic
        fun createIntent(context: Context, intent: Intent?): Intent {
            return Intent(context, PassCodeActivity::class.java)
                .putExtra(EXTRA_INTENT, intent)
        }
    }
}
