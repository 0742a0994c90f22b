/*
 * Hosts the group-creation screen: launchCreateGroup starts this activity with a Redirection
 * stored in the intent, and onCreate reads it back and hands it to a CreateGroupFragment placed in
 * the content view. The up button shows a close icon and simply finishes the activity. A flag for
 * CooperationAppStartInterface is set by onCooperationAppStarted and cleared by
 * onCooperationAppCompleted.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.fincapp.R

class CreateGroupActivity : AppCompatActivity(), CooperationAppStartInterface {

    /**
     * グループ作成画面を表示した後の処理の種類を表す
     *
     * @property CHAT チャット画面へ遷移する場合
     * @property GROUP_TOP グループトップへ遷移する場合
     * @property RANKING ランキングへ遷移する場合
     */
    enum class Redirection : Serializable {
        CHAT,
        GROUP_TOP,
        RANKING,
    }

    companion object {
        /**
         * Shared by createIntent and the redirectTo lookup, so writer and reader must keep the
         * same key.
         */
        private const val REDIRECT_TO_KEY = "redirect_to"

        private fun createIntent(context: Context, redirection: Redirection) =
            Intent(context, CreateGroupActivity::class.java).apply {
                putExtra(REDIRECT_TO_KEY, redirection)
            }

        /**
         * グループ作成画面に遷移する
         *
         * @param activity 呼び出し元のActivity
         * @param fragment 呼び出し元のFragment
         * @param redirectTo グループ作成後の遷移先
         * @param requestCode NONE の場合は結果を受け取らずに遷移する
         */
        @JvmStatic
        @JvmOverloads
        fun launchCreateGroup(activity: Activity, fragment: Fragment? = null, redirectTo: Redirection = Redirection.RANKING, requestCode: Int = NONE) {
            // NONE (-1) starts without a result. Any other code starts for a result: through the
            // fragment when one is given, so the fragment's onActivityResult receives it,
            // otherwise through the activity. Example: launchCreateGroup(activity) uses RANKING
            // and NONE, so it calls plain startActivity.
            when (requestCode) {
                NONE -> {
                    activity.startActivity(createIntent(activity, redirectTo))
                }
                else -> {
                    fragment?.startActivityForResult(createIntent(activity, redirectTo), requestCode)
                        ?: run {
                            activity.startActivityForResult(createIntent(activity, redirectTo), requestCode)
                        }
                }
            }
        }

        /**
         * Default requestCode of launchCreateGroup, meaning the caller does not wait for a result.
         */
        val NONE = -1
    }

    /**
     * Read on first access in onCreate. Falls back to GROUP_TOP when the extra is missing, which
     * only happens for intents not built by createIntent; launchCreateGroup always supplies one,
     * RANKING by default.
     */
    private val redirectTo: Redirection by lazy {
        (intent.getSerializableExtra(REDIRECT_TO_KEY) as Redirection?) ?: Redirection.GROUP_TOP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_24)
            title = getString(R.string.create_group_title)
            elevation = 0f
        }

        // Runs only on first creation; on recreation the restored fragment is kept in the content
        // view.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CreateGroupFragment.newInstance(redirectTo))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // 戻るボタン
            android.R.id.home -> {
                // Ends the screen directly instead of navigating up to a parent activity.
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Held only in this instance and not written to savedInstanceState, so after recreation it
     * reads false again.
     */
    private var cooperationAppStarted: Boolean = false

    override fun isCooperationAppStarted(): Boolean = cooperationAppStarted

    override fun onCooperationAppCompleted() {
        cooperationAppStarted = false
    }

    override fun onCooperationAppStarted() {
        cooperationAppStarted = true
    }
}
