/*
 * Opens a mission program screen and decides, only on first creation, which fragment fills
 * R.id.container. The decision comes from a program key in the launch link or extras, or else from
 * a serialized MissionProgramDetailDestination. After that, the hosted fragments call back through
 * the Listener methods. Those callbacks swap fragments between program detail, chat list, mission
 * list and image detail. The tags "program" and "chat" let later moves check which screen is
 * already present before they touch the back stack.
 */
package jp.co.lanvonor.fincapp.ui.program.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvonor.domain.newchat.MenuItem
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.newchat.value
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchAction
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpReferer
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpType
import java.io.Serializable
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailFragment
import jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailViewData
import jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListFragment
import jp.co.lanvonor.fincapp.ui.program.chat.ProgramGroupChatFragment
import jp.co.lanvonor.fincapp.ui.program.chat.ProgramSupportChatFragment
import jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListFragment
import jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessFragment
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.fincapp.R

/**
 *
 *このアクティビティはプログラム詳細画面（[MissionProgramDetailFragment]）を表示するアクティビティです。
 * プログラム詳細画面内にさらに各種フラグメントへの遷移が存在しています。
 * */

class MissionProgramDetailActivity : AppCompatActivity(),
    MissionProgramDetailFragment.Listener,
    MissionItemListFragment.Listener,
    MissionProgramDetailPreprocessFragment.Listener,
    ProgramChatListFragment.Listener,
    ProgramGroupChatFragment.Listener,
    ProgramSupportChatFragment.Listener {

    /**
     * Falls back to 0L when the extra is missing, and only the first createIntent overload writes
     * this extra.
     */
    private val deliveredProgramId: Long by lazy {
        intent.getLongExtra(DELIVERED_PROGRAM_ID, 0L)
    }

    /**
     * Built lazily from the id, so an id of 42 gives "program_detail_42" as the referer passed to
     * the plus landing page.
     */
    private val plusLpReferer: String by lazy {
        "program_detail_$deliveredProgramId"
    }

    /**
     * A query parameter "id" on the launch data wins over the extra, and with neither present the
     * key is empty, which sends onCreate to the destination branch.
     */
    private val programUniqueKey: String by lazy {
        val fromUniversal = intent.data?.getQueryParameter("id")
        val fromIntent = intent.getStringExtra(EXTRA_PROGRAM_UNIQUE_KEY)
        fromUniversal ?: fromIntent ?: ""
    }

    /**
     * A missing extra, or one of another type, becomes Unspecified, so the when in onCreate always
     * has a value to branch on.
     */
    private val destination: MissionProgramDetailDestination by lazy {
        (intent.getSerializableExtra(EXTRA_DESTINATION) as? MissionProgramDetailDestination)
            ?: MissionProgramDetailDestination.Unspecified
    }

    /**
     * Runs one initial replace into R.id.container, choosing the first fragment by key first and
     * destination second.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mission_program_detail_activity)
        // On recreation the fragment manager restores its own fragments, so replacing again here
        // would reset the visible screen.
        if (savedInstanceState == null) {
            // A non-blank key, for example from a link carrying id, overrides any destination
            // extra.
            if (programUniqueKey.isNotBlank()) {
                supportFragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(
                        R.id.container,
                        MissionProgramDetailPreprocessFragment.newInstance(programUniqueKey),
                        TAG_PROGRAM_DETAIL_FRAGMENT
                    )
                    .commit()
            } else {
                // The destination is bound to a local so each branch can read the subclass fields
                // after the smart cast.
                when (val dest = destination) {
                    is MissionProgramDetailDestination.ProgramDetail -> {
                        // Unlike the key path above, this replace has no tag, so later lookups for
                        // the "program" tag do not find this fragment.
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                MissionProgramDetailPreprocessFragment.newInstance(dest.programUniqueKey)
                            )
                            .commit()
                    }
                    is MissionProgramDetailDestination.ProgramDetailWithId -> {
                        // Reads the id from the DELIVERED_PROGRAM_ID extra, because the
                        // destination keeps its own id private.
                        supportFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.container,
                                MissionProgramDetailFragment.newInstance(deliveredProgramId),
                                TAG_PROGRAM_DETAIL_FRAGMENT
                            )
                            .commit()
                    }
                    is MissionProgramDetailDestination.Chat -> {
                        // Tagged "chat" so moveChatButtonClicked and moveProgramButtonClicked can
                        // detect the chat list later.
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                ProgramChatListFragment.newInstance(
                                    programId = MissionProgram.Identifier(dest.deliveredProgramId)
                                ),
                                TAG_PROGRAM_CHAT_FRAGMENT
                            )
                            .commit()
                    }
                    is MissionProgramDetailDestination.ChatRoom -> {
                        // When no "chat"-tagged fragment exists yet, this replace goes on the back
                        // stack, so pressing back first reverses it before the activity closes.
                        supportFragmentManager.beginTransaction().apply {
                            if (supportFragmentManager.findFragmentByTag(TAG_PROGRAM_CHAT_FRAGMENT) == null) {
                                addToBackStack(null)
                            }
                        }.replace(
                            R.id.container,
                            ProgramChatListFragment.newInstance(
                                programId = MissionProgram.Identifier(dest.deliveredProgramId),
                                roomId = dest.roomId
                            ),
                            TAG_PROGRAM_CHAT_FRAGMENT
                        ).commit()
                    }
                    is MissionProgramDetailDestination.ChatMessage -> {
                        // Same back stack rule as ChatRoom, with messageId passed on so the chat
                        // list can open at that message.
                        supportFragmentManager.beginTransaction().apply {
                            if (supportFragmentManager.findFragmentByTag(TAG_PROGRAM_CHAT_FRAGMENT) == null) {
                                addToBackStack(null)
                            }
                        }.replace(
                            R.id.container,
                            ProgramChatListFragment.newInstance(
                                programId = MissionProgram.Identifier(dest.deliveredProgramId),
                                roomId = dest.roomId,
                                messageId = dest.messageId
                            ),
                            TAG_PROGRAM_CHAT_FRAGMENT
                        ).commit()
                    }
                    else -> {
                        // Covers Unspecified, and it shows the detail for the extra's id, which is
                        // 0L when none was supplied.
                        supportFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.container,
                                MissionProgramDetailFragment.newInstance(deliveredProgramId),
                                TAG_PROGRAM_DETAIL_FRAGMENT
                            )
                            .commit()
                    }
                }
            }
        }
    }

    /**
     *[MissionProgramDetailPreprocessFragment]から[deliveredProgramId]をコール
     */
    override fun onFetchedDeliveredProgramId(deliveredProgramId: Long) {
        // Swaps the preprocess fragment out for the detail fragment without a back stack entry, so
        // back never returns to the preprocess step.
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.container,
                MissionProgramDetailFragment.newInstance(deliveredProgramId)
            ).commit()
    }

    /**
     *画像メッセージを表示するフラグメントへの遷移を行う
     */
    override fun onImageMessageClicked(
        message: Message.UserMessage,
        roomId: NewRoomId
    ) {
        // Uses add rather than replace so the chat stays underneath, and the "image_detail" back
        // stack entry removes the overlay on back. The image is deletable only if the message's
        // menu contains a Delete for its own id.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack("image_detail")
            .add(
                R.id.container,
                ChatImageDetailFragment.newInstance(
                    ChatImageDetailViewData(
                        roomId = roomId.value,
                        messageId = message.id.value,
                        title = message.sender.name,
                        postedAt = message.postedAt,
                        imageUrl = message.content.value(),
                        deletable =
                        message.menuAction.contains(MenuItem.Delete(message.id.value))
                    )
                )
            )
            .commit()
    }

    /**
     * チャットボタンが押された際の処理
     */
    override fun moveChatButtonClicked(
        programId: MissionProgram.Identifier
    ) {
        // The checks inside apply run before replace is queued, so they see the fragment state as
        // it was before this transaction.
        supportFragmentManager
            .beginTransaction().apply {
                // Only a first move into chat records a back stack entry, so repeated chat moves
                // do not stack up extra entries.
                if (supportFragmentManager.findFragmentByTag(TAG_PROGRAM_CHAT_FRAGMENT) == null) {
                    addToBackStack(null)
                }
                // popBackStack is queued asynchronously. With a count of 0 it does nothing, and
                // with a count of 1 it undoes that single earlier entry.
                if (supportFragmentManager.backStackEntryCount <= 1) {
                    supportFragmentManager.popBackStack()
                }
            }
            .replace(
                R.id.container,
                ProgramChatListFragment.newInstance(programId),
                TAG_PROGRAM_CHAT_FRAGMENT
            )
            .commit()
    }

    /**
     * トーク画面からプログラムへの移動
     */
    override fun moveProgramButtonClicked(
        programId: MissionProgram.Identifier
    ) {
        // Same pattern as moveChatButtonClicked, but aimed at the "program" tagged detail
        // fragment.
        supportFragmentManager
            .beginTransaction().apply {
                // An entry is added only when no tagged detail fragment exists, for example after
                // the untagged ProgramDetail or preprocess path.
                if (supportFragmentManager.findFragmentByTag(TAG_PROGRAM_DETAIL_FRAGMENT) == null) {
                    addToBackStack(null)
                }
                // If a chat fragment is present, one pending back stack entry is popped before the
                // detail replaces the container.
                if (supportFragmentManager.findFragmentByTag(TAG_PROGRAM_CHAT_FRAGMENT) != null) {
                    supportFragmentManager.popBackStack()
                }
            }
            .replace(
                R.id.container,
                MissionProgramDetailFragment.newInstance(programId.value),
                TAG_PROGRAM_DETAIL_FRAGMENT
            )
            .commit()
    }

    /**
     * 他のミッションを見る
     * ミッション一覧画面へ遷移
     */
    override fun seeOtherMissionsButtonClicked(
        deliveredProgramId: MissionProgram.Identifier
    ) {
        // Pushed onto the back stack so onMissionItemListBackButtonClicked, or the system back,
        // can return to the previous screen.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.container,
                MissionItemListFragment.newInstance(deliveredProgramId)
            ).commit()
    }

    /**
     * ミッション一覧から元の画面に戻る処理
     */
    override fun onMissionItemListBackButtonClicked() {
        // Reverses the replace recorded in seeOtherMissionsButtonClicked.
        supportFragmentManager.popBackStack()
    }

    /**
     * プラスチームについての案内画面への遷移
     */
    override fun showPlusRebootLPButtonClicked() {
        // The referer passed here is this screen's program_detail id string, and the resulting URI
        // is turned into a string for the web view.
        val url = PlusRebootLaunchAction.OpenLP(
            PlusRebootLpType(""),
            PlusRebootLpReferer(plusLpReferer)
        ).uri.toString()
        // Opens a separate web view activity for billing, so this activity and its fragment stack
        // stay as they are underneath.
        startActivity(
            PremiumBillingWebViewActivity.createIntent(
                context = this,
                webComponent = WebComponent(
                    url = url,
                    titleRes = R.string.plus_reboot_title
                ),
                onHomeIcon = BillingOnHomeIcon.ShowHomeIcon(OnHomeAction.Finish)
            )
        )
    }

    /**
     * The transition is set after super.finish() so the closing animation applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {
        /**
         * Intent extra keys, shared between the createIntent builders and the lazy reads above.
         */
        private const val DELIVERED_PROGRAM_ID = "delivered_program_id"
        private const val EXTRA_DESTINATION = "extra_destination"
        private const val EXTRA_PROGRAM_UNIQUE_KEY = "program_unique_key"

        // fragment タグ名
        private const val TAG_PROGRAM_DETAIL_FRAGMENT: String = "program"
        /**
         * Tags checked with findFragmentByTag to choose back stack behaviour in the move
         * callbacks.
         */
        private const val TAG_PROGRAM_CHAT_FRAGMENT: String = "chat"

        /**
         * Always stores the id extra, and the flag only chooses between a Chat destination and a
         * ProgramDetailWithId destination.
         */
        fun createIntent(context: Context, deliveredProgramId: Long, chat: Boolean = false): Intent {
            return Intent(context, MissionProgramDetailActivity::class.java).apply {
                putExtra(DELIVERED_PROGRAM_ID, deliveredProgramId)
                if (chat) {
                    putExtra(
                        EXTRA_DESTINATION,
                        MissionProgramDetailDestination.Chat(deliveredProgramId),
                    )
                } else {
                    putExtra(
                        EXTRA_DESTINATION,
                        MissionProgramDetailDestination.ProgramDetailWithId(deliveredProgramId),
                    )
                }
            }
        }

        /**
         * Passes the key inside a ProgramDetail destination instead of EXTRA_PROGRAM_UNIQUE_KEY,
         * so onCreate reaches it through the destination branch.
         */
        fun createIntent(context: Context, programUniqueKey: String): Intent {
            return Intent(context, MissionProgramDetailActivity::class.java).apply {
                putExtra(EXTRA_DESTINATION, MissionProgramDetailDestination.ProgramDetail(programUniqueKey))
            }
        }

        /**
         * Writes only the destination, leaving deliveredProgramId at 0L for branches that read the
         * extra.
         */
        fun createIntent(context: Context, destination: MissionProgramDetailDestination): Intent {
            return Intent(context, MissionProgramDetailActivity::class.java).apply {
                putExtra(EXTRA_DESTINATION, destination)
            }
        }
    }

    /**
     * Serializable so any subclass can travel through Intent.putExtra and come back out with
     * getSerializableExtra.
     */
    sealed class MissionProgramDetailDestination: Serializable {
        object Unspecified : MissionProgramDetailDestination()
        data class ProgramDetail(val programUniqueKey: String) : MissionProgramDetailDestination()
        /**
         * The id is private, so onCreate cannot read it and uses the separate extra instead.
         */
        data class ProgramDetailWithId(private val deliveredProgramId: Long) : MissionProgramDetailDestination()
        data class Chat(val deliveredProgramId: Long) : MissionProgramDetailDestination()
        data class ChatRoom(val deliveredProgramId: Long, val roomId: Long) : MissionProgramDetailDestination()
        data class ChatMessage(val deliveredProgramId: Long, val roomId: Long, val messageId: Long)
            : MissionProgramDetailDestination()
    }


}
