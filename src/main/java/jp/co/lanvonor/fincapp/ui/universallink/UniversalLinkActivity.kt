/*
 * Receives a VIEW intent that carries a link and stores its Uri in the UniversalLinkIntentHolder
 * singleton. It then starts the app's launch intent in a fresh task and finishes itself.
 */
package jp.co.lanvonor.fincapp.ui.universallink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import jp.co.lanvonor.fincapp.domain.UniversalLinkIntentHolder

class UniversalLinkActivity : AppCompatActivity() {

    inner class Parameter(private val intent: Intent) {
        val universalLink: Uri? by lazy {
            // Only ACTION_VIEW intents give a link; any other action, or a VIEW intent without
            // data, leaves the Uri null.
            if (TextUtils.equals(Intent.ACTION_VIEW, intent.action)) {
                // intent.action: 'android.intent.action.VIEW'
                intent.data
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = Parameter(intent)
        param.universalLink?.let {
            // The Uri is stored before restartApp runs, because this activity finishes right after
            // starting the relaunch.
            UniversalLinkIntentHolder.getInstance().uri = it
        }
        restartApp()
    }

    /**
     * 一旦アプリを再起動する
     */
    private fun restartApp() {
        val pm = packageManager
        val launchIntent = pm.getLaunchIntentForPackage(packageName)
        // CLEAR_TASK with NEW_TASK removes the activities already in the task, so the launch
        // screen starts fresh.
        launchIntent?.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(launchIntent)
        finish()
    }
}
