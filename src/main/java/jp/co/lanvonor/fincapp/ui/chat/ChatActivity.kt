/*
 * Builds its launch intent from the room id and type code, and on creation turns those extras into
 * a room identifier. It then hosts the room fragment directly in the content view and sends back
 * presses to that fragment first.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import jp.co.fincapp.R

/**
 * Opens a direct chat room from its id and room type code (1 admin, 2 user, 3 official account),
 * showing the given title and subtitle until the room itself is loaded. Room types the chat
 * screen has no strategy for (5 chat coaching, unknown codes) close with a message.
 */
class ChatActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_SUBTITLE = "extra_subtitle"
        /**
         * Only createIntent writes these two extras, so the id and type stay private to this
         * class.
         */
        private const val EXTRA_CHAT_ROOM_ID = "extra_chat_room_id"
        private const val EXTRA_TARGET_TYPE = "extra_target_type"
        /**
         * Lets the activity find the fragment again after recreation and on back presses.
         */
        private const val ROOM_FRAGMENT_TAG = "room_fragment"

        @JvmStatic
        fun createIntent(context: Context, title: String?, subtitle: String?, chatRoomId: Int, targetType: Int): Intent =
            Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUBTITLE, subtitle)
                .putExtra(EXTRA_CHAT_ROOM_ID, chatRoomId)
                .putExtra(EXTRA_TARGET_TYPE, targetType)

        /**
         * Any other code gives null; so does -1, the default used when the extra is missing.
         */
        internal fun toIdentifier(chatRoomId: Int, targetType: Int): FiChatRoomUniqueIdentifier? = when (targetType) {
            1 -> FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId(chatRoomId)
            2 -> FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId(chatRoomId)
            3 -> FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId(chatRoomId)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set before the early return, so a recreated activity gets it too.
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second room on top.
        if (supportFragmentManager.findFragmentByTag(ROOM_FRAGMENT_TAG) != null) return

        val identifier = toIdentifier(
            intent.getIntExtra(EXTRA_CHAT_ROOM_ID, -1),
            intent.getIntExtra(EXTRA_TARGET_TYPE, -1)
        )
        // An unknown room type ends the screen before any fragment is added.
        if (identifier == null) {
            Toast.makeText(this, R.string.error_not_found_chat_room_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The fragment fills android.R.id.content, so this activity needs no layout of its own.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatRoomFragment.newInstance(identifier), ROOM_FRAGMENT_TAG)
            .commit()
    }

    override fun onBackPressed() {
        val roomFragment = supportFragmentManager.findFragmentByTag(ROOM_FRAGMENT_TAG) as? ChatRoomFragment
        // While the room fragment exists, it gets the back press in place of the default handling,
        // so the fragment decides whether the screen closes.
        if (roomFragment != null) roomFragment.onBackPressed() else super.onBackPressed()
    }
}
