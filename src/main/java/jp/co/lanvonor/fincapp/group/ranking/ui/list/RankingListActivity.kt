/*
 * Hosts RankingListFragment in a single-fragment layout under a titled toolbar with an up button.
 * It reports its tracking name and forwards every activity result to ConciergeUtils. When a
 * returned intent carries "move_screen_type", it also starts group creation, which redirects back
 * to rankings.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity
import jp.co.lanvonor.fincapp.utils.ActivityUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

@StabilityInferred(parameters = 1)
class RankingListActivity : FincTrackedActivity() {

    private val TRACKING_NAME = "RANKING_LIST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_one_fragment)
        ActivityUtils.initTitleToolbar(this, R.string.ranking_list, true)
        // The fragment is replaced into the container on every onCreate call.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment_in_activity, RankingListFragment()).commit()
    }

    override fun getTrackingName(): String = TRACKING_NAME


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ConciergeUtils sees the result before the extra is checked, whatever the request or
        // result code.
        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data)

        // Only the extra's presence is tested; its value and the result code are ignored.
        if (data != null && data.hasExtra("move_screen_type")) {
            CreateGroupActivity.launchCreateGroup(this, redirectTo = CreateGroupActivity.Redirection.RANKING)
        }
    }

    companion object {
        /**
         * The intent carries no extras, so callers need only a context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RankingListActivity::class.java)
        }
    }

}
