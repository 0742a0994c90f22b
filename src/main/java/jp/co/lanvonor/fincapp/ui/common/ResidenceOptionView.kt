/*
 * Lets the user pick a residence from a single-choice dialog and reports the choice, or a skip, to
 * a listener as an AiChatAnswer. Setting aiChatBlock looks up the block's residence option so the
 * dialog can preselect a row. Tapping the prefecture text opens the dialog, and the chosen option
 * is kept in selectedResidence and shown in that text. Submit checks that a choice exists, then
 * builds an answer from aiChatBlock, writes the residence id into it and calls onSendClicked; skip
 * sends the same kind of answer without a residence.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.lanvonor.domain.aichat.chatblocks.ResidenceAiChatBlock
import com.lanvonor.domain.common.model.FincMeInfo
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.utils.hideKeyboard
import jp.co.fincapp.R

@SuppressLint("ViewConstructor")
class ResidenceOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks receive a fresh answer built from aiChatBlock; in onSendClicked the option's
     * id has already been written into that answer.
     */
    interface ResidenceOptionListener {
        fun onSendClicked(view: View?, answer: AiChatAnswer, residenceOption: FincMeInfo.ResidenceOption)
        fun onSkipClicked(view: View?, answer: AiChatAnswer)
    }

    /**
     * Assigning any block reruns setDefaultValues; a null block leaves the previous default
     * position unchanged.
     */
    var aiChatBlock: ResidenceAiChatBlock? = null
        set(value) {
            field = value
            setDefaultValues()
        }
    var onResidenceOptionListener: ResidenceOptionListener? = null

    /**
     * Row checked when the dialog opens before any choice; it stays 0 until a block with a
     * matching residenceOptionId is set.
     */
    private var defaultResidencePosition = 0
    private var selectedResidence: FincMeInfo.ResidenceOption? = null
    /**
     * Ids are index + 1, so the first name gets id 1 and the third gets id 3; the dialog shows the
     * same array, so dialog row which maps to residenceList[which].
     */
    private val residenceList: List<FincMeInfo.ResidenceOption> by lazy {
        resources
                .getStringArray(R.array.residence_name_list)
                .mapIndexed { index, value -> FincMeInfo.ResidenceOption(index + 1, value) }
                .toList()
    }

    private val prefectureText: TextView
        get() = findViewById(R.id.input_prefecture)
    private val skipButton: TextView
        get() = findViewById(R.id.skip_button)

    init {
        // Inflating with attachToRoot true has to come first, because initEventHandler looks up
        // its views among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_residence_option, this, true)
        initEventHandler()
    }

    /* EventHandler (private) */
    private fun initEventHandler() {
        prefectureText.setOnClickListener {
            showSelectPrefecture()
        }
        findViewById<View>(R.id.submit).setOnClickListener {
            val answer = getAnswer()
            val residenceOption = selectedResidence
            // isValidated comes first in the chain, so a missing choice always shows a toast;
            // nothing is sent without a listener and a block.
            if (isValidated() && onResidenceOptionListener != null && answer != null && residenceOption != null) {
                it.hideKeyboard()
                answer.setResidence(selectedResidence?.id ?: 0)
                onResidenceOptionListener?.onSendClicked(this, answer, residenceOption)
            }
        }
        skipButton.setOnClickListener {
            if (onResidenceOptionListener != null) {
                it.hideKeyboard()
                val answer = getAnswer()
                if (answer != null) {
                    onResidenceOptionListener?.onSkipClicked(this, answer)
                }
            }
        }
    }

    /* General (private) */
    private fun getAnswer(): AiChatAnswer? {
        // Returns null when no block is set; otherwise it returns a new answer on each call,
        // copying request into scenarioName only when request is neither null nor empty.
        return aiChatBlock?.let { aiChatBlock ->
            AiChatAnswer(aiChatBlock).apply {
                if (!TextUtils.isEmpty(aiChatBlock.request)) {
                    scenarioName = aiChatBlock.request
                }
            }
        }
    }
    private fun setDefaultValues() {
        val aiChatBlock = this.aiChatBlock
        if (aiChatBlock != null) {
            // Matching is by id, so a residenceOptionId of 3 finds the third name; an id with no
            // match keeps the previous default.
            val prefecture = residenceList.firstOrNull { element ->
                element.id == aiChatBlock.residenceOptionId
            }
            if (prefecture != null) {
                defaultResidencePosition = prefecture.position
            }
        }
    }

    /* SelectPrefecture (private) */
    private fun showSelectPrefecture() {
        // A choice already made takes precedence over the block's default.
        val position = selectedResidence?.position ?: defaultResidencePosition
        // Tapping a row stores the option, updates the text and closes the dialog at once, with no
        // confirm step.
        AlertDialog.Builder(context)
                .setTitle(R.string.onboarding_profile_residence_title)
                .setSingleChoiceItems(R.array.residence_name_list, position) { dialogInterface, which ->
                    selectedResidence = residenceList[which]
                    prefectureText.text = selectedResidence?.name
                    dialogInterface.dismiss()
                }
                .show()
    }

    /* ValidateField (private) */
    private fun isValidated(): Boolean {
        // Collects missing field names into a comma-separated list; a non-null list becomes a
        // toast and a false result.
        var errorItems: String? = null
        if (selectedResidence == null) {
            errorItems = buildErrorItems(errorItems, getString(R.string.onboarding_profile_residence_title))
        }
        val errorMessage = if (errorItems != null) {
            getString(R.string.onboarding_profile_error_period)
            String.format(getString(R.string.onboarding_profile_error_message_format), errorItems)
        } else {
            ""
        }
        if (errorMessage.isNotEmpty()) {
            showErrorToast(errorMessage)
            return false
        }
        return true
    }
    /**
     * Joins item onto any existing list with ", ", so null plus "A" gives "A" and "A" plus "B"
     * gives "A, B".
     */
    private fun buildErrorItems(errorItems: String?, item: String): String {
        return StringBuilder()
                .run {
                    if (errorItems != null) {
                        append(errorItems)
                        append(", ")
                    }
                    append(item)
                }
                .toString()
    }

    /* ShowMessage (private) */
    private fun showErrorToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /* View (private) */
    private fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
