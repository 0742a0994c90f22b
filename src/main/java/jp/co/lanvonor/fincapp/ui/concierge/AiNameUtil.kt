package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Keeps the AI name entered in the concierge's debug dialog.
 */
object AiNameUtil {
    private const val KEY_AI_NAME = "concierge_ai_name"

    @JvmStatic
    fun setAiName(context: Context, name: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_AI_NAME, name).apply()
    }
}
