package jp.co.lanvonor.fincapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface

class ForceUpdateActivity : AppCompatActivity(), CooperationAppStartInterface {
    /**
     * Set when the store is launched and cleared by onCooperationAppCompleted.
     */
    private var isCooperationAppStarted = false

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
        }
    }

    private fun moveToGooglePlay() {
        try {
            // If launching the store throws, the error is only printed and the screen stays open.
            val uri = Uri.parse("market://details?id=jp.co.fincapp")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ForceUpdateView { moveToGooglePlay() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must match the request code used in moveToGooglePlay.
        if (requestCode == 100) {
            onCooperationAppStarted()
        }
    }

    override fun isCooperationAppStarted(): Boolean {
        return isCooperationAppStarted
    }

    override fun onCooperationAppStarted() {
        isCooperationAppStarted = true
    }

    /**
     * Back is ignored, so the screen cannot be left with the back button.
     */
    override fun onBackPressed() {
        // なにもしない
    }

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = false
    }
}
