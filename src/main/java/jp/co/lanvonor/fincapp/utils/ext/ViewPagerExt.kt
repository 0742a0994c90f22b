/*
 * Finds the Fragment that FragmentStateAdapter shows at a ViewPager2 position by rebuilding its
 * tag.
 */
package jp.co.lanvonor.fincapp.utils.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * FragmentStateAdapter が position のページに付けたタグ（"f" + itemId）から Fragment を探す
 */
fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    // With no adapter, the position serves as the id, e.g. 2 gives "f2".
    val itemId = adapter?.getItemId(position) ?: position.toLong()
    return fragmentManager.findFragmentByTag("f$itemId")
}
