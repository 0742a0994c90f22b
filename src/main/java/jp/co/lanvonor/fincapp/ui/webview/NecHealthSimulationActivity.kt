/*
 * Turns a fetched health simulation into either a jump to an external web page or an error dialog.
 * onCreate registers an observer on the view model's action LiveData first and only then calls
 * fetchHealthSimulation. The observer starts the given intent on success, or on failure shows a
 * dialog that closes the activity.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

import timber.log.Timber

class NecHealthSimulationActivity : FincTrackedDaggerActivity() {

    override fun getTrackingName() = "FINC_EXTERNAL_WEB"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily, on the first use of viewModel in onCreate, not at construction.
     */
    private val viewModel by viewModels<NecHealthSimulationViewModel>(
        factoryProducer = { viewModelFactory }
    )

    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, NecHealthSimulationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.action.observe(this) { action ->
            when (action) {
                is ViewAction.OpenExternalWeb -> {
                    try {
                        // The activity finishes only after the external page has started. If no
                        // app handles the intent, the activity stays open and the failure is only
                        // logged.
                        startActivity(action.intent)
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        Timber.e("No Activities Found")
                    }
                }

                is ViewAction.ShowErrorDialog -> {
                    showErrorDialog(getString(R.string.nec_health_simulation_error))
                }
            }
        }
        viewModel.fetchHealthSimulation()
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }
}
