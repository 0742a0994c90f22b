/*
 * Drives an input screen for one glycometabolism measurement. It shares an activity-scoped view
 * model, loads cached data for the id passed in its arguments, and mirrors each data emission into
 * the date, time and value views. Picker and button input go back to the view model rather than
 * straight into the views. A state LiveData drives the progress bar, the post button and toast
 * messages, and on POST_SUCCESS the fragment sets RESULT_OK and finishes the activity.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.data.R
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog
import jp.co.lanvonor.fincapp.ui.common.FincTimePickerDialog
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.common.WholeAndDecimalNumPicker
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.visible
import org.joda.time.DateTime

class PostGlycometabolismFragment : Fragment(),
        WholeAndDecimalNumPicker.OnDialogPickButtonClickListener {

    /**
     * Rebuilt on every data emission; it becomes null when the LiveData emits null, and
     * setInputView then writes null into all three views.
     */
    private var glycometabolismPostUIData: GlycometabolismPostUIData? = null

    /**
     * These views are looked up again on each access instead of being cached, so they are null
     * while no view exists, and every use goes through a safe call.
     */
    private val progressBar: ProgressBar? get() = findView<ProgressBar>(R.id.progress)
    private val postButton: FincValidationButton? get() = findView<FincValidationButton>(jp.co.fincapp.R.id.post_button)
    private val measuredDateInputView: TextView? get() = findView<TextView>(jp.co.fincapp.R.id.measured_date_input_view)
    private val measuredAtInputView: TextView? get() = findView<TextView>(jp.co.fincapp.R.id.measured_at_input_view)
    private val measuredValueInputView: WholeAndDecimalNumPicker? get() = findView<WholeAndDecimalNumPicker>(jp.co.fincapp.R.id.glycometabolism_value_input)

    private var glycometabolismPostMyDataViewModel: GlycometabolismPostMyDataViewModel? = null

    private var datePickerDialog: FincDatePickerDialog? = null
    private var timePickerDialog: FincTimePickerDialog? = null

    companion object {
        private const val EXTRA_USER_GLYCOMETABOLISM_DATA_ID = "userGlycometabolismDataId"

        /**
         * The id stored here is read back in onViewCreated with a non-null assertion on arguments,
         * so creating the fragment any other way makes that read throw.
         */
        fun newInstance(dataId: Int): PostGlycometabolismFragment {
            val fragment = PostGlycometabolismFragment()
            val args = Bundle().apply {
                putInt(EXTRA_USER_GLYCOMETABOLISM_DATA_ID, dataId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_post_glycometabolism, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every fragment of that activity gets the same instance; with
        // no activity the field stays null and every later view-model call is skipped.
        activity?.let {
            glycometabolismPostMyDataViewModel =
                    ViewModelProvider(it).get(GlycometabolismPostMyDataViewModel::class.java)
        }

        // The activity is the lifecycle owner here, so this observer follows the activity's
        // lifecycle rather than the fragment view's.
        glycometabolismPostMyDataViewModel?.getGlycometabolismData()?.observe(
                this@PostGlycometabolismFragment.activity!!,
                androidx.lifecycle.Observer { toLiveData ->
                    glycometabolismPostUIData = if (toLiveData != null) {
                        GlycometabolismPostUIData.Factory.newInstance(toLiveData)
                    } else null

                    // Every emission rewrites all three views, so picker choices reach the screen
                    // only when the view model emits new data.
                    setInputView()
                }
        )

        glycometabolismPostMyDataViewModel?.getState()?.also {
            it.observe(
                    this.activity!!,
                    androidx.lifecycle.Observer { state ->
                        when (state) {
                            // Only CONNECTING passes false to validate; each other handled state
                            // passes true and enables the button again. The else branch ignores
                            // any other state.
                            GlycometabolismPostMyDataViewModel.State.CONNECTING -> {
                                progressBar?.visible = true
                                postButton?.validate(false)
                            }
                            GlycometabolismPostMyDataViewModel.State.GET_SUCCESS -> {
                                progressBar?.visible = false
                                postButton?.validate(true)
                                postButton?.isEnabled = true
                            }
                            GlycometabolismPostMyDataViewModel.State.POST_SUCCESS -> {
                                progressBar?.visible = false
                                postButton?.validate(true)
                                postButton?.isEnabled = true

                                android.widget.Toast.makeText(
                                        activity,
                                        getString(jp.co.fincapp.R.string.post_success_message),
                                        android.widget.Toast.LENGTH_SHORT
                                ).show()

                                // The result is set before finish so the launching activity
                                // receives RESULT_OK.
                                activity?.setResult(android.app.Activity.RESULT_OK)
                                activity?.finish()
                            }
                            GlycometabolismPostMyDataViewModel.State.ERROR -> {
                                progressBar?.visible = false
                                postButton?.validate(true)
                                postButton?.isEnabled = true
                                android.widget.Toast.makeText(
                                        activity,
                                        getString(jp.co.fincapp.R.string.failure_message),
                                        android.widget.Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> {
                            }
                        }
                    }
            )
        }

        val arguments = arguments!!
        // getInt gives 0 when the key is absent.
        val dataId = arguments.getInt(EXTRA_USER_GLYCOMETABOLISM_DATA_ID)

        // This load is requested after both observers are registered, so its results reach
        // setInputView and the state handler.
        glycometabolismPostMyDataViewModel?.getCachedGlycometabolismData(dataId)

        datePickerDialog = FincDatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    glycometabolismPostMyDataViewModel?.setMeasuredDate(year, month, dayOfMonth)
                }
        )
        // Computed once, at the moment the view is created, so later times on that same day can
        // still be chosen only up to this instant.
        datePickerDialog?.datePicker?.maxDate = DateTime.now().millis
        timePickerDialog = FincTimePickerDialog(
                context,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    glycometabolismPostMyDataViewModel?.setMeasuredTime(hourOfDay, minute)
                }
        )

        measuredDateInputView?.setOnClickListener {
            // The shown text is handed to the dialog so it opens at the displayed value; the
            // chosen date goes to the view model through the listener above.
            val dateText = measuredDateInputView?.text.toString()
            datePickerDialog?.show(dateText)
        }

        measuredAtInputView?.setOnClickListener {
            val dateText = measuredAtInputView?.text.toString()
            timePickerDialog?.show(dateText)
        }

        postButton?.setOnButtonClickListener(View.OnClickListener {
            // The value posted is the picker's current text at click time, not a field held by
            // this fragment.
            glycometabolismPostMyDataViewModel?.requestPost(measuredValueInputView?.text.toString())
        })

        measuredValueInputView?.setOnDialogPickButtonClickListener(this)

        glycometabolismPostMyDataViewModel?.apply {
            // 編集時は計測日を変更不可とする
            if (isPatch(dataId)) {
                measuredDateInputView?.setBackgroundResource(jp.co.fincapp.R.color.gray_background)
                // This has to come after setOnClickListener above, because setting a click
                // listener makes the view clickable again.
                measuredDateInputView?.isClickable = false
            }
        }
    }

    /**
     * Null UI data clears all three views, because each view is assigned null.
     */
    fun setInputView() {
        measuredAtInputView?.text = glycometabolismPostUIData?.formattedMeasuredAt
        measuredDateInputView?.text = glycometabolismPostUIData?.formattedMeasuredDate
        measuredValueInputView?.text = glycometabolismPostUIData?.measuredValue
    }

    override fun onDialogPickButtonClick(num: String?) {
        // A null pick is dropped. Otherwise the value goes to the view model, and the picker text
        // changes only if the view model then emits new data.
        num?.let { setInput ->
            glycometabolismPostMyDataViewModel?.setMeasuredValue(setInput)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to ConciergeUtils first, whatever the request code.
        ConciergeUtils.onActivityResult(activity, requestCode, resultCode, data)

        when (requestCode) {
            // For request code 1004 the view model first advances its popup, then posts the
            // picker's current text, unless the result data holds a next-action deep link.
            1004 -> {
                glycometabolismPostMyDataViewModel?.nextPopup()
                if (!ConciergeUtils.hasNextActionDeepLink(data)) {
                    glycometabolismPostMyDataViewModel?.postInputData(
                            measuredValueInputView?.text.toString()
                    )
                }
            }
        }
    }

}
