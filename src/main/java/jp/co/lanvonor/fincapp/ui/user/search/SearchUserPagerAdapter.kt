package jp.co.lanvonor.fincapp.ui.user.search

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import jp.co.lanvonor.fincapp.ui.trial.SearchUsersFragment
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils
import jp.co.fincapp.R

/**
 * The tabs of SearchUserActivity, one page per UserSearchTab in declaration order.
 */
class SearchUserPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class UserSearchTab {
        /** Users found by the words typed in the search view. */
        USER_SEARCH,

        /** Users the server recommends to follow. */
        USER_SEARCH_RECOMMEND,
    }

    override fun getItem(position: Int): Fragment = when (UserSearchTab.values()[position]) {
        UserSearchTab.USER_SEARCH -> SearchUsersFragment()
        UserSearchTab.USER_SEARCH_RECOMMEND ->
            UserFollowFragment.newInstance(true, FiNCFollowUtils.FollowFrom.TIMELINE_RECOMMENDED)
    }

    override fun getPageTitle(position: Int): CharSequence = when (UserSearchTab.values()[position]) {
        UserSearchTab.USER_SEARCH -> context.getString(R.string.exploration_search_title_user)
        UserSearchTab.USER_SEARCH_RECOMMEND -> "おすすめ"
    }

    override fun getCount(): Int = UserSearchTab.values().size
}
