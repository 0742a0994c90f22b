/*
 * Hosts the like-user list screen. The intent from createIntent carries a message UUID, which the
 * activity reads lazily and passes to a LikeUserListFragment placed in its container. The toolbar
 * serves as the action bar, with an up arrow that closes the screen.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.lanvonor.fincapp.databinding.ActivityLetterLikeUserListBinding
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R

class LikeUserListActivity : FincTrackedDaggerActivity() {
    companion object {
        fun createIntent(context: Context, messageUuid: String): Intent =
            Intent(context, LikeUserListActivity::class.java).apply {
                putExtra(EXTRA_MESSAGE_UUID, messageUuid)
            }

        private const val EXTRA_MESSAGE_UUID = "EXTRA_MESSAGE_UUID"
    }

    private lateinit var binding: ActivityLetterLikeUserListBinding

    /**
     * If the extra is missing, the activity finishes and the lazy value becomes an empty string.
     */
    private val messageUuid by lazy {
        intent.getStringExtra(EXTRA_MESSAGE_UUID) ?: run {
            finish()
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLetterLikeUserListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.appbarLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            setTitle(R.string.letter_like_user_list_title)
        }

        // Adding only when the container is empty stops a second copy from joining a fragment
        // restored after recreation.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(binding.fragmentContainer.id, LikeUserListFragment.newInstance(messageUuid))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, and the event is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getTrackingName(): String {
        return "LETTER_LIKE_USER_LIST"
    }
}
