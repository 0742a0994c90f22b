/*
 * Builds the chat input footer: a text field, send, stamp and option buttons, and a toggleable
 * list of chat bot menu items shown in a RecyclerView. User actions are not handled here; each one
 * is forwarded to the optional ChatActionFooterListener, and the host calls the public setters
 * back to change button states, visibility or text. The layout is inflated in init before any
 * child lookup, and setChatBotList drives the bot button, list height and adapter contents
 * together.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.isVisible
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class ChatActionFooterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var chatActionFooterListener: ChatActionFooterListener? = null

    /**
     * Resolved once, on first use after inflation; the fixed-size and auto-measure settings rely
     * on the height that updateChatBotSelectionViewHeight sets explicitly, and the auto-measure
     * call does nothing if the layout has no layout manager.
     */
    private val chatBotSelectionListView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.bottom_selection_recycler_view).apply {
            setHasFixedSize(true)
            layoutManager?.isAutoMeasureEnabled = false
        }
    }

    private val adapter: ChatBotSelectionAdapter

    /**
     * Unlike the list, these getters run findViewById on every access instead of caching the view.
     */
    private val chatBotSelectionButton: ImageButton
        get() = findViewById(R.id.chat_bot_selection_button)

    private val stampButton: ImageButton
        get() = findViewById(R.id.stamp_button)

    private val sendButtonView: TextView
        get() = findViewById(R.id.send_button)

    private val footerContainer: LinearLayout
        get() = findViewById(R.id.chat_footer)

    private val chatEditText: EditText
        get() = findViewById(R.id.chat_edit)

    private val optionChooser: ImageButton
        get() = findViewById(R.id.option_chooser)

    init {
        // Inflation must come first because every getter below looks its view up among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.chat_bot_multiple_selection, this, true)
        // Send starts disabled; this call runs before the watcher exists.
        sendButtonViewActive(false)

        adapter = ChatBotSelectionAdapter(context, CONVERSATION_BOT_SELECTION_ITEM_HEIGHT) { command ->
            chatActionFooterListener?.chatBotItemClicked(command)
        }

        chatBotSelectionButton.setOnClickListener {
            // Passes whether the list is currently shown, so the listener decides whether to open
            // or close it via chatBotSelectionVisibility; the footer never toggles it by itself.
            chatActionFooterListener?.chatBotSelectionClicked(chatBotSelectionListView.isVisible())
        }

        chatBotSelectionListView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@ChatActionFooterView.adapter
        }

        optionChooser.setOnClickListener {
            chatActionFooterListener?.onOptionChooserClicked()
        }

        sendButtonView.setOnClickListener {
            chatActionFooterListener?.onTextSendClicked(getChatTextContent())
        }

        stampButton.setOnClickListener {
            chatActionFooterListener?.stampViewClicked()
        }

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val view = sendButtonView
                // Enables send only when the trimmed text is non-empty, so "  " keeps it disabled;
                // this depends only on the text, so typing re-enables send even after
                // sendButtonViewActive(false).
                view.isEnabled = !TextUtils.isEmpty(s?.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        chatEditText.apply {
            addTextChangedListener(textWatcher)
            setOnFocusChangeListener { _, hasFocus ->
                chatActionFooterListener?.chatEditTextFocused(hasFocus)
            }
            // A click reports focus as true even when the field already has focus, so the listener
            // may receive repeated true calls.
            setOnClickListener {
                chatActionFooterListener?.chatEditTextFocused(true)
            }
        }
    }

    private fun updateChatBotSelectionViewHeight(chatBotList: List<ChatBotMenuItemCommand>) {
        val layoutParams = chatBotSelectionListView.layoutParams
        layoutParams.height =
            DisplayUtils.convertDpToPx(context, getBotSelectionContainerHeight(chatBotList))
        // Reassigning the params makes the view apply the new height.
        chatBotSelectionListView.layoutParams = layoutParams
    }

    private fun setChatBotButtonVisibility(isVisible: Boolean) {
        chatBotSelectionButton.setVisible(isVisible)
    }

    fun setChatBotList(chatBotSelectionList: List<ChatBotMenuItemCommand>) {
        // An empty list hides the bot button and gives the list a height of 0.
        setChatBotButtonVisibility(chatBotSelectionList.isNotEmpty())
        updateChatBotSelectionViewHeight(chatBotSelectionList)
        adapter.updateItems(chatBotSelectionList)
    }

    fun sendButtonViewActive(isActive: Boolean) {
        sendButtonView.isEnabled = if (isActive) {
            // Activation still requires non-blank text; with isActive true and only spaces typed,
            // send stays disabled.
            !TextUtils.isEmpty(chatEditText.text?.trim())
        } else {
            false
        }
    }

    fun stampButtonViewEnable(isEnable: Boolean) {
        stampButton.isEnabled = isEnable
    }

    fun imageButtonViewEnable(isEnable: Boolean) {
        optionChooser.isEnabled = isEnable
    }

    fun chatEditTextEnable(isEnable: Boolean) {
        chatEditText.apply {
            isEnabled = isEnable
        }
    }

    fun hideKeyBoard(view: View?) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view passes a null window token to the input manager.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyBoard(view: View?) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard only for a focused view inside the given one; if nothing there has
        // focus, nothing happens.
        view?.findFocus()?.let { imm.showSoftInput(it, InputMethodManager.SHOW_FORCED) }
    }

    /**
     * Hides the keyboard and closes the bot list but leaves the typed text in place.
     */
    fun reset(view: View?) {
        hideKeyBoard(view)
        chatBotSelectionVisibility(false)
    }

    fun setFooterContainerVisibility(isVisible: Boolean) {
        footerContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun getChatTextContent(): String {
        return chatEditText.text.toString()
    }

    fun chatEditTextSet(content: String) {
        chatEditText.apply {
            setText(content)
        }
    }

    fun chatBotSelectionVisibility(isOpen: Boolean) {
        chatBotSelectionListView.setVisible(isOpen)

        // The icon reflects the list state: a close icon while open, a menu icon while closed.
        chatBotSelectionButton.setImageResource(
            if (isOpen) {
                R.drawable.ic_close_sub2_24
            } else {
                R.drawable.ic_menu_sub2_24
            }
        )
    }

    private fun getBotSelectionContainerHeight(chatBotSelectionList: List<ChatBotMenuItemCommand>): Int {
        // Heights are in dp: 1 item gives 48, 2 give 96, and 3 or more are capped at 144 (three
        // rows), so longer lists scroll; an empty list gives 0.
        return if (chatBotSelectionList.size >= 3) {
            CONVERSATION_BOT_SELECTION_CONTAINER_MAX_HEIGHT
        } else {
            CONVERSATION_BOT_SELECTION_ITEM_HEIGHT * chatBotSelectionList.size
        }
    }

    fun clearChatActionFooterListener() {
        // Every callback uses a safe call, so after this, user actions are silently dropped.
        chatActionFooterListener = null
    }

    companion object {
        /**
         * Both values are in dp and converted to pixels where applied.
         */
        private const val CONVERSATION_BOT_SELECTION_ITEM_HEIGHT = 48
        private const val CONVERSATION_BOT_SELECTION_CONTAINER_MAX_HEIGHT = 144
    }
}
