package jp.co.lanvonor.fincapp.ui.passcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

/**
 * Passcode lock setting: a switch turns the lock on or off. While it is on, PassCodeFragment below
 * it sets a new code (or changes the stored one after checking it) and closes the screen once the
 * new code is confirmed.
 */
class PassCodeSettingActivity : FincTrackedActivity() {

    override fun getTrackingName(): String = "PASS_CODE_SETTING"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.others_passcode_title)

        val padding = (16 * resources.displayMetrics.density).toInt()
        val useSwitch = SwitchCompat(this).apply {
            setText(R.string.others_passcode_title)
            setPadding(padding, padding, padding, padding)
            isChecked = PassCodeFragment.isUsePassCode(this@PassCodeSettingActivity)
        }
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(useSwitch)
            addView(container)
        })

        // The switch shows the stored flag, and the fragment manager restores the form itself on
        // recreation, so the form is added here only on a fresh start.
        useSwitch.setOnCheckedChangeListener { _, isChecked ->
            PassCodeFragment.setUsePassCode(this, isChecked)
            if (isChecked) {
                showPassCodeForm()
            } else {
                supportFragmentManager.findFragmentById(R.id.container)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
            }
        }
        if (savedInstanceState == null && useSwitch.isChecked) {
            showPassCodeForm()
        }
    }

    private fun showPassCodeForm() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PassCodeFragment.newInstance(null, true))
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PassCodeSettingActivity::class.java)
        }
    }
}
