/*
 * Hosts the search screen: a search view in the toolbar, a cancel control, and a two-tab pager of
 * hashtag-search and user-search fragments. The fragments reach the query stream through getQuery,
 * which forwards the search view's observable. Each tab switch stops the current tracking, starts
 * tracking under the new tab's title and saves a click log. If the launch URI carries a hashtag
 * query value, the hashtag screen opens on top right away. Back, up and cancel all go through
 * finish, so the fade-out transition is applied whenever one of them closes the screen.
 */
package jp.co.lanvonor.fincapp.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.log.SearchTabClickLog
import jp.co.lanvonor.fincapp.ui.common.FincSearchView
import jp.co.lanvonor.fincapp.ui.trial.SearchTryHashTagFragment
import jp.co.lanvonor.fincapp.ui.trial.SearchUsersFragment
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class SearchActivity : FincTrackedActivity(), SearchInterface {
    /**
     * Each of these getters looks up its view on every access, so they work only after
     * setContentView in onCreate.
     */
    private val toolBar
        get() = findViewById<Toolbar>(R.id.toolbar)
    private val searchView
        get() = findViewById<FincSearchView>(R.id.search_view)
    private val searchCancelView
        get() = findViewById<TextView>(R.id.search_cancel)
    /**
     * Finds the text field inside the search view by that id; the cancel handler reads this field
     * and clears it.
     */
    private val searchSourceTextView
        get() = searchView.findViewById<EditText>(com.appsflyer.R.id.search_src_text)
    private val tabLayout
        get() = findViewById<TabLayout>(R.id.tab_layout)
    private val viewPager
        get() = findViewById<ViewPager>(R.id.view_pager)

    override fun getTrackingName(): String {
        return TRACKING_NAME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen gets no enter animation, while the screen below plays the fade-exit
        // animation.
        overridePendingTransition(0, R.anim.activity_fade_exit)
        setContentView(R.layout.activity_search)
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDefaultDisplayHomeAsUpEnabled(true)
        }
        searchView.queryHint = getString(R.string.hint_try_search_area)
        // The pager keeps up to LIMIT_SCREEN_OFFSET pages alive on each side of the current one;
        // with only two tabs, both fragments stay created.
        val adapter = SearchAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = LIMIT_SCREEN_OFFSET
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // ViewPager calls this only on later switches, not for the page shown at start.
            override fun onPageSelected(position: Int) {
                // stop last fragment tracking
                stopTracking()
                // The tab's visible title serves as both the tracking name and the log's tab
                // value; for example, moving to position 1 uses the user-search title string.
                val trackingName = adapter.getPageTitle(position).toString()
                // start next fragment tracking
                startTracking(trackingName)
                val log = SearchTabClickLog(
                    FincAccountUtils.getUserId(),
                    "search_input",
                    tab = trackingName,
                    screen = screen,
                    timeZone = TimeZone.getDefault()
                )
                KinesisFirehoseTracker.getInstance().saveClickLog(log)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        tabLayout.setupWithViewPager(viewPager)
        // With text in the field, a tap only clears it; with an empty field, the tap closes the
        // screen.
        searchCancelView.setOnClickListener {
            if (TextUtils.isEmpty(searchSourceTextView.text)) {
                finish()
            } else {
                searchSourceTextView.setText("")
            }
        }
        val data = intent.data
        if (data != null) {
            // The hashtag query is read from the raw URI and decoded by getQueryValue, so a
            // percent-encoded hashtag arrives as plain text.
            val urlScheme = data.toString()
            val hashtag =
                FincUrlSchemeUtils.getQueryValue(urlScheme, "hashtag")
            // Starts the hashtag screen over this one without finishing it, so backing out of it
            // returns to search.
            if (hashtag != null) {
                startActivity(UserHashTagsActivity.createIntent(this@SearchActivity, hashtag))
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the search view can still be found in the layout.
        searchView.release()
        super.onDestroy()
    }

    /**
     * Setting the transition after super.finish makes the closing animation fade this screen out,
     * with no enter animation for the screen below.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_fade_exit)
    }

    /**
     * Replaces the default back handling with finish, so the fade transition applies.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Finishes on up but still returns the superclass result rather than reporting the event as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Exposes the search view's observe() stream to the fragments through SearchInterface.
     */
    override fun getQuery(): Observable<*> {
        return searchView.observe()
    }

    /**
     * Positions 0 and 1 map to the hashtag and user fragments; any other position throws, and
     * getCount keeps the pager within those two.
     */
    private inner class SearchAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private var POSITION_TRY_HASHTAG = 0
        private val TAB_COUNT = 2
        private val POSITION_USER_SEARCH = 1
        override fun getItem(position: Int): Fragment {
            return when (position) {
                POSITION_TRY_HASHTAG -> SearchTryHashTagFragment()
                POSITION_USER_SEARCH -> SearchUsersFragment()
                else -> throw IllegalStateException("$position is unexpected")
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                POSITION_TRY_HASHTAG -> getString(R.string.exploration_search_title_try)
                POSITION_USER_SEARCH -> getString(R.string.exploration_search_title_user)
                else -> throw IllegalStateException("$position is unexpected")
            }
        }

        override fun getCount(): Int {
            return TAB_COUNT
        }
    }

    companion object {
        /**
         * A single shared Screen value is attached to every tab-click log.
         */
        val screen = Screen.SearchInput()
        private const val LIMIT_SCREEN_OFFSET = 3
        private const val TRACKING_NAME = "SEARCH"

        /**
         * Builds a plain launch intent with no data, so onCreate opens no hashtag screen.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
