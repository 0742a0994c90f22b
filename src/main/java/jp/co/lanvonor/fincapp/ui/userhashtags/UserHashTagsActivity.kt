/*
 * Shows the screen for one user hashtag: the tag comes from the launching intent, becomes the
 * toolbar title and keys the view model. The view model's tab list drives a pager with a leading
 * all-content page plus one page per content type. Its status shows or hides a progress view.
 * Callers pass the tag in through createIntent.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.usertags.UserHashTagContentType
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class UserHashTagsActivity : FincTrackedActivity() {
    override fun getTrackingName(): String = TRACKING_NAME

    /**
     * Empty when the intent has no tag extra; the title, the view model factory and every page
     * fragment read this value.
     */
    private val hashTag: String by lazy {
        intent.getStringExtra(HASH_TAG) ?: ""
    }

    private val toolBar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    private val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.tab_layout)
    }

    private val viewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.view_pager)
    }

    private val loadingIndicator by lazy {
        findViewById<View>(com.lanvonor.data.R.id.progress)
    }

    /**
     * Created on first access in onCreate, after the intent and application are set, with a
     * factory that hands the tag to the view model.
     */
    private val viewModel: UserHashTagsViewModel by lazy {
        val factory = UserHashTagsViewModel.Factory(application, hashTag)
        ViewModelProvider(this, factory).get(UserHashTagsViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_tags)
        setSupportActionBar(toolBar)
        supportActionBar?.apply {
            title = hashTag
            setDisplayHomeAsUpEnabled(true)
        }

        viewModel.init()

        // Each non-null tab list installs a new adapter, so every emission rebuilds the pages.
        viewModel.tabs.observe(this, Observer {
            it?.let { tabs -> setupViewPagerAdapter(tabs) }
        })

        // Only LOADING shows the progress view and returns early; any other status, or null, falls
        // through and hides it.
        viewModel.status.observe(this, Observer {
            it?.let {
                when (it) {
                    UserHashTagsViewModel.Status.LOADING -> {
                        loadingIndicator.setVisible(true)
                        return@Observer
                    }
                    else -> {/* no-op */
                    }
                }
            }
            loadingIndicator.setVisible(false)
        })
    }

    private fun setupViewPagerAdapter(tabs: List<UserHashTagContentType>) {
        val adapter = HashTagsAdapter(tabs, supportFragmentManager)
        viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // recreated on swipe.
        viewPager.offscreenPageLimit = 3
        // The count includes the all page: four content types give five tabs, which is above four
        // and so scrollable, while three types give four fixed tabs.
        val tabMode = if (adapter.count > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabLayout.tabMode = tabMode
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Position 0 is the all page, and each later position maps to tabs[position - 1], so tab order
     * follows the view model's list.
     */
    private inner class HashTagsAdapter(
        private val tabs: List<UserHashTagContentType>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment =
            if (position == 0) UserHashTagDefaultPageFragment.newInstance(hashTag)
            else UserHashTagByContentTypePageFragment.newInstance(
                hashTag,
                tabs[position - 1].contentTypeString
            )

        override fun getCount(): Int = tabs.size + 1

        override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) getString(R.string.all) else tabs[position - 1].name
    }

    companion object {
        /**
         * The key is built from the class name, so createIntent and the hashTag reader use the
         * same value.
         */
        private val HASH_TAG = UserHashTagsActivity::class.java.simpleName + ".extra.hashTag"
        private const val TRACKING_NAME = "TRACK??"
        private val screen = Screen.SearchInput()

        @JvmStatic
        fun createIntent(context: Context, hashTag: String): Intent =
            Intent(context, UserHashTagsActivity::class.java).apply {
                putExtra(HASH_TAG, hashTag)
            }
    }
}
