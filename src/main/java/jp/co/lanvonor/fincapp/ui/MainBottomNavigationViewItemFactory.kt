/*
 * Chooses which bottom navigation items appear, and in what order, from the user's segment.
 */
package jp.co.lanvonor.fincapp.ui

import com.lanvonor.domain.common.BottomNavItemData
import com.lanvonor.domain.common.BottomNavItemData.HOME
import com.lanvonor.domain.common.BottomNavItemData.MILE
import com.lanvonor.domain.common.BottomNavItemData.MYDATA
import com.lanvonor.domain.common.BottomNavItemData.MYSPACE
import com.lanvonor.domain.common.BottomNavItemData.PROGRAM
import com.lanvonor.domain.common.BottomNavItemData.SEARCH
import com.lanvonor.domain.common.model.UserSegment

class MainBottomNavigationViewItemFactory() {

    fun createItems(userSegment: UserSegment): List<BottomNavItemData> {
        return when (userSegment) {
            // Company users get four items, SEARCH replacing PROGRAM and no MILE; every other
            // segment gets five, with HOME third in both lists.
            UserSegment.COMPANY -> listOf(MYDATA, SEARCH, HOME, MYSPACE)
            else -> listOf(MYDATA, PROGRAM, HOME, MILE, MYSPACE)
        }
    }
}
