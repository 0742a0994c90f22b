/*
 * Shows the preference screen inflated from R.xml.sns_preferences under rootKey; by default its
 * values persist to the default SharedPreferences that SnsSettingActivity writes and watches.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import jp.co.fincapp.R

class SnsSettingFragment : PreferenceFragmentCompat() {

    companion object {
        fun newInstance(): SnsSettingFragment {
            return SnsSettingFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.sns_preferences, rootKey)
    }
}
