/*
 * Builds the fragment shown for a bottom navigation item, either for a plain tab selection or from
 * a parsed launch intent. Both overloads map the same six items to the same fragment classes and
 * differ only in which arguments reach the fragments; any other item throws.
 */
package jp.co.lanvonor.fincapp.ui

import androidx.fragment.app.Fragment
import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.BottomNavItemData.HOME
import com.lanvonor.domain.common.BottomNavItemData.MILE
import com.lanvonor.domain.common.BottomNavItemData.MYDATA
import com.lanvonor.domain.common.BottomNavItemData.MYSPACE
import com.lanvonor.domain.common.BottomNavItemData.PROGRAM
import com.lanvonor.domain.common.BottomNavItemData.SEARCH
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.main.MainNavIntentParameter
import jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment
import jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostFragment
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceFragment
import jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopFragment
import jp.co.lanvonor.fincapp.ui.search.defaultcontents.TrySearchFragment

class MainFragmentFactory {

    /**
     * Only MYDATA uses isTab and sex; the other fragments are built with no arguments.
     */
    fun createFragment(isTab: Boolean, id: BottomNavItemData, sex: Sex?): Fragment {
        return when (id) {
            MYDATA -> MyPageFragment.newInstance(isTab, null, sex)

            SEARCH -> TrySearchFragment.newInstance()

            HOME -> HomeFragment.newInstance()

            PROGRAM -> MissionProgramTopFragment.newInstance()

            MILE -> MileNavHostFragment.newInstance()

            MYSPACE -> MySpaceFragment.newInstance()

            else -> {
                // Any item outside the six handled here ends in IllegalArgumentException, so a new
                // nav item needs a branch in both overloads.
                throw java.lang.IllegalArgumentException("$id is not allowed.")
            }
        }
    }

    /**
     * The item is taken from the intent parameter; MYDATA gets its path and queries, and PROGRAM
     * and MYSPACE get the whole parameter, while SEARCH, HOME and MILE ignore it.
     */
    fun createFragment(intentParameter: MainNavIntentParameter, sex: Sex?): Fragment {
        return when (val id = intentParameter.bottomNavItem) {
            MYDATA -> MyPageFragment.newInstance(intentParameter.path, intentParameter.queries, sex)

            SEARCH -> TrySearchFragment.newInstance()

            HOME -> HomeFragment.newInstance()

            PROGRAM -> MissionProgramTopFragment.newInstance(intentParameter)

            MILE -> MileNavHostFragment.newInstance()

            MYSPACE -> MySpaceFragment.newInstance(intentParameter)

            else -> {
                throw java.lang.IllegalArgumentException("$id is not allowed.")
            }
        }
    }
}
