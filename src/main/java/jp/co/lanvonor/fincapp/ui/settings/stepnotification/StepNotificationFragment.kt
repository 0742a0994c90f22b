/*
 * Edits two step settings, the step notification switch and the sensor API switch, and applies
 * them when the activity's save button is pressed. Both switches load from
 * StepNotificationPreference once the view exists. Turning the sensor switch on without a
 * signed-in Google account starts a sign-in, and its result sets the switch back on or off. Saving
 * logs a click event, writes both switches to preferences, starts or stops the step recording
 * services to match, and then finishes the activity.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepnotification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.services.step.StepRecordingFitSensorsApiService
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService
import jp.co.lanvonor.fincapp.services.step.StepRecordingService
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import jp.co.fincapp.R

import timber.log.Timber

// 歩数計アラートの設定
class StepNotificationFragment : Fragment() {
    lateinit var progressBar: ProgressBar
    lateinit var stepNotificationSwitch: SwitchCompat
    lateinit var sensorApiSwitch: SwitchCompat
    /**
     * Nullable, but assigned in onViewCreated before any listener can run; the later !! uses rely
     * on that order.
     */
    private var stepNotificationPreference: StepNotificationPreference? = null

    companion object {
        fun newInstance() = StepNotificationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_step_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view id comes from the data module's R, not the app's R.
        progressBar = view.findViewById(com.lanvonor.data.R.id.progress)
        stepNotificationSwitch = view.findViewById(R.id.step_notification)
        sensorApiSwitch = view.findViewById(R.id.sensor_api_switch)

        // A click listener runs only on user taps, and the switch has already toggled by then, so
        // the log records the new state.
        stepNotificationSwitch.setOnClickListener {
            val actionLog = ClickEventLog("", "step_notification_toggle")
            actionLog.appendExtra(
                "step_notification_allowed", stepNotificationSwitch.isChecked.toString()
            )
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(actionLog)
        }

        // This listener is attached before the saved state is applied below. Restoring a saved
        // true therefore also runs the sign-in check.
        sensorApiSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val activity = activity ?: return@setOnCheckedChangeListener

                // google fitにログインしてない場合はAPIを初期化するためログインを挟む
                val account = GoogleSignIn.getLastSignedInAccount(activity)
                if (account == null) {
                    val remoteGoogleSignInOptions =
                        GoogleSignInOptions.Builder()
                            .requestId()
                            .build()
                    val googleSignInClient = GoogleSignIn.getClient(
                        activity, remoteGoogleSignInOptions
                    )
                    // Request code 101 is the one matched in onActivityResult; the options request
                    // only the account id.
                    startActivityForResult(googleSignInClient.signInIntent, 101)
                }
            }
        }
        stepNotificationPreference = StepNotificationPreference(view.context)
        stepNotificationSwitch.isChecked =
            stepNotificationPreference!!.getStepNotificationSettingBoolean()
        sensorApiSwitch.isChecked =
            stepNotificationPreference!!.getSensorApiSettingBoolean()

        setHasOptionsMenu(true)

        // If the fragment is detached here, the save button is never wired.
        val activity = activity ?: return
        // The save button lives in the activity's layout, not in this fragment's view.
        val button = activity.findViewById<FincValidationButton>(R.id.save)
        button.setOnButtonClickListener {
            val actionLog = ClickEventLog("", "privacy_setting_save_button")
            actionLog.appendExtra(
                "step_notification_allowed", stepNotificationSwitch.isChecked.toString()
            )
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(actionLog)
            updateStepSetting(button)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = activity ?: return

        when (requestCode) {
            101 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // With the activity-scoped Task listeners, the switch ends up checked only if
                // sign-in succeeded. On failure it is unchecked and the error is logged.
                task.addOnSuccessListener(activity) {
                    sensorApiSwitch.isChecked = true
                }.addOnFailureListener(activity) { e ->
                    Timber.e(e, "getSignedInAccountFromIntent")
                    sensorApiSwitch.isChecked = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the fragment to the leak watcher once it is fully destroyed.
        FincLeakCanary.watch(this)
    }

    private fun updateStepSetting(button: FincValidationButton) {
        // The method returns early when the button is not valid. Otherwise validate(false) is held
        // while the settings are applied and reset to true at the end.
        if (!button.isValid) return
        progressBar.visibility = View.VISIBLE
        button.validate(false)

        // Both switch values are stored whatever combination is chosen.
        stepNotificationPreference!!.commitStepNotificationSetting(stepNotificationSwitch.isChecked)
        stepNotificationPreference!!.commitSensorApiSetting(sensorApiSwitch.isChecked)

        // Both on: the plain service stops and the job is scheduled and started. Notification
        // only: the Fit sensors service stops instead. Any other case, including sensor on with
        // notification off, cancels the job and stops both services.
        if ((stepNotificationSwitch.isChecked) && (sensorApiSwitch.isChecked)) {
            // sensors apiをもとに歩数を通知する
            StepRecordingService.stop(activity!!)
            StepRecordingJobService.schedule(requireContext())
            StepRecordingJobService.start(activity!!)
        } else if (stepNotificationSwitch.isChecked) {
            // 通常の歩数通知の方式で歩数を取得する
            StepRecordingFitSensorsApiService.stop(activity!!)
            StepRecordingJobService.schedule(requireContext())
            StepRecordingJobService.start(activity!!)
        } else {
            // 歩数通知をしない
            StepRecordingJobService.cancel(requireContext())
            StepRecordingService.stop(activity!!)
            StepRecordingFitSensorsApiService.stop(activity!!)
        }
        progressBar.visibility = View.GONE
        button.validate(true)
        // Closes the screen once the settings are saved and the services are updated.
        activity?.finish()
    }
}
