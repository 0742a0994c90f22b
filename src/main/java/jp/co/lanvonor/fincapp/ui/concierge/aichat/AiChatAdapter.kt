/*
 * Feeds a RecyclerView with a chat transcript: a fixed header row, one row per AiChatBlock.Content
 * in items, and a fixed footer row, so an adapter position is the list index plus one.
 * ContentAndViewHolder maps each content class to an enum ordinal that serves as the view type.
 * onCreateViewHolder turns that ordinal back into a ViewHolder built with the matching layout and
 * listener, and onBindViewHolder casts both sides after checking that they still agree. Callers
 * append through the add methods, all of which go through notifyItemAdded; removeThinkingItem only
 * schedules its removal, which then runs inside the next add in place of that add's insert
 * notification. sharedMessages and footerHeight are adapter state read by the confirm-password and
 * footer holders.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatcontents.AiChatCardContent
import com.lanvonor.domain.aichat.chatcontents.AiChatChartContent
import com.lanvonor.domain.aichat.chatcontents.ConfirmPasswordAiChatContent
import com.lanvonor.domain.aichat.chatcontents.GraphAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ImageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ImageWithLinkAiChatContent
import com.lanvonor.domain.aichat.chatcontents.LinkMessageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.MessageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.MovieAiChatContent
import com.lanvonor.domain.aichat.chatcontents.PointAnimationAiChatContent
import com.lanvonor.domain.aichat.chatcontents.ThinkingAiChatContent
import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent
import com.lanvonor.domain.aichat.chatcontents.UserImageAiChatContent
import com.lanvonor.domain.aichat.chatcontents.UserMessageAiChatContent

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.AiChatCardViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.AiChatChartViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.ConfirmPasswordAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.GraphAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.ImageAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.ImageWithLinkAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.LinkMessageAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.MessageAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.MovieAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.PointAnimationAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.ThinkingAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.TryAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.UserImageAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders.UserMessageAiChatViewHolder
import jp.co.lanvonor.fincapp.ui.point.PointCountUpAnimator
import jp.co.fincapp.R

/**
 * The primary constructor takes each listener separately and is private, so instances are built
 * through the secondary constructor, which passes one UnitedInterface for all six. context is used
 * only to obtain the inflater. The class is abstract, so it is used through subclasses.
 */
abstract class AiChatAdapter private constructor(
    context: Context,
    private val imageStarter: ImageWithLinkAiChatViewHolder.IntentStarter,
    private val movieStarter: MovieAiChatViewHolder.IntentStarter,
    private val urlStarter: FincAutoLinkSpannableTextView.LinkClickedListener,
    private val toggleHidePassword: ConfirmPasswordAiChatViewHolder.ToggleHidePassword,
    private val tryListener: TryAiChatViewHolder.OnClickListener,
    private val cardItemListener: AiChatCardAdapter.CardViewHolder.CardItemListener
) : RecyclerView.Adapter<AiChatViewHolder>() {

    /**
     * RecyclerViewのビュータイプと、AiChatBlock.Contentの型と、ビュータイプに関連づいたViewHolderの、
     * 紐付け情報を提供する列挙型です。
     */
    enum class ContentAndViewHolder(
        val content: Class<out AiChatBlock.Content>,
        val viewHolder: Class<out AiChatViewHolder>
    ) {
        // この列挙型に記述する順番が、アダプタで使用するビュータイプの連番として適用されます。
        AI_CHAT_MESSAGE(MessageAiChatContent::class.java, MessageAiChatViewHolder::class.java),
        /**
         * AI_CHAT_MESSAGE takes ordinal 0 and each later entry the next integer, so inserting or
         * reordering entries renumbers the view type of every later entry. These ordinals are
         * never negative, which keeps them apart from the header (-2) and footer (-1) types.
         */
        AI_CHAT_IMAGE(ImageAiChatContent::class.java, ImageAiChatViewHolder::class.java),
        /**
         * Thinking content is added by addThinkingItem and removed through the deferred path in
         * removeThinkingItem; its holder is bound without reading the content.
         */
        AI_CHAT_THINKING(ThinkingAiChatContent::class.java, ThinkingAiChatViewHolder::class.java),
        AI_CHAT_GRAPH(GraphAiChatContent::class.java, GraphAiChatViewHolder::class.java),
        AI_CHAT_MOVIE(MovieAiChatContent::class.java, MovieAiChatViewHolder::class.java),
        AI_CHAT_IMAGE_WITH_LINK(
            ImageWithLinkAiChatContent::class.java,
            ImageWithLinkAiChatViewHolder::class.java
        ),
        AI_CHAT_TRY(TryAiChatContent::class.java, TryAiChatViewHolder::class.java),
        /**
         * This holder is the only one given sharedMessages, so values stored through
         * addTemporaryMessage reach it.
         */
        AI_CHAT_CONFIRM_PASSWORD(
            ConfirmPasswordAiChatContent::class.java,
            ConfirmPasswordAiChatViewHolder::class.java
        ),
        AI_CHAT_POINT_ANIMATION(
            PointAnimationAiChatContent::class.java,
            PointAnimationAiChatViewHolder::class.java
        ),
        /**
         * Link messages reuse the admin message layout of AI_CHAT_MESSAGE; they differ only in
         * holder class and in receiving urlStarter.
         */
        AI_CHAT_LINK_MESSAGE(
            LinkMessageAiChatContent::class.java,
            LinkMessageAiChatViewHolder::class.java
        ),
        AI_CHAT_USER_MESSAGE(
            UserMessageAiChatContent::class.java,
            UserMessageAiChatViewHolder::class.java
        ),
        AI_CHAT_USER_IMAGE(
            UserImageAiChatContent::class.java,
            UserImageAiChatViewHolder::class.java
        ),
        AI_CHAT_CHART(AiChatChartContent::class.java, AiChatChartViewHolder::class.java),
        AI_CHAT_CARD(AiChatCardContent::class.java, AiChatCardViewHolder::class.java),

        // 対応する型がないときに使うダミーを最後に記述します。
        NONE(NoneContent::class.java, NoneViewHolder::class.java);

        companion object {
            /**
             * Matches the exact runtime class with ==, not assignability, so a subclass of a
             * listed content type resolves to NONE and is shown as an empty row. The search is a
             * linear scan over values().
             */
            fun typeOf(content: AiChatBlock.Content): ContentAndViewHolder =
                values().find { it.content == content::class.java } ?: NONE

            /**
             * Same exact-class lookup for holders. onBindViewHolder compares this result with the
             * content's result to reject a holder that does not match the item at that position.
             * Header and footer holders are not listed, so they also map to NONE.
             */
            fun typeOf(viewHolder: AiChatViewHolder): ContentAndViewHolder =
                values().find { it.viewHolder == viewHolder::class.java } ?: NONE
        }
    }

    /**
     * アダプタで使用する各リスナーをまとめたインターフェースです。
     */
    interface UnitedInterface : ImageWithLinkAiChatViewHolder.IntentStarter,
        MovieAiChatViewHolder.IntentStarter,
        FincAutoLinkSpannableTextView.LinkClickedListener,
        ConfirmPasswordAiChatViewHolder.ToggleHidePassword,
        TryAiChatViewHolder.OnClickListener,
        AiChatCardAdapter.CardViewHolder.CardItemListener

    /**
     * Passes the single united object for each of the six listener parameters, so one
     * implementation serves the image, movie, link, password-toggle, try and card callbacks.
     */
    constructor(context: Context, united: UnitedInterface) : this(
        context,
        united,
        united,
        united,
        united,
        united,
        united
    )

    /**
     * フッターに追加する高さです。
     */
    private var footerHeight: Int = 0

    /**
     * ビューの生成に使用します。
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * チャットの内容を保持します。
     */
    private val items = ArrayList<AiChatBlock.Content>()

    /**
     * 一時的な情報を保持します。
     */
    private val sharedMessages = SparseArrayCompat<CharSequence>()

    /**
     * 次の項目追加時にThinkingを取り除く処理を保持します。
     */
    private val thinkingItemRemover = OneTimeExecutor()

    /**
     * Always at least 2: with an empty list the adapter still shows the header at 0 and the footer
     * at 1. With 3 items, positions 0 to 4 are the header, three contents and the footer.
     */
    override fun getItemCount(): Int {
        // 表示する項目は、ヘッダーとフッター＋コンテンツの数です。
        return items.size + 2
    }

    /**
     * The 0 branch is tested first, so with an empty list position 1 is the footer. Example with
     * items [A, B]: positions 0, 1, 2 and 3 give -2, the ordinal of A, the ordinal of B, and -1.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        // ヘッダーを指すときは、ヘッダービューのタイプを返します。
        0 -> -2
        // フッターを指すときは、フッタービューのタイプを返します。
        items.size + 1 -> -1
        // チャットの内容を指すときは、タイプ判定をした上でビュータイプの連番を返します。
        else -> ContentAndViewHolder.typeOf(items[position - 1]).ordinal
    }

    /**
     * RecyclerView binds a holder created for this position's view type, so the header and footer
     * casts rely on positions 0 and items.size + 1 being the only ones given types -2 and -1.
     */
    override fun onBindViewHolder(holder: AiChatViewHolder, position: Int) {
        // ヘッダーを指すときは、ヘッダービューにバインドします。
        when (position) {
            0 -> {
                (holder as HeaderViewHolder).bind()
            }
            // フッターを指すときは、フッタービューにバインドします。
            items.size + 1 -> {
                (holder as FooterViewHolder).bind()
            }
            else -> {
                // チャットの内容を指すときは、ビュータイプを確認した上で内容をバインドします。
                val content = items[position - 1]
                // バインド対象のコンテンツ型と、ビューホルダが一致しなければ何もせずに抜けます。
                if (ContentAndViewHolder.typeOf(holder) != ContentAndViewHolder.typeOf(content)) {
                    // Returning here leaves the holder with whatever it was last bound to, instead
                    // of reaching a failing cast in the branches below.
                    return
                }
                // The when is exhaustive over the enum, so adding an entry to ContentAndViewHolder
                // requires a branch here and in onCreateViewHolder.
                when (ContentAndViewHolder.typeOf(holder)) {
                    // それぞれの型のViewHolderに、それぞれの内容を渡します。
                    ContentAndViewHolder.AI_CHAT_MESSAGE -> {
                        (holder as MessageAiChatViewHolder).bind(content as MessageAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_IMAGE -> {
                        (holder as ImageAiChatViewHolder).bind(content as ImageAiChatContent)
                    }
                    // The Thinking and graph holders take no content argument, so their rows do
                    // not depend on the item's data.
                    ContentAndViewHolder.AI_CHAT_THINKING -> {
                        (holder as ThinkingAiChatViewHolder).bind()
                    }
                    ContentAndViewHolder.AI_CHAT_GRAPH -> {
                        (holder as GraphAiChatViewHolder).bind()
                    }
                    ContentAndViewHolder.AI_CHAT_MOVIE -> {
                        (holder as MovieAiChatViewHolder).bind(content as MovieAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_IMAGE_WITH_LINK -> {
                        (holder as ImageWithLinkAiChatViewHolder)
                            .bind(content as ImageWithLinkAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_TRY -> {
                        (holder as TryAiChatViewHolder).bind(content as TryAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_CONFIRM_PASSWORD -> {
                        (holder as ConfirmPasswordAiChatViewHolder)
                            .bind(content as ConfirmPasswordAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_POINT_ANIMATION -> {
                        (holder as PointAnimationAiChatViewHolder)
                            .bind(content as PointAnimationAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_LINK_MESSAGE -> {
                        (holder as LinkMessageAiChatViewHolder)
                            .bind(content as LinkMessageAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_USER_MESSAGE -> {
                        (holder as UserMessageAiChatViewHolder)
                            .bind(content as UserMessageAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_USER_IMAGE -> {
                        (holder as UserImageAiChatViewHolder)
                            .bind(content as UserImageAiChatContent)
                    }
                    ContentAndViewHolder.AI_CHAT_CHART -> {
                        (holder as AiChatChartViewHolder).bind(content as AiChatChartContent)
                    }
                    ContentAndViewHolder.AI_CHAT_CARD -> {
                        (holder as AiChatCardViewHolder).bind(content as AiChatCardContent)
                    }
                    // NONE rows come from content classes that are not listed in the enum; both
                    // sides map to NONE, so the earlier check passes and this empty bind runs.
                    ContentAndViewHolder.NONE -> {
                        (holder as NoneViewHolder).bind()
                    }
                }
            }
        }
    }

    /**
     * viewType values come from getItemViewType, so only -2, -1 and valid ordinals are expected;
     * values()[viewType] would throw for any other number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiChatViewHolder {
        return when (viewType) {
            // ヘッダーのタイプを指すときは、ヘッダーを作成して返します。
            -2 -> {
                HeaderViewHolder(parent)
            }
            // フッターのタイプを指すときは、フッタービューを作成して返します。
            -1 -> {
                // FooterViewHolder is an inner class, so it reads this adapter's footerHeight each
                // time it is bound.
                FooterViewHolder(inflater, R.layout.view_ai_chat_footer, parent)
            }
            // チャットの内容を指すときは、タイプ判定をした上で、対応するViewHolderを作成して返します。
            else -> {
                // The ordinal is turned back into its enum entry, and each entry builds its holder
                // with its own layout. Only some holders receive a listener or shared state.
                when (ContentAndViewHolder.values()[viewType]) {
                    ContentAndViewHolder.AI_CHAT_MESSAGE -> {
                        MessageAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_admin,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_IMAGE -> {
                        ImageAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_admin_image,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_THINKING -> {
                        ThinkingAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_thinking,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_GRAPH -> {
                        GraphAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_admin_webview,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_MOVIE -> {
                        MovieAiChatViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_admin_movie_with_link,
                            parent,
                            movieStarter
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_IMAGE_WITH_LINK -> {
                        ImageWithLinkAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_admin_image_with_link,
                            parent,
                            imageStarter
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_TRY -> {
                        TryAiChatViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_admin_try,
                            parent,
                            tryListener
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_CONFIRM_PASSWORD -> {
                        // sharedMessages is the same SparseArrayCompat instance for every
                        // confirm-password holder, and it is filled through addTemporaryMessage.
                        ConfirmPasswordAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_confirm_password,
                            parent,
                            sharedMessages,
                            toggleHidePassword
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_POINT_ANIMATION -> {
                        PointAnimationAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_point_animation,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_LINK_MESSAGE -> {
                        // Same layout as AI_CHAT_MESSAGE; only the holder class and urlStarter
                        // differ.
                        LinkMessageAiChatViewHolder(
                            inflater,
                            R.layout.list_item_concierge_chat_type_admin,
                            parent,
                            urlStarter
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_USER_MESSAGE -> {
                        UserMessageAiChatViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_user,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_USER_IMAGE -> {
                        UserImageAiChatViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_user_image,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_CHART -> {
                        AiChatChartViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_bar_chart,
                            parent
                        )
                    }
                    ContentAndViewHolder.AI_CHAT_CARD -> {
                        AiChatCardViewHolder(
                            inflater,
                            R.layout.list_item_ai_chat_type_card,
                            parent,
                            cardItemListener
                        )
                    }
                    ContentAndViewHolder.NONE -> {
                        // NoneViewHolder builds its own empty FrameLayout and does not use the
                        // inflater.
                        NoneViewHolder(parent)
                    }
                }
            }
        }
    }

    /**
     * 現在のリストの項目の最後の位置を取得します。
     */
    val endOfListPosition: Int get() = itemCount - 1

    /**
     * フッター高を保持し、アダプタに変更を通知します。
     */
    fun setFooterParams(footerHeight: Int) {
        // The value is stored before the notification so that FooterViewHolder.bind reads the new
        // height on rebind. items.size + 1 is the footer's adapter position.
        this.footerHeight = footerHeight
        notifyItemChanged(items.size + 1)
    }

    /**
     * 新規項目を追加します。
     */
    fun addItem(content: AiChatBlock.Content) {
        items.add(content)
        // If a Thinking removal is pending, this runs it instead of sending an insert notification
        // for the new content.
        notifyItemAdded()
    }

    /**
     * ユーザーメッセージを追加します。
     */
    fun addUserMessage(message: String) {
        val manualMessage = AiChatBlock.createUserMessageContent(message)
        items.add(manualMessage)
        notifyItemAdded()
    }

    /**
     * 複数のユーザーメッセージを追加します。
     */
    fun addUserMessageList(messages: List<String>) {
        // Each message notifies separately, so a pending Thinking removal runs on the first
        // message only, and the following messages get ordinary insert notifications.
        for (message in messages) {
            items.add(AiChatBlock.createUserMessageContent(message))
            notifyItemAdded()
        }
    }

    /**
     * 入力済みのパスワードビューを無効化します。
     */
    fun disablePasswordConfirmView() {
        // Only the first ConfirmPasswordAiChatContent in the list is disabled, and nothing happens
        // when there is none. No change notification is sent from here.
        items.firstOrNull { it is ConfirmPasswordAiChatContent }.let {
            (it as? ConfirmPasswordAiChatContent)?.disable()
        }
    }

    /**
     * Thinkingが含まれているかを返します。
     */
    val hasThinking: Boolean
        /**
         * Synchronized on the adapter, like notifyItemAdded and the block in removeThinkingItem.
         * Because removal is deferred until the next add, this stays true after removeThinkingItem
         * has been called until that add happens.
         */
        @Synchronized get() {
            items.firstOrNull { it is ThinkingAiChatContent }.let {
                return it != null
            }
        }

    /**
     * 一時的なメッセージを保持します。
     */
    fun addTemporaryMessage(key: Int, message: String) {
        // put replaces any earlier message under the same key; the confirm-password holders read
        // from this same map.
        sharedMessages.put(key, message)
    }

    /**
     * Thinkingを追加します。
     */
    fun addThinkingItem() {
        // Goes through notifyItemAdded like the other adds, so adding a Thinking item also first
        // runs any pending Thinking removal.
        val content = AiChatBlock.createThinkingContent()
        items.add(content)
        notifyItemAdded()
    }

    /**
     * Thinkingを取り除きます。
     */
    fun removeThinkingItem() {
        // Scans from the end, so only the last Thinking item is targeted, and the loop stops at
        // the first match; with no Thinking item nothing is scheduled. Nothing is removed yet: the
        // task is stored in thinkingItemRemover and runs the next time notifyItemAdded is called.
        for (i in items.lastIndex downTo 0) {
            if (items[i] is ThinkingAiChatContent) {
                synchronized(this) {
                    // runAtLater replaces any task still pending, so two calls before an add leave
                    // one removal. The index i is captured now and used when the task later runs.
                    thinkingItemRemover.runAtLater {
                        items.removeAt(i)
                        // Example: items [A, Thinking] with index 1 scheduled. addItem(B) makes
                        // [A, Thinking, B], the task removes index 1 to leave [A, B], and both
                        // notifications target adapter position 2, which after the removal holds
                        // B.
                        notifyItemRemoved(getItemPosition(i))
                        notifyItemChanged(getItemPosition(i))
                    }
                }
                break
            }
        }
    }

    /**
     * 同期的にアダプタに変更を通知します。
     */
    @Synchronized
    private fun notifyItemAdded() {
        // execute returns true only when a pending task ran; in that case the task's removal and
        // change notifications are sent instead of the insert notification.
        if (!thinkingItemRemover.execute()) {
            // Called after items.add, so getNewItemPosition equals the adapter position of the
            // appended item; for a first item that is 1, just below the header.
            notifyItemInserted(getNewItemPosition())
        }
    }

    /**
     * 新しく追加された項目のポジションを取得します。
     */
    private fun getNewItemPosition() = items.size

    /**
     * itemsでのポジションをアダプターでのポジションに変換します。
     */
    private fun getItemPosition(position: Int) = position + 1

    /**
     * 遅延実行するタスクです。
     */
    private class OneTimeExecutor {
        /**
         * Holds at most one pending task; null means nothing is scheduled.
         */
        private var run: (() -> Unit)? = null

        @Synchronized
        fun runAtLater(run: () -> Unit) {
            // Stores the task without running it; a later call overwrites an earlier task that has
            // not run.
            this.run = run
        }

        @Synchronized
        fun execute(): Boolean {
            // The property is copied to a local so that the null check smart-casts, and the task
            // that runs is the one that was checked.
            val run = run
            return if (run != null) {
                run()
                // The task is cleared only after run() returns, so a task that throws stays
                // pending and runs again on the next execute.
                this.run = null
                true
            } else {
                false
            }
        }
    }

    /**
     * ヘッダービューを保持するヘッダービューホルダです。
     */
    private class HeaderViewHolder(parent: ViewGroup) : AiChatViewHolder(FrameLayout(parent.context)) {

        /**
         * ヘッダーの高さをリソースより取得します。
         */
        private fun getHeaderHeight(context: Context) = context.resources.getDimensionPixelSize(
            R.dimen.concierge_chat_header_height
        )

        /**
         * Layout params are set on each bind because the FrameLayout is created in code without
         * any. The width fills the parent and the height comes from
         * R.dimen.concierge_chat_header_height.
         */
        fun bind() {
            // ヘッダーの高さを設定します。
            val context = itemView.context
            itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeaderHeight(context))
        }
    }

    /**
     * 対応する型がないときに代替させるダミーです。
     */
    private class NoneViewHolder(parent: ViewGroup) : AiChatViewHolder(FrameLayout(parent.context)) {

        fun bind() {
            // ダミーなので何もしません
        }
    }

    /**
     * フッターホルダです。
     */
    private inner class FooterViewHolder(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup) :
        AiChatViewHolder(inflater, layoutId, parent) {

        /**
         * フッター要素の高さを保持する要素です。
         */
        val footerContainer: LinearLayout?
            get() = itemView.findViewById(R.id.ai_chat_footer_container)

        /**
         * The minimum height is the button_bottom_padding dimension plus footerHeight from
         * setFooterParams, so with footerHeight 0 it equals the padding alone. footerContainer is
         * looked up on every access, and nothing is set if that view is missing.
         */
        fun bind() {
            // フッター要素の高さを適用します。
            footerContainer?.minimumHeight = itemView.context.resources.getDimensionPixelSize(
                R.dimen.button_bottom_padding
            ) + footerHeight
        }
    }

    /**
     * NoneViewHolderのコンテンツ型のダミーです。
     */
    private class NoneContent() : AiChatBlock.Content {
        /**
         * Fixed values: the dummy is always valid, uses id 0 and reports HAPPY as its emotion.
         */
        override val isValid: Boolean
            get() = true
        override val id: Int
            get() = 0
        override val emotionType: AiChatBlock.EmotionType? get() = AiChatBlock.EmotionType.HAPPY
        /**
         * Produces the fixed text { "type": "dummy",  } with two spaces before the closing brace.
         */
        override val asJsonForDebug: String get() = StringBuilder().apply {
            append("{ ")
            append("\"type\": \"dummy\", ")
            append(" }")
        }.toString()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // One int is written so that createFromParcel has a matching value to read; the value
            // itself is not used when reading.
            parcel.writeInt(1)
        }

        /**
         * CREATOR。
         */
        class Creator : Parcelable.Creator<NoneContent> {
            override fun createFromParcel(parcel: Parcel): NoneContent {
                // Reads back the int written by writeToParcel to keep the parcel's read position
                // aligned, then returns a fresh NoneContent.
                parcel.readInt()
                return NoneContent()
            }

            override fun newArray(size: Int) = arrayOfNulls<NoneContent>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoneContent> = Creator()
        }
    }

    /**
     * POINT_ANIMATION_TOTAL_DURATION adds PointCountUpAnimator's default start delay to its
     * default count duration and converts the sum to Long.
     */
    companion object {
        /**
         * アニメーション対象の数値の増加にかかる時間 + 開始待時間です。
         */
        val POINT_ANIMATION_TOTAL_DURATION =
            (PointCountUpAnimator.DEFAULT_START_DELAY + PointCountUpAnimator.DEFAULT_COUNT_DURATION).toLong()
    }
}
