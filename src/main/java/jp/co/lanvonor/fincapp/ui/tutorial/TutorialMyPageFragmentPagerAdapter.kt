/*
 * Supplies the pages of the tutorial my-page pager from a tab list and a DisplayLifelogPages
 * value, both set by addTypesAndDisplayPages. The position of a tab in tabs is the position of its
 * page. getItem builds a real screen only for Steps and Meal, and only when DisplayLifelogPages
 * contains the matching LifelogPage. Every other case gets an empty Fragment. getItemPosition
 * makes every page get rebuilt after a data-set change.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.lanvonor.fincapp.ui.mypage.steps.StepsFragment
import jp.co.fincapp.R

class TutorialMyPageFragmentPagerAdapter(
    private val fragmentManager: FragmentManager,
    private var context: Context
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Sealed, so the when in getItem is exhaustive without an else, and a new tab type needs a
     * branch there. Each type is an object, so indexOf finds it by identity.
     */
    sealed class MyPageTabType {
        abstract val tabTitleRes: Int

        private val tabBackgroundRes: Int = R.drawable.mypage_tab_background_selector

        object Steps : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_title_steps // 歩行

        }

        object Meal : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_title_meal // 食事
        }

        object Weight : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_title_weight // 体重

        }

        object Sleep : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_title_sleep // 睡眠
        }

        object Menstruation : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_menstruation // 月経
        }

        object AllData : MyPageTabType() {
            override val tabTitleRes: Int = R.string.mypage_tab_title_all // すべての記録
        }
    }

    private var displayLifelogPages: DisplayLifelogPages? = null

    /**
     * Public so the fragment can read tab titles by index.
     */
    val tabs = arrayListOf<MyPageTabType>()

    override fun getItem(position: Int): Fragment {
        val tabType = tabs[position]

        // Null until addTypesAndDisplayPages has run.
        val pages = displayLifelogPages ?: return Fragment()
        return when (tabType) {
            MyPageTabType.Steps -> {
                if (pages.pages.contains(LifelogPage.Step)) {
                    StepsFragment.newInstance(true)
                } else {
                    Fragment()
                }
            }
            MyPageTabType.Meal -> {
                if (pages.pages.contains(LifelogPage.Meal)) {
                    // Always uses the same board type, whatever the user's data.
                    TutorialMealFragment.newInstance(MealBoardType.NoRecordOfMidAgeFemale)
                } else {
                    Fragment()
                }
            }
            MyPageTabType.Weight -> {
                Fragment()
            }
            MyPageTabType.Sleep -> {
                Fragment()
            }
            MyPageTabType.AllData -> {
                Fragment()
            }
            MyPageTabType.Menstruation -> {
                Fragment()
            }
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    fun addTypesAndDisplayPages(
        tabTypes: List<MyPageTabType>,
        displayLifelogPages: DisplayLifelogPages
    ) {
        // Replaces the whole list. Duplicates are kept, and getIndexOf then finds the first one.
        this.tabs.clear()
        this.tabs.addAll(tabTypes)
        this.displayLifelogPages = displayLifelogPages
    }

    /**
     * Returns -1 when the type is absent.
     */
    fun getIndexOf(myPageTabType: MyPageTabType): Int =
        tabs.indexOf(myPageTabType)

    override fun getItemPosition(`object`: Any): Int {
        // Every page counts as moved, so notifyDataSetChanged makes the pager drop and recreate
        // all pages.
        return POSITION_NONE
    }
}
