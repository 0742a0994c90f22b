/*
 * Builds a form that collects a birth date, sex, prefecture of residence, height and weight, and
 * turns the input into an AI chat answer plus a readable summary. Setting aiChatBlock picks the
 * residence that the prefecture dialog checks by default. Dialogs and focus listeners fill the
 * private fields as the user edits. On submit, updateValues parses height and weight from the text
 * boxes, checkValidation reads those fields, and only when that passes is
 * onSendButtonClickListener told. After that, the caller reads getProfileAnswer and
 * getProfileText, which depend on the same fields.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.lanvonor.domain.aichat.chatblocks.ProfileWithoutNameAiChatBlock
import com.lanvonor.domain.common.model.DateOfBirth
import com.lanvonor.domain.common.model.FincMeInfo
import com.lanvonor.domain.common.model.Sex
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel
import jp.co.lanvonor.fincapp.ui.concierge.widget.FincDatePicker
import jp.co.lanvonor.fincapp.utils.FincNumberUtils
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.format
import jp.co.lanvonor.fincapp.utils.hideKeyboard
import jp.co.fincapp.R
import timber.log.Timber

class MultipleProfileOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only called after the submit button's validation passes, and after the keyboard has been
     * hidden.
     */
    var onSendButtonClickListener: OnClickListener? = null

    private val sexList = listOf(Sex.FEMALE, Sex.MALE, Sex.NONE_OF_THE_ABOVE)

    /**
     * The default holds until the user picks a value, and isSexSelected records whether a pick
     * happened. This lets NONE_OF_THE_ABOVE also be a real answer the user chose.
     */
    private var sex: Sex = Sex.NONE_OF_THE_ABOVE

    /**
     * Stays null until the first submit, when updateValues rebuilds it and height from the text
     * boxes.
     */
    private var weight: WeightViewModel? = null

    private var height: HeightViewModel? = null

    /**
     * Only set by the date dialog's OK button. It stays null if DateOfBirth.create rejects the
     * picked date, even though the text box then shows that date.
     */
    private var dateOfBirth: DateOfBirth? = null

    private var dateOfBirthDialog: AlertDialog? = null

    private var selectedResidence: FincMeInfo.ResidenceOption? = null

    /**
     * Used as the checked item in the prefecture dialog while selectedResidence is null.
     */
    private var defaultResidencePosition: Int = 0

    var aiChatBlock: ProfileWithoutNameAiChatBlock? = null
        set(value) {
            field = value
            // Recomputes the default residence each time a block is assigned.
            setDefaultValues()
        }

    // Residence ids start at 1 in the order of the resource array
    private val residenceList by lazy {
        // The prefecture dialog lists this same array, so the index of a tapped item maps straight
        // into this list.
        resources.getStringArray(R.array.residence_name_list)
            .mapIndexed { index, name -> FincMeInfo.ResidenceOption(index + 1, name) }
    }

    private var isSexSelected = false

    /**
     * Each getter runs findViewById on every access, and the result may be null.
     */
    private val dayOfBirthInputView get() = findViewById<EditText>(R.id.date_of_birth)
    private val genderText get() = findViewById<TextView?>(R.id.multiple_input_gender)
    private val heightText get() = findViewById<EditText>(R.id.multiple_input_height)
    private val weightText get() = findViewById<EditText>(R.id.multiple_input_weight)
    private val prefectureText get() = findViewById<TextView?>(R.id.multiple_input_prefecture)
    private val weightUnitText get() = findViewById<TextView?>(R.id.weight_unit_text)
    private val heightUnitText get() = findViewById<TextView?>(R.id.height_uni_text)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_multiple_profile_option, this, true)
        initEventHandler()
        initRequiredLabel()
    }

    private fun initEventHandler() {
        // 生年月日
        val datePicker = FincDatePicker(context)
        // The dialog and its picker are built once and reused, so reopening it shows the last
        // chosen date.
        if (dateOfBirthDialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setView(datePicker)
            builder.setCustomTitle(
                LayoutInflater.from(builder.context)
                    .inflate(R.layout.view_date_picker_title, null)
            )
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val dateFormat = SimpleDateFormat(
                    getString(R.string.onboarding_multiple_input_local_date_format),
                    Locale.getDefault()
                )
                // Fills the text box before building DateOfBirth, so the box holds text even when
                // creation fails. checkValidation uses that text-but-no-value case to report a bad
                // date.
                dayOfBirthInputView?.setText(dateFormat.format(datePicker.getSelectedDate()))
                dateOfBirth = try {
                    DateOfBirth.create(
                        datePicker.getSelectedYear(),
                        datePicker.getSelectedMonth(),
                        datePicker.getSelectedDayOfMonth()
                    )
                } catch (e: AssertionError) {
                    Timber.e(e)
                    null
                }
            }
            dateOfBirthDialog = builder.create()
        }
        dayOfBirthInputView?.setOnClickListener {
            dateOfBirthDialog?.show()
        }

        // 性別
        genderText?.setOnClickListener {
            // Passes the current selection flag, so dismissing without a choice does not clear an
            // earlier pick.
            showSelectSex(isSexSelected)
        }

        // 都道府県
        prefectureText?.setOnClickListener {
            showSelectPrefecture()
        }
        heightUnitText?.hint = HeightViewModel(context).getCombinedUnit()
        // On first focus, the unit label appears, the placeholder is cleared and the text aligns
        // right. Losing focus does not undo any of this.
        heightText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                heightUnitText?.visibility = VISIBLE
                heightText?.hint = ""
                heightText?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
        }
        weightUnitText?.hint = WeightViewModel(context).getUnit(context)
        weightText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                weightUnitText?.visibility = VISIBLE
                weightText?.hint = ""
                weightText?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
        }
        // 送信
        findViewById<View>(R.id.multiple_input_submit).setOnClickListener { view ->
            updateValues()
            // updateValues must run first, because the height and weight range checks read the
            // models it builds.
            if (checkValidation()) {
                onSendButtonClickListener?.let { listener ->
                    view.hideKeyboard()
                    listener.onClick(view)
                }
            }
        }
    }

    private fun initRequiredLabel() {
        appendRequiredLabel(dayOfBirthInputView)
        appendRequiredLabel(prefectureText)
        appendRequiredLabel(genderText)
    }

    private fun appendRequiredLabel(view: TextView?) {
        // The existing hint and the required label are joined and parsed as HTML, so the label may
        // carry markup.
        val hint = view?.hint.toString() + getString(R.string.onboarding_profile_required_label)
        view?.hint = Html.fromHtml(hint, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun createSexArray(): Array<CharSequence> {
        val list = arrayListOf<CharSequence>()
        for (sex in sexList) {
            list.add(getSexString(sex))
        }
        return list.toTypedArray()
    }

    fun getProfileAnswer(): AiChatAnswer? {
        // Returns null when no block is set. Residence id 0 is sent when no prefecture was chosen.
        return aiChatBlock?.let {
            AiChatAnswer(it).apply {
                setProfile(this@MultipleProfileOptionView.height, this@MultipleProfileOptionView.weight, getBirthdayValue(), getSexReqString(), selectedResidence?.id ?: 0)
                // The scenario name is set only when the block's request is non-empty.
                if (!TextUtils.isEmpty(it.request)) {
                    setScenarioName(it.request)
                }
            }
        }
    }

    fun getProfileText(): List<String> {
        // Builds one text joined by newlines and returns it as a one-element list. The birthday
        // line always comes first, even when empty. The sex line appears only if the user chose
        // one. Height appears only when it has input, and weight only when it is above zero.
        val builder = StringBuilder()
        builder.append(String.format(getString(R.string.onboarding_profile_birthday_message), getBirthdayString()))
        if (isSexSelected) {
            builder.append("\n")
            builder.append(String.format(getString(R.string.onboarding_profile_sex_message), getSexString(sex)))
        }
        selectedResidence?.let {
            builder.append("\n")
            builder.append(String.format(getString(R.string.onboarding_profile_residence_message), selectedResidence?.name))
        }
        height?.let {
            if (!it.hasNoUserInputValue()) {
                builder.append("\n")
                builder.append(it.getShownData(context))
            }
        }
        weight?.let {
            if (it.dataValue > 0.0) {
                builder.append("\n")
                builder.append(it.getShownData(context))
            }
        }
        val shownMessageList = arrayListOf<String>()
        shownMessageList.add(builder.toString())
        return shownMessageList
    }

    private fun setDefaultValues() {
        // If no residence has a matching id, the previous default position is kept, which is 0 at
        // first.
        aiChatBlock?.residenceOptionId?.let { residenceId ->
            residenceList.find { it.id == residenceId }?.let { residence ->
                defaultResidencePosition = residence.position
            }
        }
    }

    private fun getBirthdayString(): String {
        dateOfBirth?.toDate()?.let {
            return it.format(context, Format.YYYYMMDD).orEmpty()
        }
        return ""
    }

    private fun getBirthdayValue(): String {
        dateOfBirth?.toDate()?.let {
            return it.format(context, Format.YYYYMMDD).orEmpty()
        }
        return ""
    }

    /**
     * Request values are "male" or "female". NONE_OF_THE_ABOVE sends an empty string.
     */
    private fun getSexReqString(): String {
        return when (sex) {
            Sex.MALE -> "male"
            Sex.FEMALE -> "female"
            Sex.NONE_OF_THE_ABOVE -> ""
        }
    }

    private fun getSexString(sex: Sex): String {
        return when (sex) {
            Sex.MALE -> getString(R.string.male)
            Sex.FEMALE -> getString(R.string.female)
            Sex.NONE_OF_THE_ABOVE -> getString(R.string.none_of_the_above)
        }
    }

    private fun getSexPosition(sex: Sex): Int {
        // Returns -1 before any choice so the dialog opens with no item checked.
        if (!isSexSelected) return -1
        return sexList.indexOf(sex)
    }

    private fun showSelectSex(wasSelected: Boolean) {
        AlertDialog.Builder(context).setTitle(R.string.mydata_profile_edit_sex)
            .setSingleChoiceItems(createSexArray(), getSexPosition(sex))
            { dialog, which ->
                isSexSelected = if (which != -1) true else wasSelected
                if (which != -1) {
                    sex = sexList[which]
                }
                genderText?.text = getSexString(sex)
                dialog.dismiss()
            }.show()
    }

    private fun showSelectPrefecture() {
        val position = selectedResidence?.position ?: defaultResidencePosition
        AlertDialog.Builder(context).setTitle(R.string.onboarding_profile_residence_title)
            .setSingleChoiceItems(R.array.residence_name_list, position)
            { dialog, which ->
                selectedResidence = residenceList[which]
                prefectureText?.text = selectedResidence?.name
                dialog.dismiss()
            }.show()
    }

    private fun updateValues() {
        val newHeightIntegerValue = getHeightIntegerValue()
        val newHeightDecimalValue = getHeightDecimalValue()
        // Height is split into a whole part and a tenths digit. For example, "170.5" becomes 170.0
        // and 5.0.
        height = HeightViewModel(context, newHeightIntegerValue.toDouble(), newHeightDecimalValue.toDouble())
        // Empty or unparsable weight text falls back to 0, which later checks treat as no input.
        val floatWeight = FincNumberUtils.safeParseFloat(weightText?.text.toString(), 0f)
        weight = WeightViewModel(context, floatWeight.toDouble())
    }

    private fun getHeightIntegerValue(): Int {
        val value = FincNumberUtils.safeParseFloat(heightText?.text.toString(), 0.0f)
        val decimalValue = 10F
        // Multiplying and dividing by 10 cancel out, so this truncates the parsed value: 170.5
        // gives 170.
        return (value * decimalValue / decimalValue).toInt()
    }

    private fun getHeightDecimalValue(): Int {
        val value = FincNumberUtils.safeParseFloat(heightText?.text.toString(), 0.0f)
        val decimalValue = 10F
        // Takes the first decimal digit: 170.5 × 10 = 1705, and 1705 % 10 = 5.
        return (value * decimalValue % decimalValue).toInt()
    }

    private fun isDateOfBirthEmpty(): Boolean {
        // Checks only the text box, not whether dateOfBirth was parsed.
        return dayOfBirthInputView?.text == null || dayOfBirthInputView?.text.isNullOrEmpty()
    }

    /**
     * Returns true only if every check passes. First, missing required fields (birthday, sex,
     * prefecture) are gathered into one list, and a birthday with text but no parsed value adds a
     * date error. Both go into a single toast. Height and weight ranges are then checked one at a
     * time, and the first failure stops. Empty height and zero weight skip their checks.
     */
    private fun checkValidation(): Boolean {
        var errorMessage: String? = null
        // 生年月日
        if (isDateOfBirthEmpty()) {
            // Titles join with ", ". For example, missing sex and prefecture gives "sex title,
            // residence title" in the format message.
            errorMessage = buildErrorItems(errorMessage, getString(R.string.onboarding_profile_birthday_title))
        }
        // 性別
        if (!isSexSelected) {
            errorMessage = buildErrorItems(errorMessage, getString(R.string.onboarding_profile_sex_title))
        }
        // 都道府県
        if (selectedResidence == null) {
            errorMessage = buildErrorItems(errorMessage, getString(R.string.onboarding_profile_residence_title))
        }
        var errorDateOfBirthMessage = ""
        if (!isDateOfBirthEmpty() && dateOfBirth == null) {
            errorDateOfBirthMessage = getString(R.string.onboarding_profile_date_of_birth_error_message_format)
        }

        var msg = ""
        errorMessage?.let {
            getString(R.string.onboarding_profile_error_period)
            msg = String.format(getString(R.string.onboarding_profile_error_message_format), it)
        }

        if (msg.isNotEmpty() || errorDateOfBirthMessage.isNotEmpty()) {
            // The date error comes first and the missing-field message follows, in one toast.
            showErrorToast(errorDateOfBirthMessage + msg)
            return false
        }

        // 身長
        height?.let {
            // Only the whole part of the height is compared with the bounds.
            if (!it.hasNoUserInputValue() && (it.firstValue < it.getIntegerMinValue(context) || it.firstValue > it.getIntegerMaxValue(context))) {
                val message = String.format(
                        getString(R.string.onboarding_height_validation_message),
                        it.getMinShownData(context),
                        it.getMaxShownData(context)
                )
                showErrorToast(message)
                return false
            }
        }

        // 体重
        weight?.let {
            // Zero weight means no input and is allowed. Any other value must lie within the
            // model's bounds.
            if (it.dataValue > 0.0 && (it.dataValue < it.getMinValue(context) || it.dataValue > it.getMaxValue(context))) {
                val message = String.format(
                    getString(R.string.onboarding_weight_validation_message),
                    it.getMinValue(context).toString() + " " + it.getUnit(context),
                    it.getMaxValue(context).toString() + " " + it.getUnit(context)
                )
                showErrorToast(message)
                return false
            }
        }
        return true
    }

    /**
     * Appends the new item to the running list, adding ", " only when a list already exists.
     */
    private fun buildErrorItems(errorMessage: String?, nextErrorMessage: String): String {
        val builder = StringBuilder()
        errorMessage?.let {
            builder.append(it).append(", ")
        }
        builder.append(nextErrorMessage)
        return builder.toString()
    }

    private fun showErrorToast(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    private fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

}
