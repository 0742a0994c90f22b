/*
 * Shows a list of options in which each tap gives the option the next selection number or removes
 * it and moves later numbers down, and reports the chosen codes in that order when the button is
 * pressed. The inner adapter changes each option's order in place and keeps the outer optionList
 * equal to the options whose order is above zero. The title and the button's state are recomputed
 * after each bind and each tap from min, max and the selection count. setOnAiChatOptionListener
 * must be called before a button press, or the press is ignored.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.aichat.chatblocks.OrderedMultipleSelectAiChatBlock

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.common.DividerItemDecoration
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class OrderedMultipleSelectOptionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var onAiChatOptionListener: OnAiChatOptionListener? = null
    private var aiChatBlockId = 0
    private var chatBlock: OrderedMultipleSelectAiChatBlock? = null
    /**
     * Selected options only, kept in the order they were tapped, not in their order numbers;
     * onClick sorts it before reporting.
     */
    private val optionList = mutableListOf<OrderedMultipleSelectAiChatBlock.Option>()
    private val adapter: SelectOptionAdapter
    /**
     * The initial null never goes through the setter, so min stays null until it is assigned;
     * assigning null stores 1.
     */
    var min: Int? = null
        set(value) {
            field = value ?: 1
        }

    var max: Int? = null

    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val title: TextView
        get() = findViewById(R.id.title)
    private val recyclerView: RecyclerView
        get() = findViewById(R.id.recycler_view)
    private val button: FincValidationButton
        get() = findViewById(R.id.button)

    init {
        // Attaches the inflated layout to this view, so the findViewById getters below resolve
        // within it.
        LayoutInflater.from(context).inflate(R.layout.view_ordered_multiple_select_option, this, true)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = SelectOptionAdapter(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context))

        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Fixes the list height at a third of the screen, for example 640 px on a 1920 px tall
        // display, so a long list scrolls inside it.
        lp.height = resources.displayMetrics.heightPixels / 3

        recyclerView.layoutParams = lp
        button.setOnButtonClickListener(this)
    }

    override fun onClick(v: View) {
        // chatBlock comes only from setOnAiChatOptionListener, so a press before that call does
        // nothing.
        if (chatBlock == null) {
            return
        }
        val answer = AiChatAnswer(chatBlock!!)

        // Sorting optionList in place means the names passed below follow the same order as the
        // codes, for example orders 2, 1 give codes and names in the order of order 1 first.
        optionList.let { list ->
            if (list.size > 1) {
                list.sortBy {
                    it.order
                }
            }
            val ids = list.map { option ->
                option.code
            }
            answer.setOptionIdList(ids)
        }

        // The request is copied to scenarioName only when it is non-empty.
        if (!TextUtils.isEmpty(chatBlock!!.request)) {
            answer.scenarioName = chatBlock!!.request
        }
        // With nothing selected, the listener gets a single fixed "no selected" string instead of
        // an empty list of names.
        if (optionList.size == 0) {
            onAiChatOptionListener?.onOptionAnswer(chatBlock!!, answer, listOf(context.getString(R.string.onboarding_no_selected)))
        } else {
            onAiChatOptionListener?.onOptionAnswer(chatBlock!!, answer, optionList.map {
                it.name
            })
        }
    }


    fun addOptions(aiChatBlockId: Int, options: List<OrderedMultipleSelectAiChatBlock.Option>?) {
        // A null or empty list is ignored, and the stored block id is left unchanged.
        if (options.isNullOrEmpty()) {
            return
        }

        this.aiChatBlockId = aiChatBlockId
        adapter.addOptions(options)
    }

    fun setButtonText(text: String) {
        button.setText(text)
    }

    fun setOnAiChatOptionListener(chatBlock: OrderedMultipleSelectAiChatBlock, onAiChatOptionListener: OnAiChatOptionListener) {
        this.chatBlock = chatBlock
        this.onAiChatOptionListener = onAiChatOptionListener
    }


    /**
     * Holds every option, whether selected or not, and its click handlers write into the outer
     * optionList, min, max, title and button.
     */
    inner class SelectOptionAdapter(context: Context) : RecyclerView.Adapter<SelectOptionAdapter.OptionViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private var options = mutableListOf<OrderedMultipleSelectAiChatBlock.Option>()

        inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val container: RelativeLayout
                get() = itemView.findViewById(R.id.container)
            internal val optionTitle: TextView
                get() = itemView.findViewById(R.id.option_title)
            internal val selectedOrderIcon: FrameLayout
                get() = itemView.findViewById(R.id.selected_order_icon)
            internal val orderTextView: TextView
                get() = itemView.findViewById(R.id.order_text)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = inflater.inflate(R.layout.view_ordered_select_option_item, parent, false)
            return OptionViewHolder(view)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = options[holder.adapterPosition]
            // Every option except the bound one, used by the click handler to renumber or find the
            // highest order.
            val others = options.filterIndexed { index, option ->
                index != holder.adapterPosition
            }
            // Runs on each bind, so the title and button state also match the current selection
            // after a row is rebound.
            setValidateMessage()
            validateNextButton()

            // Membership is checked by code, and a selected row shows its order number in the
            // badge.
            if (optionList.map { it.code }.contains(option.code)) {
                holder.selectedOrderIcon.setVisible(true)
                holder.orderTextView.text = option.order.toString()
            } else {
                holder.selectedOrderIcon.setVisible(false)
            }

            val container = holder.container
            container.setOnClickListener {
                // Snapshot of every option's order, compared after the change so that only rows
                // whose number changed are redrawn.
                val oldOrderAllOption: List<Int> = options.map { it.order }
                val contained = optionList.map {
                    it.code
                }.contains(option.code)
                // Tapping a selected option unselects it, and tapping any other option selects it.
                when {
                    contained -> cancelSelectedOptionAndRaiseOtherOrders(option, others)
                    else -> selectOptionWithMinOrder(option, others)
                }

                filterByOrder()

                // For example, with A=1, B=2 and C=3, cancelling B changes B to 0 and C to 2, so
                // only those two rows are refreshed.
                val changedOrderPositions = ArrayList<Int>()
                oldOrderAllOption.forEachIndexed { index, i ->
                    val optionTemp = options[index]
                    if (optionTemp.order != i) {
                        changedOrderPositions.add(index)
                    }
                }
                changedOrderPositions.forEach {
                    notifyItemChanged(it)
                }

                setValidateMessage()
                validateNextButton()
            }

            holder.optionTitle.text = option.name
        }

        /**
         * ユーザが選択を解除した場合下記の処理が行われる
         * 1. 解除された選択肢より後の選択肢の選択番号を前にずらす。
         * 2. 解除された選択肢の選択順番を0にする。
         */
        private fun cancelSelectedOptionAndRaiseOtherOrders(option: OrderedMultipleSelectAiChatBlock.Option, others: List<OrderedMultipleSelectAiChatBlock.Option>) {
            // For example, cancelling order 2 out of 1, 2, 3 moves the 3 down to 2, which keeps
            // the numbers without gaps.
            others.forEach {
                if (it.order > option.order) {
                    it.order--
                }
            }
            option.order = 0
        }

        // The newly selected option gets the largest order among the others plus one.
        private fun selectOptionWithMinOrder(option: OrderedMultipleSelectAiChatBlock.Option, others: List<OrderedMultipleSelectAiChatBlock.Option>) {
            // With others at 1, 2 and 0 the result is 3; when none are selected, or there are no
            // others, it is 1.
            option.order = (others.maxByOrNull {
                it.order
            }?.order ?: 0) + 1
        }

        /**
         * Brings optionList in line with the orders: options with order zero or less are removed
         * by code, and options with a positive order are appended if missing.
         */
        private fun filterByOrder() {
            options.forEach {
                if (it.order <= 0) {
                    optionList.removeAll { t -> t.code == it.code }
                } else {
                    if (!optionList.contains(it)) {
                        optionList.add(it)
                    }
                }

            }
        }

        private fun setValidateMessage() {
            // When more options are selected than max allows, the title keeps its previous text.
            val maxLess = max?.let { optionList.size > it } ?: false
            val minMore = min?.let { it > 0 } ?: false
            // This compares the total number of options with max, not the number selected.
            val maxMore = max?.let {
                options.size > it
            } ?: false
            val minMaxEqual = min?.let { minVal ->
                max?.let { maxVal ->
                    minVal == maxVal
                }
            } ?: false

            if (maxLess) return
            // For example, min=1 and max=3 over five options gives the range message; min=2 and
            // max=2 over four gives the exact-number message; with both unset, the plain
            // selectable message is shown.
            val text = when {
                !minMore && !maxMore -> resources.getString(R.string.multiple_select_title_selectable)
                minMore && !maxMore -> resources.getString(R.string.multiple_select_title_at_least, min)
                minMore && maxMore && minMaxEqual -> resources.getString(R.string.multiple_select_title_number, max)
                else -> {
                    resources.getString(R.string.multiple_select_title_in_range, min, max)
                }
            }
            title.text = text
        }

        private fun validateNextButton() {
            // A null bound always passes; the button is validated only when the selected count
            // lies within both bounds.
            val minOK = min?.let { optionList.size >= it } ?: true
            val maxOK = max?.let { optionList.size <= it } ?: true
            button.validate(minOK && maxOK)

        }

        override fun getItemCount(): Int {
            return options.size
        }

        fun addOptions(options: List<OrderedMultipleSelectAiChatBlock.Option>) {
            // Appends the given Option objects themselves, so later order changes are made on the
            // caller's instances.
            synchronized(this.options) {
                this.options.addAll(options)
            }
        }
    }
}
