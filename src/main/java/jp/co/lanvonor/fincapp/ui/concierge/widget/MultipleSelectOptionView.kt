/*
 * Shows a checkable list of options with a hint title and a confirm button, and keeps the number
 * of checked options within the optional min and max counts. The caller fills the list with
 * addOptions and registers the chat block and listener with setOnAiChatOptionListener. Row taps in
 * the inner adapter update the two shared selection lists, then refresh the title hint and the
 * button's enabled state. Pressing the button sends the selected codes and names to the listener,
 * but only after a chat block has been registered.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.aichat.chatblocks.MultipleSelectAiChatBlock

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.common.SelectOptionCheckView
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.fincapp.R

/**
 * 複数選択肢View
 */
class MultipleSelectOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The view getters look up their view again on every access and rely on the layout inflated in
     * init.
     */
    private val title: TextView
        get() = findViewById(R.id.title)
    private val recyclerView: RecyclerView
        get() = findViewById(R.id.recycler_view)
    private val button: FincValidationButton
        get() = findViewById(R.id.button)
    private val adapter: SelectOptionAdapter

    /**
     * A null assignment is stored as 1, so min is null only until it is first set.
     */
    var min: Int? = null
        set(value) {
            field = value ?: 1
        }
    var max: Int? = null

    /**
     * The block id is stored here, but this view's own code never reads it again.
     */
    private var aiChatBlockId: Int = 0
    private var onAiChatOptionListener: OnAiChatOptionListener? = null
    private var chatBlock: MultipleSelectAiChatBlock? = null
    /**
     * The code list and the name list are filled and emptied together in tap order, so the same
     * index refers to the same option in both.
     */
    private val optionCodeList = mutableListOf<String>()
    private val optionStringList = mutableListOf<String>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_multiple_select_option, this, true)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = SelectOptionAdapter(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context))
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The list height is fixed at one third of the screen height, and rows beyond that scroll.
        params.height = resources.displayMetrics.heightPixels / 3
        recyclerView.layoutParams = params
        button.setOnButtonClickListener(this)
    }

    /**
     * A null or empty list changes nothing, and the previous block id is kept.
     */
    fun addOptions(aiChatBlockId: Int, options: List<MultipleSelectAiChatBlock.Option>?) {
        if (!options.isNullOrEmpty()) {
            this.aiChatBlockId = aiChatBlockId
            adapter.addOptions(options)
        }
    }

    fun setOnAiChatOptionListener(
        chatBlock: MultipleSelectAiChatBlock,
        onAiChatOptionListener: OnAiChatOptionListener
    ) {
        this.chatBlock = chatBlock
        this.onAiChatOptionListener = onAiChatOptionListener
    }

    /**
     * This does nothing until setOnAiChatOptionListener has supplied a chat block.
     */
    override fun onClick(v: View) {
        chatBlock?.let {
            val aiChatAnswer = AiChatAnswer(it)
            aiChatAnswer.setOptionIdList(optionCodeList)
            // The scenario name is set only when the block's request is non-empty.
            if (!TextUtils.isEmpty(it.request)) {
                aiChatAnswer.scenarioName = it.request
            }
            // When nothing is selected, a single no-selection string is shown instead of an empty
            // list, while the answer still carries the empty code list.
            val answerStringList = if (optionStringList.size == 0) {
                mutableListOf(context.getString(R.string.onboarding_no_selected))
            } else {
                optionStringList
            }
            onAiChatOptionListener?.onOptionAnswer(it, aiChatAnswer, answerStringList)
        }
    }

    fun setButtonText(text: String) {
        button.setText(text)
    }

    inner class SelectOptionAdapter(context: Context) :
        RecyclerView.Adapter<SelectOptionAdapter.OptionViewHolder>() {
        private var options: MutableList<MultipleSelectAiChatBlock.Option> = ArrayList()
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = inflater.inflate(R.layout.view_select_option_item, parent, false)
            return OptionViewHolder(view)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // Each bind also recomputes the title and the button state, so they match the current
            // selection.
            val option = options[holder.adapterPosition]
            setValidateMessage()
            validateNextButton()
            // The checked state comes from the shared code list, so a recycled row shows the
            // correct state for its option.
            holder.checkView.setSelected(optionCodeList.contains(option.code))
            holder.container.setOnClickListener {
                var flag = true
                if (holder.checkView.getSelected()) {
                    flag = removeSelectedOption(option)
                } else {
                    flag = addSelectedOption(option)
                }
                // The checkmark toggles only when the add or remove succeeded, so a tap refused at
                // max leaves the row unchecked.
                if (flag) {
                    holder.checkView.changeSelectState()
                    setValidateMessage()
                    validateNextButton()
                }
            }
            holder.optionTitle.text = option.name
        }

        /**
         * タイトルのメッセージ設定
         */
        private fun setValidateMessage() {
            // Worked cases: min=1, max=3 with 5 options gives the in-range text (1, 3). min=max=2
            // with 4 options gives the exact-count text for 2. min=1, max=5 with 4 options gives
            // the at-least-1 text, because max does not limit anything.
            val isOverMax = max != null && max!! < optionCodeList.size
            val hasMin = min != null && min!! >= 1
            val isLimitedByMax = max != null && max!! < options.size
            val isFixedCount = min != null && max != null && min == max
            val message: String
            when {
                // When the selection already exceeds max, the previous title text is left
                // unchanged.
                isOverMax -> return
                !hasMin && !isLimitedByMax -> message =
                    resources.getString(R.string.multiple_select_title_selectable)
                hasMin && !isLimitedByMax -> message =
                    resources.getString(R.string.multiple_select_title_at_least, min)
                hasMin && isLimitedByMax && isFixedCount -> message =
                    resources.getString(R.string.multiple_select_title_number, max)
                else -> message = resources.getString(
                    R.string.multiple_select_title_in_range,
                    min,
                    max
                )
            }
            title.text = message
        }

        /**
         * チェックボタンの押下可否の判定
         */
        private fun validateNextButton() {
            // The button is enabled only when the selected count is between min and max inclusive.
            // For example, with min=1 and max=3, 0 selected disables it and 2 selected enables it.
            val withinMin = if (min != null) min!! <= optionCodeList.size else true
            val withinMax = if (max != null) max!! >= optionCodeList.size else true
            //チェックボタンタップ可能判定を行う
            button.validate(withinMin && withinMax)
        }

        /**
         * 選択された選択肢の追加
         */
        private fun addSelectedOption(option: MultipleSelectAiChatBlock.Option): Boolean {
            // A new option is refused once the count has reached max. For example, with max=3 and
            // 3 selected, this returns false.
            if (max != null && max!! <= optionCodeList.size) {
                return false
            }

            optionCodeList.add(option.code)
            optionStringList.add(option.name)
            return true
        }

        /**
         * 選択状態の解除を行う
         * 選択されている状態でさらにタップされたら、選択状態を解除する
         */
        private fun removeSelectedOption(option: MultipleSelectAiChatBlock.Option): Boolean {
            // This removes the first equal code and the first equal name, and it always reports
            // success.
            optionCodeList.remove(option.code)
            optionStringList.remove(option.name)
            return true
        }

        override fun getItemCount(): Int {
            return options.size
        }

        //選択肢追加
        fun addOptions(options: List<MultipleSelectAiChatBlock.Option>) {
            // The lock is the options list itself, and it covers only this append.
            synchronized(this.options) {
                this.options.addAll(options)
            }
        }

        /**
         * Each child view is looked up in itemView every time it is accessed.
         */
        inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val container: RelativeLayout
                get() = itemView.findViewById(R.id.container)
            internal val checkView: SelectOptionCheckView
                get() = itemView.findViewById(R.id.check)
            internal val optionTitle: TextView
                get() = itemView.findViewById(R.id.option_title)
        }
    }
}
