/*
 * Lets the user create or update one date's menstruation record. The record covers period start
 * and end flags, removal of a shown period, an intercourse flag, notes and basal body temperature.
 * The presenter is built from this fragment and the selected date, and init() asks it to load the
 * data. It answers through displayMenstruationData, which fills the views and then stores a
 * snapshot of the edit state. Every later edit compares the current state with that snapshot to
 * set the post button. Posting first checks the temperature, and a successful post may open an
 * information screen whose result closes the activity.
 */
package jp.co.lanvonor.fincapp.ui.menstruation

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import java.util.Date

import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationDailyData
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriod
import jp.co.lanvonor.fincapp.domain.model.menstruation.hasInterval
import jp.co.lanvonor.fincapp.domain.model.menstruation.isOutOfMaxPeriod
import jp.co.lanvonor.fincapp.domain.model.menstruation.isStartDate
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewTriggerAction
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import org.joda.time.DateTime

/**
 * 生理記録の新規作成/更新画面
 */
class PostMenstruationFragment : Fragment(), MenstruationView {

    /**
     * Reads the java.util.Date that newInstance stores, which is already at the start of the day.
     * The cast is to a non-null Date, so a fragment created without that argument throws on first
     * access.
     */
    private val selectedDate by lazy { DateTime(arguments?.get(ARGS_SELECTED_DATE) as Date) }
    /**
     * Created on first use. In the shown flow that is init() calling loadData, so the presenter
     * exists before any post click or unbind.
     */
    private val menstruationPresenter by lazy {
        PostMenstruationPresenterImpl(
            this,
            selectedDate
        )
    }

    /**
     * Snapshot of the form as loaded. While it is null, any current state compares as changed, so
     * isEditStatusChanged returns true until displayMenstruationData has cached it.
     */
    override var initialEditUIState: MenstruationView.EditUIState? = null
    /**
     * Set only by deletePeriod and never reset here. It is part of EditUIState, so deleting a
     * period alone makes the form count as edited.
     */
    private var periodDeleted = false

    /**
     * Joda months run 1 to 12 but DatePickerDialog months run 0 to 11, hence the -1 below and
     * plus(1) in the listener. For example, March is shown as picker month 2, and a picked month 2
     * comes back as DateTime month 3. After confirmation, a picked date opens a new
     * PostCalendarMenstruationActivity for that day at 00:00. This fragment's activity is not
     * finished.
     */
    private val dateDialog: DatePickerDialog by lazy {
        val context = requireContext()
        DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                AlertDialog.Builder(context)
                    .setMessage(R.string.menstruation_change_date_message)
                    .setPositiveButton(R.string.menstruation_change_date_action) { _, _ ->
                        startActivity(
                            PostCalendarMenstruationActivity.createIntent(
                                context,
                                DateTime(year, month.plus(1), dayOfMonth, 0, 0)
                            )
                        )
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .create()
                    .show()
            },
            selectedDate.year,
            selectedDate.monthOfYear - 1,
            selectedDate.dayOfMonth
        )
    }

    /**
     * Each getter looks the view up again on every access and is typed nullable, so callers guard
     * every use with ?. and do nothing when the view is absent.
     */
    private val dateView: AppCompatTextView? get() = findView(R.id.date)
    private val progress: ProgressBar? get() = findView(com.lanvonor.data.R.id.progress)
    private val periodContainer: View? get() = findView(R.id.period_container)
    private val startButtonContainer: View? get() = findView(R.id.start_button_container)
    private val startButton: CompoundButton? get() = findView(R.id.start_button)
    private val periodDataMiddleVerticalDivider: View? get() = findView(R.id.period_data_middle_vertical_divider)
    private val endButtonContainer: View? get() = findView(R.id.end_button_container)
    private val endButton: CompoundButton? get() = findView(R.id.end_button)
    private val deleteButton: View? get() = findView(R.id.delete_button)
    private val duringPeriodTitle: View? get() = findView(R.id.during_period_title)
    private val duringPeriod: AppCompatTextView? get() = findView(R.id.during_period)
    private val intercourseButton: CompoundButton? get() = findView(R.id.intercourse_button)
    private val remainingNotesCount: AppCompatTextView? get() = findView(R.id.remaining_notes_count)
    private val notesEditView: AppCompatEditText? get() = findView(R.id.notes)
    private val mainContent: View? get() = findView(R.id.main_content)
    private val postButton: FincValidationButton? get() = findView(R.id.post)
    private val bodyTempEditText: EditText? get() = findView(R.id.body_temp_num)

    /**
     * Remaining count is the limit minus the current note length. With a limit of 200 and 35 typed
     * characters, it shows 165. With no notes view, the length counts as 0.
     */
    private val maxNotesTextLength get() = resources.getInteger(R.integer.menstruation_notes_max_length)
    private val remainingTextInputCount get() = maxNotesTextLength - (notesEditView?.text?.length ?: 0)

    companion object {
        /** 選択されている日付 */
        private val ARGS_SELECTED_DATE: String = PostMenstruationFragment::class.java.simpleName + "args.selectedDate"

        // Pattern for the period's start and end dates in the period text, for example "03/05".
        private const val DATE_FORMAT_FOR_DURATION = "MM/dd"

        fun newInstance(selectedDate: DateTime): PostMenstruationFragment {
            val fragment = PostMenstruationFragment()
            Bundle().apply {
                // toLocalDate().toDate() drops the time of day, so selectedDate is always midnight
                // in the default time zone.
                putSerializable(ARGS_SELECTED_DATE, selectedDate.toLocalDate().toDate())
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_calendar_menstruation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 is the one passed to startActivityForResult in onPostSucceded. The
        // activity finishes whatever the result code is.
        if (requestCode == 10) {
            activity?.finish()
        }
    }

    /**
     * Listeners are attached before loadData, so the values set while filling the form go through
     * the same watchers. The snapshot taken afterwards then makes the form count as unchanged.
     */
    private fun init() {
        setHasOptionsMenu(true)
        notesEditView?.hint = getString(R.string.hint_notes_edit, maxNotesTextLength)
        setEditComponentListeners()
        // selectedDate is midnight, so today counts as before now and shows the period section.
        // Only future dates hide it.
        showPeriodContainer(selectedDate.isBeforeNow)
        postButton?.setOnButtonClickListener {
            // An empty temperature passes, so a record can be posted without one.
            if (isValid(bodyTempEditText)) {
                menstruationPresenter.post()
            } else {
                showBodyTemperatureErrorDialog(bodyTempEditText)
            }
        }
        menstruationPresenter.loadData()
    }

    /**
     * 月経(生理)周期のコンテナを表示するか
     */
    private fun showPeriodContainer(isVisible: Boolean) {
        periodContainer?.setVisible(isVisible)
    }

    /**
     * The snapshot must be taken after the views are filled. Otherwise the loaded values
     * themselves would count as edits and the post button would be enabled at once.
     */
    override fun displayMenstruationData(menstruationData: MenstruationDailyData) {
        setMenstruationData(menstruationData, selectedDate)
        cacheInitialState()

        // validate save button
        invalidatePostButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow asks for confirmation only when the form differs from the loaded
        // snapshot.
        if (item.itemId == android.R.id.home) {
            if (isEditStatusChanged()) {
                showCancelConfirmDialog()
            } else {
                activity?.finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 通信エラーダイアログを表示
     */
    override fun showNetworkError() {
        // The dialog cannot be cancelled, and any dismissal, including the OK button, finishes the
        // hosting activity.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_connection_error_dialog)
            .setMessage(getString(R.string.message_connection_error_dialog))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { activity.finish() }
            .show()
    }

    private fun showCancelConfirmDialog() {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setMessage(R.string.message_cancel_post_confirmation_dialog)
            .setPositiveButton(R.string.positive_cancel_post_confirmation_dialog) { _, _ -> activity.finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The end button's listener is not attached here. setUpEndPeriodButton attaches it because it
     * needs the loaded data.
     */
    private fun setEditComponentListeners() {
        deleteButton?.setOnClickListener {
            deletePeriod()
            invalidatePostButton()
        }
        startButton?.setOnCheckedChangeListener { _, _ -> invalidatePostButton() }
        intercourseButton?.setOnCheckedChangeListener { _, _ -> invalidatePostButton() }
        // validate post button
        notesEditView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                invalidatePostButton()
                // update remaining
                remainingNotesCount?.text = remainingTextInputCount.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        bodyTempEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                invalidatePostButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            /**
             * 文字入力後、入力内容を詰める
             * ・小数点を含み6文字以上 -> 先頭4文字 + 末尾の1文字
             * ・小数点を含まず3文字以上 -> 先頭2文字 + "." + 末尾の1文字
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // setText below re-enters this watcher. The shortened text no longer meets either
                // condition, so the recursion stops after one pass. For example, "36.557" becomes
                // "36.5" plus "7", giving "36.57". With no dot, "365" becomes "36" plus "." plus
                // "5", giving "36.5".
                val inputText = s.toString().trim()

                // A trailing dot is excluded, so a value is only shortened once a digit follows
                // the dot.
                if (inputText.contains('.') && inputText.length >= 6 && !inputText.endsWith('.')) {
                    val newText = inputText.take(4) + inputText.last()
                    bodyTempEditText?.apply {
                        setText(newText, TextView.BufferType.NORMAL)
                        setSelection(newText.length)
                    }
                }

                // This branch and the one above exclude each other on the dot, so at most one
                // rewrite happens per change.
                if (!inputText.contains('.') && inputText.length >= 3) {
                    val newText = inputText.take(2) + "." + inputText.last()
                    bodyTempEditText?.apply {
                        setText(newText, TextView.BufferType.NORMAL)
                        setSelection(newText.length)
                    }
                }
            }
        })

        // The error dialog is shown only when the keyboard's Next action is pressed with a value
        // that fails isValid.
        bodyTempEditText?.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && !isValid(view)) {
                showBodyTemperatureErrorDialog(view)
                false
            } else {
                true
            }
        }
    }

    /**
     * 基礎体温が未入力か、
     * もしくは、許容される値が入力されているかをチェックする
     */
    private fun isValid(view: TextView?): Boolean {
        // Empty text is accepted. Otherwise the text must parse as a float between 30.0 and 44.99
        // inclusive: "36.5" passes, while "45.0" and "abc" fail.
        val bodyTempText = view?.text.toString()
        return if (TextUtils.isEmpty(bodyTempText)) {
            true
        } else {
            val bodyTemp = bodyTempText.toFloatOrNull() ?: return false
            bodyTemp in 30.0f..44.99f
        }
    }

    private fun showBodyTemperatureErrorDialog(view: TextView?) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.title_body_temp_error)
                .setMessage(R.string.message_body_temp_error)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    view?.text = ""
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter when the fragment is destroyed.
        menstruationPresenter.unbind()
    }

    /**
     * Hides both the current-period views and the start/end buttons with an animated transition.
     * Setting the flag makes currentEditUIState differ from the snapshot.
     */
    private fun deletePeriod() {
        periodDeleted = true
        view?.let {
            TransitionManager.beginDelayedTransition(it as ViewGroup)
            setDuringPeriodUiVisible(false)
            setOutPeriodUiVisible(false)
        }
    }

    private fun cacheInitialState() {
        initialEditUIState = currentEditUIState
    }

    override fun showLoadingIndicator(isVisible: Boolean) {
        mainContent?.setVisible(!isVisible)
        progress?.setVisible(isVisible)
    }

    /**
     * Unchecked or missing buttons count as false. isEditStatusChanged compares this value with
     * the cached initialEditUIState using !=.
     */
    override val currentEditUIState: MenstruationView.EditUIState
        get() = MenstruationView.EditUIState(
            periodDeleted,
            startButton?.isChecked ?: false,
            endButton?.isChecked ?: false,
            intercourseButton?.isChecked ?: false,
            notesEditView?.text.toString(),
            bodyTempEditText?.text.toString()
        )

    private fun invalidatePostButton() {
        // The button is told whether the form differs from the loaded state.
        postButton?.validate(isEditStatusChanged())
    }

    /**
     * initial と現状の状態が変更されたか
     */
    private fun isEditStatusChanged() = initialEditUIState != currentEditUIState

    private fun showDatePicker() {
        // Prevents a second show while the picker is already open after repeated taps on the date.
        if (dateDialog.isShowing) {
            return
        }

        dateDialog.show()
    }

    /**
     * menstruationData を　state に反映させる
     */
    private fun setMenstruationData(
        menstruationData: MenstruationDailyData,
        selectedDate: DateTime
    ) {
        // Without an attached context, nothing is filled in.
        context?.let { ctx ->
            dateView?.apply {
                text = DateUtils.formatDateTime(
                    ctx,
                    selectedDate.millis,
                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
                setOnClickListener { showDatePicker() }
            }
            notesEditView?.setText(menstruationData.note?.notes)

            intercourseButton?.isChecked = menstruationData.hasSexualInterCourse

            // 生理中かどうかを判断して、生理中のフラグ or 空のフラグを表示させる
            val isDuringPeriod = menstruationData.menstruationPeriod.hasInterval()
            setDuringPeriodUiVisible(isDuringPeriod)

            val startDate = menstruationData.menstruationPeriod
                ?.startDate?.toString(DATE_FORMAT_FOR_DURATION)
            val endDate = menstruationData.menstruationPeriod
                ?.endDate?.toString(DATE_FORMAT_FOR_DURATION)
            duringPeriod?.text = ctx.getString(R.string.menstruation_period, startDate, endDate)
            setOutPeriodUiVisible(!isDuringPeriod)

            // 生理中でない場合
            if (!isDuringPeriod) {
                // The start flag is restored only outside a current period, from whether
                // selectedDate is the period's start.
                startButton?.isChecked =
                    menstruationData.menstruationPeriod.isStartDate(selectedDate)
            }
            // The end listener captures this call's data, so its check always uses the previous
            // period loaded here.
            setUpEndPeriodButton(menstruationData, selectedDate)

            menstruationData.bodyTemperature?.let {
                bodyTempEditText?.setText(it.temperature.toString())
            }
        }
    }

    /** 生理期間の終了日ボタンを設定 */
    private fun setUpEndPeriodButton(menstruationData: MenstruationDailyData, selectedDate: DateTime) {
        // If the end button is checked while the previous period is already past MAX_PERIOD_DAYS,
        // the check is undone. Unchecking re-enters this listener with isChecked false, which
        // skips the check and only updates the post button.
        endButton?.setOnCheckedChangeListener { _, isChecked ->
            // 生理期間の最大日数を超えて、生理期間終了日が選択された場合
            if (isChecked &&
                menstruationData.previousMenstruationPeriod.isOutOfMaxPeriod(selectedDate)
            ) {
                showEndButtonValidationDialog(MenstruationPeriod.MAX_PERIOD_DAYS)
                endButton?.isChecked = !isChecked
            }
            invalidatePostButton()
        }
    }

    /** 生理期間の終了日ボタンのバリデーションエラーダイアログ */
    private fun showEndButtonValidationDialog(maxDays: Int) {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_end_button_validation_dialog)
            .setMessage(getString(R.string.message_end_button_validation_dialog, maxDays))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** 生理期間中のUIを更新する */
    private fun setDuringPeriodUiVisible(visible: Boolean) {
        deleteButton?.setVisible(visible)
        duringPeriodTitle?.setVisible(visible)
        duringPeriod?.setVisible(visible)
    }

    private fun setOutPeriodUiVisible(visible: Boolean) {
        startButtonContainer?.setVisible(visible)
        startButton?.setVisible(visible)
        periodDataMiddleVerticalDivider?.setVisible(visible)
        endButtonContainer?.setVisible(visible)
        endButton?.setVisible(visible)
    }

    /**
     * The information screen opens only when the host is PostCalendarMenstruationActivity. Its
     * result, under request code 10, finishes the activity in onActivityResult. Any other host is
     * finished at once.
     */
    override fun onPostSucceded(menstruationData: MenstruationDailyData) {
        activity?.let { activity ->
            if (activity is PostCalendarMenstruationActivity) {
                startActivityForResult(
                    InformationViewManageActivity.createIntent(
                        activity,
                        InformationViewTriggerAction.MENSTRUATION_RECORDED.value
                    ),
                    10
                )
            } else {
                activity.finish()
            }
        }
    }
}
