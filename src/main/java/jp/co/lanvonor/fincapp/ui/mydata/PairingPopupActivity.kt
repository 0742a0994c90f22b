/*
 * Runs a popup that connects to a scale over Bluetooth, receives a reading, shows weight, body fat
 * and BMI, and lets the user save it. The view model exposes several observed streams. The screen
 * stream decides which views are visible and what the single button does. The device-id,
 * meter-status, post-status and composition-data streams feed back into view model calls that move
 * the flow on. A Prompt screen starts the device lookup, and a found id triggers a connect.
 * Unsteady weight starts the sync animations, received data loads the result, and a successful
 * post marks it saved. Bluetooth-enable and permission prompts come back through the result
 * callbacks, which either reconnect or close the popup.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanvonor.domain.common.error.BluetoothDisabledException
import com.lanvonor.domain.common.error.BluetoothLowEnergyNotSupportedException
import com.lanvonor.domain.common.error.BluetoothScanDisabledException
import com.lanvonor.domain.common.error.GpsDisabledException
import com.lanvonor.domain.common.error.YolandaNotFoundDeviceIdException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.yolanda.MeterCompositionData
import com.lanvonor.domain.yolanda.MeterStatus
import com.lanvonor.domain.yolanda.ProfileError

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.mydata.PairingPopupViewModel.Screen
import jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewTriggerAction
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

import timber.log.Timber

@StabilityInferred(parameters = 0)
class PairingPopupActivity : FincTrackedActivity() {

    /**
     * Two entry points: one opens the popup for live pairing, the other also carries an already
     * measured reading that the AutoDetect screen can load.
     */
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, PairingPopupActivity::class.java)

        /**
         * The reading is stored as a Serializable extra and read back by the compositionData
         * getter.
         */
        fun createIntent(context: Context, data: MeterCompositionData): Intent =
            Intent(context, PairingPopupActivity::class.java).apply {
                putExtra(EXTRA_KEY_COMPOSITION_DATA, data)
            }

        private const val EXTRA_KEY_COMPOSITION_DATA = ".extras.composition.data"

        /**
         * The request codes only need to differ from each other. REQUEST_BLUETOOTH_PERMISSION
         * serves both as an activity-result code for the Bluetooth-enable dialog and as a
         * runtime-permission code, so both callbacks handle it.
         */
        private const val REQUEST_EDIT_SCALE_PROFILE = 1
        private const val REQUEST_BLUETOOTH_PERMISSION = 100
        private const val REQUEST_ACCESS_FINE_LOCATION_PERMISSION = 101
    }

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below uses this
     * factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and then cached for the activity's lifetime. The provider keeps the
     * same instance across configuration changes.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PairingPopupViewModel::class.java)
    }

    /**
     * Holds the click subscription created on the Saved screen; it is disposed in onDestroy so the
     * subscriber cannot outlive the activity.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Read from the intent on every access. It is null when the activity was started through the
     * single-argument createIntent.
     */
    private val compositionData
        get() = intent.getSerializableExtra(EXTRA_KEY_COMPOSITION_DATA) as MeterCompositionData?

    private val buttonView
        get() = findViewById<AppCompatButton>(R.id.button)

    /**
     * Each view getter calls findViewById on every access, so it only returns a view after
     * setContentView has run in onCreate.
     */
    private val titleView
        get() = findViewById<TextView>(com.appsflyer.R.id.title)

    private val weightValue
        get() = findViewById<TextView>(R.id.weight_value)

    private val closeButton
        get() = findViewById<ImageView>(R.id.close_button)

    private val bmiValue
        get() = findViewById<TextView>(R.id.bmi_value)

    private val bodyFatValue
        get() = findViewById<TextView>(R.id.body_fat_value)

    private val messageView
        get() = findViewById<LinearLayout>(R.id.message_view)

    private val resultView
        get() = findViewById<LinearLayout>(R.id.result_view)

    private val resultSubTitleView
        get() = findViewById<TextView>(R.id.result_subtitle)

    /**
     * Shown while synchronizing and shrunk by the FinishSynchronizing animation.
     */
    private val progressView
        get() = findViewById<RichProgressView>(R.id.progress_view)

    /**
     * Grown by the StartSynchronizing animation before the view model is told to start
     * synchronizing.
     */
    internal val progressPreparationView
        get() = findViewById<View>(R.id.progress_preparation)

    private val progressCompleteView
        get() = findViewById<View>(R.id.progress_complete)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before anything reads viewModel, since the lazy delegate needs
        // viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scale_popup)

        // Each Screen branch sets the title, button text and colours, the visibility of every
        // panel, and the button's click listener. A branch that sets no listener leaves in place
        // the one set by the previous screen.
        viewModel.screen.observe(this, Observer { screen ->
            when (screen) {
                is Screen.Prompt -> {
                    Timber.tag("Yolanda").d("Screen.Prompt")
                    setMessageData(
                        R.string.message_scale_step_on_prompt,
                        R.string.button_cancel_connecting,
                        R.drawable.drawable_stroke_active,
                        R.color.finc_accent
                    )
                    showProgressPreparationView()
                    hideResultView()
                    hideResultSubtitleView()
                    showMessageView()
                    hideProgressView()
                    buttonView.setOnClickListener {
                        finish()
                    }
                    // Each time Prompt is shown, a device scan is requested; the scannedDeviceId
                    // observer below reacts to the outcome.
                    viewModel.findDeviceId()
                }
                is Screen.AutoDetect -> {
                    Timber.tag("Yolanda").d("Screen.AutoDetect")
                    setMessageData(
                        R.string.message_scale_detect_scale,
                        R.string.button_scale_data_acceptance,
                        R.drawable.button_popup_default,
                        android.R.color.white
                    )
                    showProgressPreparationView()
                    hideResultView()
                    hideResultSubtitleView()
                    showMessageView()
                    hideProgressView()
                    buttonView.setOnClickListener {
                        // Loads the reading passed in through the intent; if the activity was
                        // opened without one, the click does nothing.
                        compositionData?.let { viewModel.loadResult(it) }
                    }
                }
                is Screen.StartSynchronizing -> {
                    Timber.tag("Yolanda").d("Screen.StartSynchronizing")
                    // Grows the preparation view from its own size to the external progress size.
                    // For example, with dimensions of 120 and 80 the ratio is 1.5.
                    val progressScaleRatio =
                        resources.getDimension(R.dimen.size_external_progress) /
                                resources.getDimension(R.dimen.size_internal_progress)
                    val scaleAnimationData = AnimationScaleDefault(
                        1f,
                        progressScaleRatio,
                        1f,
                        progressScaleRatio
                    )
                    startScaleAnimation(
                        progressPreparationView,
                        scaleAnimationData,
                        object :
                            Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}
                            // clearAnimation drops the fillAfter transform so the view returns to
                            // its laid-out size, and only then does the view model advance to
                            // synchronizing.
                            override fun onAnimationEnd(animation: Animation?) {
                                progressPreparationView.clearAnimation()
                                viewModel.synchronizing()
                            }
                        }
                    )
                    // An empty listener replaces the previous one, so taps are ignored while the
                    // grow animation runs.
                    buttonView.setOnClickListener {}
                }
                is Screen.Synchronizing -> {
                    Timber.tag("Yolanda").d("Screen.Synchronizing")
                    setMessageData(
                        R.string.message_try_scale_recognition,
                        R.string.button_cancel_connecting,
                        R.drawable.drawable_stroke_active,
                        R.color.finc_accent
                    )
                    hideResultView()
                    hideResultSubtitleView()
                    showMessageView()
                    showProgressView()
                    buttonView.setOnClickListener {
                        finish()
                    }
                }
                is Screen.FinishSynchronizing -> {
                    Timber.tag("Yolanda").d("Screen.FinishSynchronizing")
                    // This is the inverse of the StartSynchronizing ratio, so the progress view
                    // shrinks back. With the same 120 and 80 dimensions the ratio is about 0.67.
                    val progressScaleRatio = resources.getDimension(R.dimen.size_internal_progress) /
                            resources.getDimension(R.dimen.size_external_progress)
                    val scaleAnimationData = AnimationScaleDefault(
                        1f,
                        progressScaleRatio,
                        1f,
                        progressScaleRatio
                    )
                    startScaleAnimation(
                        progressView,
                        scaleAnimationData,
                        object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}
                            // The animation is not cleared here, so fillAfter keeps the progress
                            // view at its shrunk size until it is hidden.
                            override fun onAnimationEnd(animation: Animation?) {
                                viewModel.received()
                            }
                        }
                    )
                }
                is Screen.Received -> {
                    Timber.tag("Yolanda").d("Screen.Received")
                    setMessageData(
                        R.string.message_success_connecting,
                        R.string.button_cancel_connecting,
                        R.drawable.drawable_stroke_inactive,
                        R.color.divider
                    )
                    hideResultView()
                    hideResultSubtitleView()
                    showMessageView()
                    hideProgressView()
                    // The button keeps the listener set by the previous screen, because this
                    // branch does not replace it.
                    showProgressCompleteView()
                }
                is Screen.Result -> {
                    Timber.tag("Yolanda").d("Screen.Result")
                    setResultData(
                        R.string.button_save_detail_result,
                        R.drawable.button_popup_default,
                        android.R.color.white
                    )
                    showResultView()
                    hideResultSubtitleView()
                    hideMessageView()
                    hideProgressView()
                    buttonView.setOnClickListener {
                        viewModel.post()
                    }
                }
                is Screen.Saved -> {
                    Timber.tag("Yolanda").d("Screen.Saved")
                    // RESULT_OK is set as soon as the reading is saved, so the caller sees success
                    // however the popup is closed afterwards.
                    setResult(Activity.RESULT_OK)
                    setResultData(
                        R.string.button_more_detail_result,
                        R.drawable.drawable_stroke_active,
                        R.color.finc_accent
                    )
                    showResultView()
                    hideResultSubtitleView()
                    hideMessageView()
                    hideProgressView()
                    // Button clicks are pushed through this processor. The subscriber builds the
                    // intents, and items arriving without an outstanding request are dropped
                    // rather than raising a backpressure error.
                    val clickObserver: PublishProcessor<Unit> = PublishProcessor.create()
                    compositeSubscription.add(
                        clickObserver
                            .onBackpressureDrop()
                            .subscribe {
                                // Deep link with scheme finc, authority mypage and path alldata.
                                val myDataIntent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.Builder().apply {
                                        scheme("finc")
                                        authority("mypage")
                                        path("alldata")
                                    }.build()
                                }
                                val popupIntent =
                                    InformationViewManageActivity.createIntent(
                                        this,
                                        InformationViewTriggerAction.WEIGHT_RECORDED.value
                                    )
                                // startActivities puts the last intent on top, so the information
                                // popup opens above the my-data screen.
                                startActivities(arrayOf(myDataIntent, popupIntent))
                                finish()
                            })
                    buttonView.setOnClickListener {
                        clickObserver.onNext(Unit)
                    }
                    // This replaces the close listener set at the end of onCreate, so closing from
                    // the saved state also opens the information popup.
                    closeButton.setOnClickListener {
                        startActivity(
                            InformationViewManageActivity.createIntent(
                                this,
                                InformationViewTriggerAction.WEIGHT_RECORDED.value
                            )
                        )
                        finish()
                    }
                }
                is Screen.PostError -> {
                    Timber.tag("Yolanda").d("Screen.PostError")
                    setResultData(
                        R.string.button_save_retry,
                        R.drawable.button_popup_default,
                        android.R.color.white
                    )
                    showResultView()
                    // Only this screen shows the subtitle; every other screen sets it to GONE.
                    showResultSubtitleView(R.string.subtitle_result)
                    hideMessageView()
                    hideProgressView()
                    buttonView.setOnClickListener {
                        viewModel.post()
                    }
                }
            }
        })
        // Reacts to the device scan requested by the Prompt screen. A found id leads to a connect,
        // and each failure type maps to a recovery step or an exit.
        viewModel.scannedDeviceId.observe(this, Observer { result ->
            when (result) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    viewModel.connect()
                }
                is Resource.Failure -> {
                    when (result.error) {
                        is YolandaNotFoundDeviceIdException -> {
                            // Scans again, so the lookup repeats for as long as each attempt
                            // reports that no device id was found.
                            viewModel.findDeviceId()
                        }
                        is BluetoothLowEnergyNotSupportedException -> {
                            Toast.makeText(
                                this,
                                getString(R.string.error_message_bluetooth_low_energy_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                        is BluetoothDisabledException -> {
                            // The result arrives in onActivityResult under
                            // REQUEST_BLUETOOTH_PERMISSION, which connects on RESULT_OK and
                            // finishes otherwise.
                            startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                REQUEST_BLUETOOTH_PERMISSION
                            )
                        }
                        is GpsDisabledException -> {
                            // The answer arrives in onRequestPermissionsResult, which connects if
                            // the first result is granted.
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                REQUEST_ACCESS_FINE_LOCATION_PERMISSION
                            )
                        }
                        else -> {
                            Timber.e(result.error)
                        }
                    }
                }
            }
        })
        // Drives synchronizing from the scale's reported status. Statuses other than unsteady
        // weight and received data are ignored.
        viewModel.meterStatus.observe(this, Observer { result ->
            when (result) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    Timber.tag("Yolanda").d("MeterStatus:${result.data}")
                    when (val data = result.data) {
                        is MeterStatus.UnsteadyWeight -> {
                            // Runs on every UnsteadyWeight emission, not only the first.
                            viewModel.startSynchronizing()
                        }
                        is MeterStatus.ReceivedData -> {
                            val compositionData = data.data
                            // The finish animation is started before the reading is loaded; the
                            // result values fill in through the meterCompositionData observer.
                            viewModel.finishSynchronizing()
                            viewModel.loadResult(compositionData)
                        }
                        else -> {}
                    }
                }
                is Resource.Failure -> {
                    // Every failure is logged here. Errors without a matching branch below get no
                    // further handling.
                    Timber.tag("Yolanda").e(result.error)
                    when (result.error) {
                        is BluetoothLowEnergyNotSupportedException -> {
                            Toast.makeText(
                                this,
                                getString(R.string.error_message_bluetooth_low_energy_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                        is BluetoothScanDisabledException -> {
                            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only
                            // from Android 12 (API 31, S), so nothing is requested on older
                            // versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    ),
                                    REQUEST_BLUETOOTH_PERMISSION
                                )
                            }
                        }
                        is BluetoothDisabledException -> {
                            startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                REQUEST_BLUETOOTH_PERMISSION
                            )
                        }
                        is GpsDisabledException -> {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                REQUEST_ACCESS_FINE_LOCATION_PERMISSION
                            )
                        }
                        is ProfileError -> {
                            // After the profile editor returns, onActivityResult reconnects
                            // whatever the result code is.
                            val intent = EditScaleProfileActivity.createIntent(this)
                            startActivityForResult(intent, REQUEST_EDIT_SCALE_PROFILE)
                        }
                    }
                }
            }
        })
        // A successful post moves to the Saved screen and a failed one to PostError, which offers
        // a retry.
        viewModel.postCompositionDataStatus.observe(this, Observer { result ->
            when (result) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    viewModel.saved()
                }
                is Resource.Failure -> {
                    Timber.e(result.error)
                    viewModel.postError()
                }
            }
        })
        // Only a successful load updates the displayed values. In-progress and failed loads leave
        // the previous text in place.
        viewModel.meterCompositionData.observe(this, Observer { result ->
            when (result) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    setMeterCompositionData(result.data)
                }
                is Resource.Failure -> {
                }
            }
        })
        // Hands the optional intent reading to the view model; the observers above react to
        // whatever it emits.
        viewModel.init(compositionData)

        // The default close behaviour; the Saved screen replaces this listener.
        closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Used by the message screens: sets the title text as well as the button's text, text colour
     * and background.
     */
    private fun setMessageData(title: Int, buttonText: Int, buttonBg: Int, textColor: Int) {
        titleView.text = getString(title)
        buttonView.text = getString(buttonText)
        buttonView.setTextColor(ContextCompat.getColor(this, textColor))

        ViewCompat.setBackground(buttonView, ContextCompat.getDrawable(this, buttonBg))
    }

    private fun setMeterCompositionData(compositionData: MeterCompositionData) {
        // Uses the default locale and always two decimals, so a weight of 62.456 shows as 62.46.
        // Body fat and BMI use their plain toString.
        weightValue.text = String.format("%1$.2f", compositionData.weight)
        bodyFatValue.text = compositionData.bodyFat.toString()
        bmiValue.text = compositionData.bmi.toString()
    }

    /**
     * Like setMessageData but leaves the title unchanged, for the result screens.
     */
    private fun setResultData(buttonText: Int, buttonBg: Int, textColor: Int) {
        buttonView.text = getString(buttonText)
        buttonView.setTextColor(ContextCompat.getColor(this, textColor))

        ViewCompat.setBackground(buttonView, ContextCompat.getDrawable(this, buttonBg))
    }

    private fun showProgressView() {
        progressView.visibility = View.VISIBLE
    }

    private fun hideProgressView() {
        // Hide helpers use INVISIBLE, so the panels keep their layout space and the popup does not
        // resize between screens.
        progressView.visibility = View.INVISIBLE
    }

    private fun showProgressPreparationView() {
        progressPreparationView.visibility = View.VISIBLE
    }

    private fun showProgressCompleteView() {
        progressCompleteView.visibility = View.VISIBLE
    }

    private fun showResultView() {
        resultView.visibility = View.VISIBLE
    }

    private fun hideResultView() {
        resultView.visibility = View.INVISIBLE
    }

    private fun showResultSubtitleView(subtitle: Int) {
        resultSubTitleView.visibility = View.VISIBLE
        resultSubTitleView.setText(subtitle)
    }

    private fun hideResultSubtitleView() {
        // GONE rather than INVISIBLE, so the result layout takes no space for the subtitle unless
        // PostError shows it.
        resultSubTitleView.visibility = View.GONE
    }

    private fun showMessageView() {
        messageView.visibility = View.VISIBLE
    }

    private fun hideMessageView() {
        messageView.visibility = View.INVISIBLE
    }

    private fun startScaleAnimation(
        view: View,
        scaleAnimationData: AnimationScaleDefault,
        animationListener: Animation.AnimationListener
    ) {
        // Scales around the view's centre (pivot 0.5 of its own width and height) over 500 ms.
        // fillAfter keeps the final scale until clearAnimation is called.
        val animation = ScaleAnimation(
            scaleAnimationData.fromX, scaleAnimationData.toX,
            scaleAnimationData.fromY, scaleAnimationData.toY,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        ).apply {
            fillAfter = true
            duration = 500
            setAnimationListener(animationListener)
        }
        view.startAnimation(animation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Reconnects whether or not the profile was saved, since the result code is not
            // checked.
            REQUEST_EDIT_SCALE_PROFILE -> {
                viewModel.connect()
                super.onActivityResult(requestCode, resultCode, data)
            }
            // Result of the Bluetooth-enable dialog: any result other than RESULT_OK closes the
            // popup. The superclass is not called in this branch.
            REQUEST_BLUETOOTH_PERMISSION -> {
                if (Activity.RESULT_OK == resultCode) {
                    viewModel.connect()
                } else {
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_BLUETOOTH_PERMISSION, REQUEST_ACCESS_FINE_LOCATION_PERMISSION -> {
                // Only the first grant result is checked. For the scan-and-connect request that is
                // BLUETOOTH_SCAN. An empty array, which a cancelled request can produce, also
                // closes the popup.
                if ((grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    finish()
                } else {
                    viewModel.connect()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button closes the popup.
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Ends the Saved-screen click subscription so it cannot start activities after the popup
        // is destroyed.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    /**
     * Fixed name reported to the tracking base class.
     */
    override fun getTrackingName(): String = "PairingPopupActivity"
}
