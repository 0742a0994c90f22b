/*
 * Shows a sleep record for one date, lets the user adjust its begin and end times and its quality,
 * and hands each change to a ViewModel that loads and posts the record. The fragment's arguments
 * are read lazily and used to build the ViewModel. onCreate registers one observer on model.status
 * and then calls model.start(). That observer fills the inputs, shows dialogs or navigates
 * depending on the state, and redraws the time labels on every emission. Dialog buttons call back
 * into the model through start, reset, ok and close, and the buttons are enabled only while
 * isLoading is false.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.util.Date

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeAvatarView
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.mydata.sleep.view.SleepDateTimeInputView
import jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewTriggerAction
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

import retrofit2.HttpException

/**
 * 睡眠のデータを入力するための画面です。
 *
 */
class PostAutomaticSleepFragment : FincTrackedFragment() {
    /**
     * requireArguments throws when no argument bundle was set, and the cast throws when the "date"
     * key is missing, because getSerializable then returns null.
     */
    private val date: Date by lazy {
        requireArguments().getSerializable("date") as Date
    }
    /**
     * getBoolean gives false when the key is absent, so a fragment built without newInstance shows
     * the audience.
     */
    private val audienceHidden: Boolean by lazy {
        requireArguments().getBoolean("audienceHidden")
    }
    /**
     * When true, a successful post opens the sleep page through the URL scheme; when false, it
     * opens the information popup activity.
     */
    private val needsCheckResult: Boolean by lazy {
        requireArguments().getBoolean("needs_check_result")
    }
    /**
     * First touched in onCreate, so the fragment must already be attached. ViewModelProvider is
     * scoped to this fragment, so the factory only runs when no stored instance exists and later
     * date or audienceHidden values are not applied.
     */
    private val model: PostAutomaticSleepViewModel by lazy {
        val activity = this.activity ?: throw NullPointerException("activity must not be null.")
        val factory = PostAutomaticSleepViewModel.Factory(activity.application as FincApplication, date, audienceHidden)
        ViewModelProvider(this, factory).get(PostAutomaticSleepViewModel::class.java)
    }

    /**
     * Each view getter runs findViewById again on every access and yields null while no view
     * exists, which makes every ?. call on it a no-op.
     */
    private val sleepDateTimeInput: SleepDateTimeInputView?
        get() = view?.findViewById(R.id.sleep_date_time_input)
    private val distanceTimeText: TextView?
        get() = view?.findViewById(R.id.distance_time_text)
    private val beginDateText: TextView?
        get() = view?.findViewById(R.id.begin_date_text)
    private val endDateText: TextView?
        get() = view?.findViewById(R.id.end_date_text)
    private val beginTimeText: TextView?
        get() = view?.findViewById(R.id.begin_time_text)
    private val endTimeText: TextView?
        get() = view?.findViewById(R.id.end_time_text)
    private val okButton: Button?
        get() = view?.findViewById(R.id.ok_button)
    private val cancelButton: Button?
        get() = view?.findViewById(R.id.cancel_button)

    private val avatar: ConciergeAvatarView?
        get() = view?.findViewById(R.id.avatar_view)

    private val sleepQualityGroup: RadioGroup?
        get() = view?.findViewById(R.id.sleep_quality_group)

    /**
     * This id comes from the data module's R class, not the app's.
     */
    private val progress: ProgressBar?
        get() = view?.findViewById(com.lanvonor.data.R.id.progress)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sleep_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avatar?.appear()
        // Every change to the range reaches the model right away; the model stores the input
        // before it posts.
        sleepDateTimeInput?.onValueChanged = { beginDateTime, endDateTime -> model.applyDateTime(beginDateTime, endDateTime) }
        okButton?.setOnClickListener { model.ok() }
        cancelButton?.setOnClickListener { model.close() }
        // Maps the checked button to quality 1, 2 or 3. Any other id, such as -1 after a cleared
        // check, counts as 2. The LOADED branch calls check(), which also fires this listener and
        // writes the loaded quality back to the model.
        sleepQualityGroup?.setOnCheckedChangeListener { _, id ->
            when(id) {
                R.id.sleep_quality_bad -> model.applySleepQuality(1)
                R.id.sleep_quality_normal -> model.applySleepQuality(2)
                R.id.sleep_quality_good -> model.applySleepQuality(3)
                else -> model.applySleepQuality(2)
            }
        }
    }

    override fun getTrackingName(): String = "SLEEP_POST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner. The observer returns early when it is detached from
        // an activity or gets a null status.
        model.status.observe(this, Observer { status ->
            val ctx = activity ?: return@Observer
            if(status == null) return@Observer

            when (status.state) {
                PostAutomaticSleepViewModel.State.LOADED -> {
                    sleepDateTimeInput?.setBaseTime(model.date)
                    sleepDateTimeInput?.setValues(status.beginDateTime, status.endDateTime)
                    // Only 1 and 3 have their own buttons, so 2 or any unexpected value selects
                    // normal.
                    when (status.sleepQuality) {
                        1 -> sleepQualityGroup?.check(R.id.sleep_quality_bad)
                        3 -> sleepQualityGroup?.check(R.id.sleep_quality_good)
                        else -> sleepQualityGroup?.check(R.id.sleep_quality_normal)
                    }
                }
                PostAutomaticSleepViewModel.State.SUCCESS -> {
                    Toast.makeText(ctx, getString(R.string.post_success_message), Toast.LENGTH_SHORT).show()
                    // The result is set on the host activity, but the activity is not finished
                    // here.
                    ctx.setResult(Activity.RESULT_OK)
                    if (needsCheckResult) {
                        // When no intent can be built for the URL, nothing is started.
                        val targetIntent = FincUrlSchemeUtils.getNativeNavigationIntent(ctx, "finc://mypage/sleep")
                        if (targetIntent != null) {
                            startActivity(targetIntent)
                        }
                    } else {
                        startActivity(InformationViewManageActivity.createIntent(ctx, InformationViewTriggerAction.SLEEP_RECORDED.value))
                    }
                }
                PostAutomaticSleepViewModel.State.CLOSE -> {
                    ctx.finish()
                }
                // A validation failure keeps the entered values; OK only calls reset.
                PostAutomaticSleepViewModel.State.SHOW_INPUT_ALERT_DIALOG -> {
                    AlertDialog.Builder(ctx)
                            .setTitle(getString(R.string.error_title))
                            .setMessage(getString(R.string.dashboard_sleep_validation_message))
                            .setPositiveButton(getString(android.R.string.ok)) { _,_ -> model.reset() }
                            .show()
                }
                // A failed load offers a retry through start(), while Cancel or back closes the
                // screen.
                PostAutomaticSleepViewModel.State.ERROR_LOADING -> {
                    progress?.visibility = View.INVISIBLE
                    AlertDialog.Builder(ctx)
                            .setTitle(getString(R.string.error_title))
                            .setMessage(status.error?.message ?: getString(R.string.error_message_unknown))
                            .setPositiveButton(getString(android.R.string.ok)) { _,_ -> model.start() }
                            .setNegativeButton(getString(android.R.string.cancel)) { _,_ -> model.close() }
                            .setOnCancelListener { model.close() }
                            .show()
                }
                PostAutomaticSleepViewModel.State.ERROR_POSTING -> {
                    progress?.visibility = View.INVISIBLE
                    val error = status.error
                    // A 400 response gets its own message with reset as the only way out. Any
                    // other error lets OK call model.ok() again.
                    if (error is HttpException && error.code() == 400) {
                        AlertDialog.Builder(ctx)
                                .setTitle(getString(R.string.error_title))
                                .setMessage(R.string.auto_sleep_post_failed_message_400)
                                .setPositiveButton(getString(android.R.string.ok)) { _,_ -> model.reset() }
                                .setOnCancelListener { model.reset() }
                                .show()
                    } else {
                        AlertDialog.Builder(ctx)
                                .setTitle(getString(R.string.error_title))
                                .setMessage(R.string.post_error_message)
                                .setPositiveButton(getString(android.R.string.ok)) { _,_ -> model.ok() }
                                .setNegativeButton(getString(android.R.string.cancel)) { _,_ -> model.reset() }
                                .setOnCancelListener { model.reset() }
                                .show()
                    }

                }
                else -> {
                }
            }

            // This runs after the state branch for every emission, including states that no branch
            // handles, so the loading display and labels always follow the latest status.
            progress?.visibility = if (status.isLoading) View.VISIBLE else View.INVISIBLE
            okButton?.isEnabled = !status.isLoading
            cancelButton?.isEnabled = !status.isLoading

            // Hours and minutes are put into an HTML format string and then rendered as styled
            // text.
            distanceTimeText?.text = fromHtml(getString(R.string.auto_sleep_distance_time_format, status.distanceHour, status.distanceMinute))
            // The date and time patterns come from resources, so each label shows the same instant
            // in a different format.
            beginDateText?.text = DateFormat.format(getString(R.string.auto_sleep_date_format), status.beginDateTime)
            endDateText?.text = DateFormat.format(getString(R.string.auto_sleep_date_format), status.endDateTime)
            beginTimeText?.text = DateFormat.format(getString(R.string.auto_sleep_time_format), status.beginDateTime)
            endTimeText?.text = DateFormat.format(getString(R.string.auto_sleep_time_format), status.endDateTime)
        })

        // The observer is already registered, so the states produced by start are shown.
        model.start()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to ConciergeUtils first, whatever its request code.
        ConciergeUtils.onActivityResult(activity, requestCode, resultCode, data)
        // リクエストコード 1004 の結果が返ったら投稿する
        if (requestCode == 1004) {
            model.post()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy properties read, or those reads fail
         * or fall back to false.
         */
        @JvmStatic
        fun newInstance(date: Date, audienceHidden: Boolean, needsCheckResult: Boolean): PostAutomaticSleepFragment {
            return PostAutomaticSleepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("date", date)
                    putBoolean("audienceHidden", audienceHidden)
                    putBoolean("needs_check_result", needsCheckResult)
                }
            }
        }

        /**
         * Legacy mode separates block elements with blank lines.
         */
        private fun fromHtml(html: String): Spanned
                = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }
}
