/*
 * Shows a form for recording one day's weight and body-fat percentage in a morning or night slot,
 * then creates or updates that record on the server. When the view is created, the date from the
 * arguments (or now) is passed to loadWeight and loadBodyFatPercentage; loadWeight keeps the day's
 * records in the shared contents field, and setWeightData and setWeight fill the weight picker,
 * date label and slot spinner from them. Picking another slot re-reads contents, and picking
 * another date reloads both values. Submitting goes through submitWeightData, where getUpdateId on
 * contents decides between postWeight and updateWeight; both also call postBodyFatPercentage and,
 * on success, finish the activity with the new timeline content. Every Rx request is added to one
 * CompositeDisposable, which onDestroyView disposes.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.lanvonor.domain.common.model.FincTimelineContent
import com.lanvonor.domain.common.model.FincWeightPost
import com.lanvonor.domain.common.model.FincWeightPostContents
import com.lanvonor.domain.common.model.FincMe
import com.lanvonor.domain.weight.postweight.PostWeightBanner
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.WeightPostTime
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.common.WeightNumPicker
import jp.co.lanvonor.fincapp.ui.common.WholeAndDecimalNumPicker
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewTriggerAction
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpDaggerFragment
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.format
import jp.co.lanvonor.fincapp.utils.parse
import jp.co.fincapp.R

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Fragment behind the weight entry screen; photo picking and imagePath come from
 * PhotoPickUpDaggerFragment.
 */
class PostWeightFragment : PhotoPickUpDaggerFragment() {

    /**
     * Records for the displayed day from the last successful loadWeight. It is cleared at the
     * start of every successful response and set only when that response has at least one timeline
     * entry; getUpdateId and the slot listener read it.
     */
    private var contents: FincWeightPostContents? = null

    /**
     * The view properties look up their view on every access through findView, so each can be null
     * before the view exists or after it is gone, and every use goes through ?.
     */
    private val weightView: WeightNumPicker?
        get() = findView<WeightNumPicker>(R.id.weight)

    private val weightUnitView: TextView?
        get() = findView<TextView>(R.id.weight_unit)

    private val bodyFatPercentageView: WholeAndDecimalNumPicker?
        get() = findView<WholeAndDecimalNumPicker>(R.id.body_fat_percentage)

    private val dateView: TextView?
        get() = findView<TextView>(R.id.date)

    private val weightSpinner: Spinner?
        get() = findView<Spinner>(R.id.date_zone_spinner)

    /**
     * The progress bar id comes from the com.lanvonor.data module's R rather than the app's R.
     */
    private val progressBar: ProgressBar?
        get() = findView(com.lanvonor.data.R.id.progress)

    private val postButton: FincValidationButton?
        get() = findView(R.id.post)

    private val bannerImage: ImageView?
        get() = findView(R.id.fragment_post_weight_banner)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so the first access, in setupBinding or
     * onViewCreated, must come after injection.
     */
    private val viewModel: PostWeightViewModel by viewModels { viewModelFactory }

    /**
     * Created in onCreateView and disposed in onDestroyView; stays null if onCreateView had no
     * context, and then every add is skipped.
     */
    private var compositeSubscription: CompositeDisposable? = null

    /**
     * Built once per view in onCreateView; setLimitsForDatePicker caps its picker afterwards.
     */
    private var datePickerDialog: FincDatePickerDialog? = null

    /**
     * Last banner received from viewModel.banner; read by the banner click handler.
     */
    private var banner: PostWeightBanner? = null

    /**
     * The Calendar keeps the current time of day and takes only the chosen year, month and day.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance().apply {
                set(year, monthOfYear, dayOfMonth)
            }
            // Calendar months are 0-based, so month index 0 becomes 1, and no zero padding is
            // added to month or day.
            val date = "${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.MONTH) + 1}/${
                calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            }"

            if (dateView != null) {
                dateView?.text = date
            }
            // Both values are reloaded for the chosen day; loadWeight also rewrites the date label
            // through setWeightData.
            loadWeight(calendar.time)
            loadBodyFatPercentage(calendar.time)
        }

    override fun getTrackingName(): String = "WEIGHT_POST"

    /**
     * Holds the weight in the user's display unit and converts it to the SI base unit through
     * siConvertEnableValue when posting or updating.
     */
    internal var userWeight: WeightViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_post_weight, container, false)
        // Without a context the bare view is returned, so userWeight, compositeSubscription and
        // datePickerDialog stay null and later calls on them do nothing.
        val context = context ?: return view
        userWeight = WeightViewModel(context)
        // The unit label shows the unit text from userWeight.
        view.findViewById<TextView>(R.id.weight_unit)?.text = userWeight?.getUnit(context)
        compositeSubscription = CompositeDisposable()
        setTrackingEnabled(true)
        datePickerDialog = FincDatePickerDialog(context, dateSetListener)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The date argument is optional and may be missing from the bundle.
        var date = arguments?.getSerializable(BUNDLE_KEY_DATE) as Date?
        if (date == null) {
            date = Date() // no date set, set current time.
        }
        // A passed slot is preselected by its position; setWeightData may change the selection
        // again once a record loads.
        val time = arguments?.getSerializable(BUNDLE_KEY_WEIGHT_POST_TIME) as WeightPostTime?
        if (time != null) {
            weightSpinner?.setSelection(time.position)
        }
        val context = context ?: return
        // Post button clicks go through submitWeightData, which guards against a second submit.
        postButton?.setOnButtonClickListener { view -> submitWeightData(view) }
        bannerImage?.setOnClickListener {
            // Only OpenExternalBrowserWithoutAuth banners respond: a click event with the position
            // and banner code is logged, then the banner uri opens in a VIEW intent. A null banner
            // or any other action does nothing.
            when (val action = banner?.action) {
                is PostWeightBanner.Action.OpenExternalBrowserWithoutAuth -> {
                    // banner!! is safe here because the when branch matched on banner?.action, so
                    // banner was not null.
                    KinesisFirehoseTracker.getInstance()
                        .saveFincAppActionLog(
                            ClickEventLog(
                                trackingName,
                                "banner"
                            ).also {
                                it.appendExtra("position_name", "weight_record_input")
                                it.appendExtra("banner_name", banner!!.code)
                            })
                    startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                }
                else -> {}
            }
        }
        // Binding is set up before the loads start and before viewModel.onViewCreated runs at the
        // end of this method.
        setupBinding()
        // The max date is set before the user can open the dialog from the date label.
        setLimitsForDatePicker()
        loadWeight(date)
        loadBodyFatPercentage(date)
        weightSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // On a slot change, the record for that slot is picked from contents for the date
                // shown in the label.
                var content: FincTimelineContent? = null
                val date: Date
                // If the label cannot be parsed as a slash date, the error is logged and the
                // current time is used instead.
                date = try {
                    dateView?.text.toString().parse(requireContext(), Format.YYYYMMDD_SLASH)
                } catch (e: Throwable) {
                    Timber.e(e)
                    Date()
                }
                try {
                    if (null != contents && null != contents!!.timelineContents) {
                        // The whole list is scanned, so the last record in the chosen slot wins;
                        // with no match content stays null and setWeightData shows the fallback
                        // weight.
                        for (timelineContent in contents!!.timelineContents) {
                            if (timelineContent.`object`.morningOrNight
                                == if (position == 0) "morning" else "night"
                            ) {
                                content = timelineContent
                            }
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                // setWeightData also rewrites the date label and, for a found record, sets the
                // spinner to that record's slot.
                setWeightData(content, date)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // An empty label opens the dialog with no text; otherwise the displayed text is passed to
        // the dialog.
        dateView?.setOnClickListener {
            val text = dateView?.text.toString()
            if (TextUtils.isEmpty(text)) {
                datePickerDialog?.show()
            } else {
                datePickerDialog?.show(text)
            }
        }
        viewModel.onViewCreated()
    }

    /**
     * The view's enabled state is the guard: it is cleared as soon as a submit starts, so a tap
     * while disabled returns at once.
     */
    private fun submitWeightData(view: View) {
        if (!view.isEnabled) {
            return
        }
        view.isEnabled = false
        // -1 means there is no record for the selected slot, so a new record is posted; any other
        // value is the id of the record to update.
        val updateId = getUpdateId(contents)
        if (updateId == -1) {
            postWeight()
        } else {
            updateWeight(updateId)
        }
    }

    override fun onDestroyView() {
        compositeSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Returns -1 when contents, its timeline list or the spinner is missing. For records [morning
     * id 7, night id 9, morning id 12], position 0 gives 12 and position 1 gives 9. Records with a
     * null object are skipped.
     */
    private fun getUpdateId(contents: FincWeightPostContents?): Int {
        val updateId: Int
        if (contents == null) {
            return -1
        }
        if (contents.timelineContents == null) {
            return -1
        }
        val spinnerPosition = weightSpinner?.getSelectedItemPosition() ?: return -1
        // Position 0 means "morning" and any other position means "night". The last record in that
        // slot is updated; with no record in the slot there is nothing to update.
        val slot = if (spinnerPosition == 0) "morning" else "night"
        updateId = contents.timelineContents.lastOrNull {
            it.`object` != null && it.`object`.morningOrNight == slot
        }?.`object`?.id ?: -1
        return updateId
    }

    private fun setupBinding() {
        // Each emission loads its image uri (null included) and stores the banner for the click
        // handler.
        viewModel.banner.observe(viewLifecycleOwner) { banner ->
            Timber.tag("weight_banner").d("banner received: " + banner)
            bannerImage?.loadImage(banner?.imageUri)
            this.banner = banner
        }
    }

    /**
     * Shows progress and invalidates the post button while loading. A null or empty response
     * clears contents and shows the fallback weight; otherwise the newest record is shown. On
     * error contents keeps whatever the previous load left.
     */
    private fun loadWeight(date: Date) {
        val context = context ?: return
        val userId = FincAccountUtils.getUserId()
        progressBar?.visibility = View.VISIBLE
        postButton?.validate(false)
        compositeSubscription?.add(
            FincServiceFactory.getInstance(context)
                .createDietCoachService()
                .getWeight(userId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contents: FincWeightPostContents? ->
                    val content: FincTimelineContent?
                    this.contents = null
                    if (contents == null) {
                        setWeightData(null, date)
                        return@subscribe
                    }
                    if (0 == contents.timelineContents.size) {
                        setWeightData(null, date)
                        return@subscribe
                    }
                    this.contents = contents
                    // The last timeline entry is shown first, so the spinner moves to that
                    // record's slot.
                    content = contents.timelineContents[contents.timelineContents.size - 1]
                    setWeightData(content, date)
                }, { t: Throwable ->
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    t.printStackTrace()
                }
                ) {
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                })
    }

    /**
     * Builds the day's range in the system zone: start 00:00:00, end LocalTime.MAX cut to whole
     * seconds, so a time of 15:30 gives ...T00:00:00Z and ...T23:59:59Z. The quoted Z is a
     * literal, and the times stay local wall-clock values.
     */
    private fun loadBodyFatPercentage(date: Date) {
        val iso8601Formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val offsetDateTime = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(date.time),
            ZoneId.systemDefault()
        )
        val startDateTime = offsetDateTime.toLocalDate().atStartOfDay().format(iso8601Formatter)
        val endDateTime =
            offsetDateTime.toLocalDate().atTime(LocalTime.MAX).format(iso8601Formatter)
        progressBar?.visibility = View.VISIBLE
        postButton?.validate(false)

        compositeSubscription?.add(
            DomainRegistry.networkRepository().getBodyFatPercentage(startDateTime, endDateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bodyFatPercentage ->
                    this.setBodyFatPercentage(bodyFatPercentage)
                }, { throwable ->
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    Timber.e(throwable)
                }, {
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                }
                )
        )
    }

    /**
     * A record's own yyyy-MM-dd date replaces the passed date, and a parse failure keeps the
     * passed one. The label is rewritten whenever a context exists, and the inherited imagePath is
     * cleared.
     */
    private fun setWeightData(content: FincTimelineContent?, date: Date) {
        var date = date
        setWeight(content)
        val text: String
        if (null != content) {
            try {
                if (content.`object` != null) {
                    // SimpleDateFormat parses to midnight of that day in the default zone.
                    date = SimpleDateFormat("yyyy-MM-dd").parse(content.`object`.date)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val morning = "morning"
            // A record with a null object counts as morning and selects index 0.
            val night = if (content.`object` != null) content.`object`
                .morningOrNight else morning
            // Index 0 is chosen only when the record's value equals the raw morning slot value.
            // Anything else selects index 1.
            val index = if (morning == night) 0 else 1
            weightSpinner?.setSelection(index)
        }
        val context = context
        if (context != null) {
            text = date.format(context, Format.YYYYMMDD_SLASH)
            dateView?.setText(text)
        }
        imagePath = null
    }

    /**
     * Zero counts as no data and shows the weight_no_data text; otherwise Float.toString is used,
     * so 22.5f shows "22.5". If postBodyFatPercentage cannot parse the shown text as a float, it
     * falls back to 0 and sends nothing.
     */
    private fun setBodyFatPercentage(bodyFatPercentage: Float) {
        val bodyFatPercentageString: String? =
            if (bodyFatPercentage == 0f) {
                context?.getString(R.string.weight_no_data)
            } else {
                bodyFatPercentage.toString()
            }

        bodyFatPercentageView?.setText(bodyFatPercentageString)
    }

    /**
     * Fetches the user profile on every call. A record's weight takes priority over the profile
     * weight, and a profile weight of 0.0 becomes 50.0.
     */
    private fun setWeight(content: FincTimelineContent?) {
        val context = context ?: return
        progressBar?.visibility = View.VISIBLE
        postButton?.validate(false)
        compositeSubscription?.add(
            FincServiceFactory.getInstance(context)
                .createDietCoachService()
                .me()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ me: FincMe ->
                    var weight: Double = me.user.currentWeight.getValue()
                    if (weight == 0.0) weight = 50.0
                    val serverWeight: Double
                    serverWeight = if (null != content && null != content.`object`) {
                        // The weight goes through its string form to become a Double, whatever
                        // numeric type the record holds.
                        content.`object`.weight.toString().toDouble()
                    } else {
                        weight.toString().toDouble()
                    }
                    // Server weights are in the SI base unit and are divided by siBaseUnitRatio
                    // for display, with 1.0 when the ratio is missing. A weight of 60.0 with ratio
                    // 1.0 shows 60.0, and with ratio 0.5 shows 120.0.
                    userWeight?.value =
                        serverWeight / (userWeight?.siConvertEnableValue?.siBaseUnitRatio ?: 1.0)
                    weightView?.setText(userWeight?.getDataValue().toString())
                }, { t: Throwable ->
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    t.printStackTrace()
                }, {
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                }
                ))
    }

    /**
     * Caps the picker at the current moment so later days cannot be picked; no minimum is set.
     */
    private fun setLimitsForDatePicker() {
        val date = Date()
        val datePicker = datePickerDialog?.datePicker
        datePicker?.setMaxDate(date.time)
    }

    /**
     * Spinner position 0 posts as morning and any other position as night. An empty picker shows a
     * toast and re-validates the button. Otherwise the picker text is parsed into userWeight,
     * converted to the SI base unit and posted with the label's date.
     */
    private fun postWeight() {
        val context = context ?: return
        val userId = FincAccountUtils.getUserId()
        val morningOrNight =
            if (weightSpinner?.getSelectedItemPosition() == 0) "morning" else "night"
        if (TextUtils.isEmpty(weightView?.text)) {
            Toast.makeText(activity, R.string.post_failed_message, Toast.LENGTH_SHORT).show()
            postButton?.validate(true)
            return
        }
        userWeight?.value = weightView?.getText().toString().toDouble()
        val date = dateView?.text.toString().parse(requireContext(), Format.YYYYMMDD_SLASH)
        progressBar?.visibility = View.VISIBLE
        postButton?.validate(false)
        compositeSubscription?.add(
            FincServiceFactory.getInstance(context)
                .createDietCoachService()
                .postWeight(
                    userId,
                    morningOrNight,
                    userWeight?.siConvertEnableValue?.toSiBaseUnit()?.getValue().toString(),
                    date,
                    null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ post: FincWeightPost ->
                    saveDataChangedState()
                    // On success the data-changed flag is saved, the information screen opens for
                    // WEIGHT_RECORDED, and the activity finishes with RESULT_OK and the new
                    // timeline content.
                    val intent = Intent()
                    intent.putExtra("timelineContent", post.content)
                    val activity = activity
                    activity?.let {
                        startActivity(
                            InformationViewManageActivity.createIntent(
                                activity,
                                InformationViewTriggerAction.WEIGHT_RECORDED.value
                            )
                        )
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }, { t: Throwable ->
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    Toast.makeText(
                        activity,
                        getString(R.string.post_failed_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    t.printStackTrace()
                }
                ) {
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    Toast.makeText(
                        activity,
                        getString(R.string.post_success_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                })
        // Body fat is sent right after the weight request is subscribed and does not wait for its
        // result.
        postBodyFatPercentage()
    }

    /**
     * Sends the label's date in the system zone, formatted with a literal Z. A value of 0, or text
     * that does not parse, sends nothing; errors are only logged.
     */
    private fun postBodyFatPercentage() {
        val context = context ?: return
        val date = dateView?.text.toString().parse(requireContext(), Format.YYYYMMDD_SLASH)
        val iso8601Formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val dateTime = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(date.time),
            ZoneId.systemDefault()
        ).format(iso8601Formatter)
        val value = try {
            bodyFatPercentageView?.text.toString().toFloat()
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            0f
        }
        if (value != 0f) {
            compositeSubscription?.add(
                DomainRegistry.networkRepository()
                    .postBodyFatPercentage(dateTime, value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { },
                        { e: Any? -> Timber.e(e as? Throwable) }
                    )
            )
        }
    }

    /**
     * Writes a true flag under a fixed key; commit writes it synchronously, before the activity
     * finishes.
     */
    private fun saveDataChangedState() {
        val context = context ?: return
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences
            .edit()
            .putBoolean("com.lanvonor.preference.key.weight_data_changed", true)
            .commit()
    }

    /**
     * Follows postWeight, but an empty picker shows a Snackbar. The request carries updateId and
     * "patch", and the label's date is not read.
     */
    private fun updateWeight(updateId: Int) {
        val context = context ?: return
        val userId = FincAccountUtils.getUserId()
        val morningOrNight =
            if (weightSpinner?.getSelectedItemPosition() == 0) "morning" else "night"
        if (TextUtils.isEmpty(weightView?.text)) {
            Snackbar.make(
                requireView(),
                R.string.post_failed_message,
                Snackbar.LENGTH_SHORT
            )
                .show()
            postButton?.validate(true)
            return
        }
        userWeight?.value = weightView?.getText().toString().toDouble()
        progressBar?.visibility = View.VISIBLE
        postButton?.validate(false)
        compositeSubscription?.add(
            FincServiceFactory.getInstance(context)
                .createDietCoachService()
                .updateWeight(
                    userId,
                    updateId,
                    morningOrNight,
                    userWeight?.siConvertEnableValue?.toSiBaseUnit()?.getValue().toString(),
                    null,
                    "patch"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ post: FincWeightPost ->
                    saveDataChangedState()
                    val intent = Intent()
                    intent.putExtra("timelineContent", post.content)
                    val activity = activity
                    activity?.let {
                        startActivity(
                            InformationViewManageActivity.createIntent(
                                activity,
                                InformationViewTriggerAction.WEIGHT_RECORDED.value
                            )
                        )
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }, { t: Throwable ->
                    progressBar?.visibility = View.GONE
                    // Re-enabling the view lets submitWeightData's isEnabled guard accept another
                    // tap.
                    postButton?.isEnabled = true
                    Toast.makeText(
                        activity,
                        getString(R.string.post_failed_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    t.printStackTrace()
                }
                ) {
                    progressBar?.visibility = View.GONE
                    postButton?.validate(true)
                    Toast.makeText(
                        activity,
                        getString(R.string.post_success_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                })
        postBodyFatPercentage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registers the destroyed fragment with FincLeakCanary.watch.
        FincLeakCanary.watch(this)
    }

    /**
     * Results are forwarded to ConciergeUtils first. For request code 1004 with no next-action
     * deep link in the data, the weight is submitted again through the post button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ConciergeUtils.onActivityResult(activity, requestCode, resultCode, data)
        if (requestCode == 1004 &&
            !ConciergeUtils.hasNextActionDeepLink(data)
        ) {
            postButton?.let { submitWeightData(it) }
        }
    }

    /**
     * Bundle keys used by newInstance and onViewCreated.
     */
    companion object {
        private const val BUNDLE_KEY_DATE = "date"
        private const val BUNDLE_KEY_AUDIENCE_HIDDEN = "audienceHidden"
        private const val BUNDLE_KEY_WEIGHT_POST_TIME = "weight_post_time_id"

        @JvmStatic
        fun newInstance(
            date: Date?,
            audienceHidden: Boolean,
            weightPostTime: WeightPostTime?
        ): PostWeightFragment {
            // A null date makes onViewCreated use the current time, and a null weightPostTime
            // leaves the spinner at its default.
            val fragment = PostWeightFragment()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_DATE, date)
            args.putBoolean(BUNDLE_KEY_AUDIENCE_HIDDEN, audienceHidden)
            args.putSerializable(BUNDLE_KEY_WEIGHT_POST_TIME, weightPostTime)
            fragment.arguments = args
            return fragment
        }
    }
}
