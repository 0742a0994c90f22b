/*
 * Shows a ranking detail screen. It works out which ranking to show from either a deep link or an
 * explicit extra, then hosts a RankingDetailFragment for that ranking. The identifier is computed
 * lazily on first use in onCreate, and if none can be found the activity finishes without adding a
 * fragment. setToolbarText fills the title and caption views once a RankingDetailModel is
 * available.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import co.jp.lanvonor.domain.ranking.CommunityPrimaryRankingId
import co.jp.lanvonor.domain.ranking.RankingCode
import co.jp.lanvonor.domain.ranking.RankingIdentifier
import co.jp.lanvonor.domain.ranking.SocialGroupRankingId

import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.SocialGroupId

import jp.co.lanvonor.fincapp.domain.model.ranking.RankingDetailModel
import jp.co.lanvonor.fincapp.utils.format
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class RankingDetailActivity : FincTrackedActivity() {

    /**
     * For ACTION_VIEW, a numeric primary_in_community_id query parameter wins, and ranking_code is
     * read only when it is absent; e.g. ?primary_in_community_id=12 gives
     * CommunityPrimaryRankingId(CommunityGroupId(12)). If neither parameter is present the value
     * is null.
     */
    private val rankingIdentifier: RankingIdentifier? by lazy {
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            uri
                ?.getQueryParameter("primary_in_community_id")
                ?.toLong()
                ?.let { CommunityPrimaryRankingId(CommunityGroupId(it)) }
                ?: uri
                    ?.getQueryParameter("ranking_code")
                    ?.let { RankingCode(it) }
        } else {
            // Any other intent must carry the extra written by one of the createIntent overloads.
            intent.getSerializableExtra(EXTRA_RANKING_IDENTIFIER) as RankingIdentifier
        }
    }

    /**
     * Both views are looked up again on each access, so they are null until setContentView has
     * run.
     */
    private val titleTextView: TextView?
        get() = findViewById(com.appsflyer.R.id.title)
    private val captionTextView: TextView?
        get() = findViewById(R.id.caption)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_with_one_fragment_with_caption)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        // Without an identifier there is nothing to load, so the screen closes instead.
        if (rankingIdentifier != null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_fragment_in_activity, RankingDetailFragment.newInstance(rankingIdentifier as RankingIdentifier)).commit()
        } else {
            finish()
        }
    }

    fun setToolbarText(rankingDetailModel: RankingDetailModel) {
        titleTextView?.let {
            it.text = rankingDetailModel.title
        }
        val startAt = rankingDetailModel.startAt.format(this, Format.YYYYMMDD_SLASH)
        val endAt = rankingDetailModel.endAt.format(this, Format.YYYYMMDD_SLASH)
        captionTextView?.let {
            // The caption is the formatted start and end dates joined by " - ".
            it.text = "$startAt - $endAt"
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isHandled = when (item.itemId) {
            // The up arrow acts like the back button rather than navigating to a parent screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
        return isHandled
    }

    override fun getTrackingName(): String {
        return "RANKING_DETAIL"
    }

    companion object {

        private const val EXTRA_RANKING_IDENTIFIER = "extra_ranking_identifier"

        /**
         * Social groups are wrapped in SocialGroupRankingId, while the other overload stores the
         * RankingCode itself; both are read back with getSerializableExtra.
         */
        fun createIntent(context: Context, socialGroupId: SocialGroupId): Intent {
            return Intent(context, RankingDetailActivity::class.java).apply {
                putExtra(EXTRA_RANKING_IDENTIFIER, SocialGroupRankingId(socialGroupId))
            }
        }

        fun createIntent(context: Context, rankingCode: RankingCode): Intent {
            return Intent(context, RankingDetailActivity::class.java).apply {
                putExtra(EXTRA_RANKING_IDENTIFIER, rankingCode)
            }
        }
    }
}
