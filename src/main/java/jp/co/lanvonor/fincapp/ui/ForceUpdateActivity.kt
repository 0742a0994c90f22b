/*
 * Shows a full-screen prompt that asks the user to update, with a button that opens the app's Play
 * Store listing. Back presses are ignored, so the user cannot leave the prompt. A result for the
 * store request sets a flag through CooperationAppStartInterface, and onCooperationAppCompleted
 * clears it.
 */
package jp.co.lanvonor.fincapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.fincapp.R

class ForceUpdateActivity : AppCompatActivity(), CooperationAppStartInterface {
    /**
     * Set when the store returns (its result for request 100 arrives before this screen resumes)
     * and cleared by onCooperationAppCompleted, so the return is not taken for a new app launch.
     */
    private var isCooperationAppStarted = false

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
        }
    }

    /**
     * Opening the market URI can throw, for example when no app handles the market scheme. The
     * exception is only printed, and the prompt stays on screen.
     */
    private fun moveToGooglePlay() {
        try {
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
        // Results with any other request code leave the flag unchanged.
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
     * Leaving out the super call is what stops back from closing the activity.
     */
    override fun onBackPressed() {
        // なにもしない
    }

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = false
    }
}

/**
 * Stateless UI: the screen is centred on the primary colour, and the button only calls the lambda
 * it is given.
 */
@Composable
fun ForceUpdateView(moveToGooglePlayButtonClicked: () -> Unit) {
    Column(
        modifier =
        Modifier
            .background(colorResource(id = R.color.finc_primary))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.update_title),
            fontSize = 21.sp
        )
        Text(
            text = stringResource(R.string.update_message),
            modifier = Modifier.padding(top = 24.dp),
            fontSize = 14.sp
        )
        // The required version is a literal in the text, not a value read from the build.
        Text(
            text = stringResource(R.string.update_forced_version, "10.8.0"),
            modifier = Modifier.padding(top = 24.dp),
            fontSize = 14.sp
        )
        // The button uses the accent colour for its background and the primary colour for its
        // label, the same colour as the screen background.
        Button(
            onClick = moveToGooglePlayButtonClicked,
            modifier = Modifier.padding(top = 24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.finc_accent),
                contentColor = colorResource(id = R.color.finc_primary),
                disabledBackgroundColor = colorResource(id = R.color.inactive),
            )
        ) {
            Text(stringResource(id = R.string.move_to_google_play))
        }
    }
}
