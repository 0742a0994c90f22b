/*
 * Hosts a single ChatRoomFragment for the chat room named in the launching intent. createIntent
 * stores the identifier as a Serializable extra, and onCreate reads it back and adds the fragment
 * under the tag room_fragment. onBackPressed finds the fragment by that same tag and hands it the
 * back press. The activity also keeps a flag that the cooperation-app start and completion
 * callbacks switch on and off.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface

class ChatRoomActivity : AppCompatActivity(), CooperationAppStartInterface {

    companion object {
        private const val EXTRA_CHAT_ROOM_IDENTIFIER = "chat_room_identifier"

        fun createIntent(
            context: Context,
            chatRoomIdentifier: FiChatRoomUniqueIdentifier
        ): Intent {
            return Intent(context, ChatRoomActivity::class.java)
                .putExtra(EXTRA_CHAT_ROOM_IDENTIFIER, chatRoomIdentifier)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = ""

        val chatRoomIdentifier = intent?.getSerializableExtra(EXTRA_CHAT_ROOM_IDENTIFIER)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment and adding again would stack a second one over
        // it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                ChatRoomFragment.newInstance(chatRoomIdentifier as FiChatRoomUniqueIdentifier),
                "room_fragment"
            )
            .commit()
    }

    override fun onBackPressed() {
        val roomFragment = supportFragmentManager.findFragmentByTag("room_fragment")
        (roomFragment as ChatRoomFragment).onBackPressed()
    }

    /**
     * Kept only in memory and not written to the Bundle, so it returns to false whenever the
     * activity is recreated.
     */
    private var isCooperationAppStarted = false
    override fun isCooperationAppStarted(): Boolean = isCooperationAppStarted

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = false
    }

    override fun onCooperationAppStarted() {
        isCooperationAppStarted = true
    }
}
