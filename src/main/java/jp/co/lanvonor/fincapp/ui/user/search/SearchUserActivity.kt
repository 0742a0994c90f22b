/*
 * Hosts a two-tab user search. onCreate installs the toolbar, attaches SearchUserPagerAdapter to
 * the ViewPager and TabLayout, and opens the tab given in the intent. Typed words are exposed
 * through getQuery, and the recommend tab's UserFollowFragment pulls its pages through apply. The
 * cancel text either clears the query or closes the screen.
 */
package jp.co.lanvonor.fincapp.ui.user.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import co.jp.lanvonor.domain.common.CursorPagingResult

import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.ui.common.FincSearchView
import jp.co.lanvonor.fincapp.ui.search.SearchInterface
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

/**
 * Finds users to follow: a tab searching by the typed words and a tab of recommended users. The
 * tab to open first comes with the intent.
 */
class SearchUserActivity : FincTrackedActivity(), SearchInterface,
    UserFollowFragment.ApiCallInterface {

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val toolBar
        get() = findViewById<Toolbar>(R.id.toolbar)
    private val searchView
        get() = findViewById<FincSearchView>(R.id.search_view)
    private val searchCancelView
        get() = findViewById<TextView>(R.id.search_cancel)
    /**
     * The search view's inner text field, whose text the cancel button checks and clears.
     */
    private val searchSourceTextView
        get() = searchView.findViewById<EditText>(com.appsflyer.R.id.search_src_text)
    private val tabLayout
        get() = findViewById<TabLayout>(R.id.tab_layout)
    private val viewPager
        get() = findViewById<ViewPager>(R.id.view_pager)

    override fun getTrackingName(): String = TRACKING_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(toolBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        viewPager.adapter = SearchUserPagerAdapter(this, supportFragmentManager)
        // Setting the limit to the tab count (two) keeps both pages created when switching tabs,
        // so the recommend list keeps the pages it has loaded.
        viewPager.offscreenPageLimit = SearchUserPagerAdapter.UserSearchTab.values().size
        tabLayout.setupWithViewPager(viewPager)
        // The tab is chosen only on first creation; after recreation the ViewPager restores its
        // own page. A missing extra, or one that is not a tab, falls back to USER_SEARCH.
        if (savedInstanceState == null) {
            val tab = intent.getSerializableExtra(EXTRA_TAB) as? SearchUserPagerAdapter.UserSearchTab
            viewPager.currentItem = (tab ?: SearchUserPagerAdapter.UserSearchTab.USER_SEARCH).ordinal
        }
        // The first tap on cancel clears the query; a tap with an empty query closes the screen.
        searchCancelView.setOnClickListener {
            if (TextUtils.isEmpty(searchSourceTextView.text)) {
                finish()
            } else {
                searchSourceTextView.setText("")
            }
        }
    }

    override fun onDestroy() {
        searchView.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hands the search view's observe stream to SearchInterface callers.
     */
    override fun getQuery(): Observable<*> = searchView.observe()

    /**
     * Recommended users, a page at a time; the next cursor is the next page while the server says
     * there is one.
     */
    override fun apply(integer: Int): Observable<*> =
        FincServiceFactory.getInstance(this).createDietCoachService()
            .searchRecommendedUsers(integer)
            .map { list ->
                CursorPagingResult(if (list.hasNextPage) integer + 1 else null, list.users)
            }

    companion object {
        private const val TRACKING_NAME = "SEARCH_USER"
        /**
         * This extra holds a UserSearchTab as a Serializable, which onCreate reads back with
         * getSerializableExtra.
         */
        private const val EXTRA_TAB = "extra_user_search_tab"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SearchUserActivity::class.java)

        /**
         * Opens the screen on a given tab, for example USER_SEARCH_RECOMMEND to land on the
         * recommendations.
         */
        @JvmStatic
        fun createIntent(context: Context, tab: SearchUserPagerAdapter.UserSearchTab): Intent =
            createIntent(context).putExtra(EXTRA_TAB, tab)
    }
}
