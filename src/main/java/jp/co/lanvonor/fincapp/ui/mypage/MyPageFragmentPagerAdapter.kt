/*
 * Backs a ViewPager2 of my-page tabs. addTypes replaces the tab list, getItemCount and
 * createFragment read it, and createFragment builds the fragment for each tab type, passing
 * isSimulation, path and queries where that tab uses them. tabs, getIndexOf and
 * hasMensutruationTab read the same list. addTypes does not notify the adapter, so the caller has
 * to do that after changing tabs.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanvonor.domain.common.Path
import com.lanvonor.domain.main.MyDataPath

import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeParseException

import jp.co.lanvonor.fincapp.ui.mypage.all.AllDataFragment
import jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesFragment
import jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealFragment
import jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationCalendarFragment
import jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardFragment
import jp.co.lanvonor.fincapp.ui.mypage.steps.StepsFragment
import jp.co.lanvonor.fincapp.ui.mypage.weight.WeightFragment
import jp.co.fincapp.R

class MyPageFragmentPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val isSimulation: Boolean?,
    private val path: Path?,
    private val queries: HashMap<String, String>?,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The order of this list sets tab positions; only addTypes changes it.
     */
    private val mutableTabs = mutableListOf<MyPageTabType>()
    /**
     * Returns the backing list itself as a read-only List, so it reflects later addTypes calls.
     */
    val tabs: List<MyPageTabType>
        get() = mutableTabs

    /**
     * Indexes mutableTabs directly; positions below getItemCount are always in range.
     */
    override fun createFragment(position: Int): Fragment {
        return when (mutableTabs[position]) {
            MyPageTabType.STEPS -> StepsFragment.newInstance(isSimulation, path)
            MyPageTabType.WEIGHT -> WeightFragment()
            MyPageTabType.SLEEP -> SleepBoardFragment.newInstance()
            MyPageTabType.MEAL -> UserMealFragment.newInstance(path)
            MyPageTabType.CALORIE_CONSUMING_ACTIVITIES -> {
                // Only a MyDataPath can choose a non-top screen. A null path, any other path type,
                // or a null result from the branches below falls back to Top.
                val param = (path as? MyDataPath)?.let {
                    when {
                        it.hasCalorieConsumingActivityListPath() -> {
                            // The list screen always opens on today's date.
                            val date = LocalDate.now()
                            CalorieConsumingActivitiesFragment.RequestParam.List(date)
                        }
                        // Example: code "x" with an unparseable date gives Record(today, "x"). A
                        // missing code or date, or null queries, gives null and so Top.
                        it.hasCalorieConsumingActivityRecordPath() -> {
                            // paramが不正な場合はトップ画面を表示
                            queries?.let { queries ->
                                val code = queries["code"]
                                val dateStr = queries["date"]
                                // Leaves the let block with null, which the elvis below turns into
                                // Top.
                                if(code == null || dateStr == null) return@let null
                                val date = try {
                                    LocalDate.parse(dateStr)
                                } catch (e: DateTimeParseException) {
                                    // An unparseable date falls back to today but keeps the code.
                                    LocalDate.now()
                                }
                                CalorieConsumingActivitiesFragment.RequestParam.Record(date, code)
                            }
                        }
                        else -> null
                    }
                } ?: CalorieConsumingActivitiesFragment.RequestParam.Top

                CalorieConsumingActivitiesFragment.newInstance(param)
            }
            MyPageTabType.MENSTRUATION -> MenstruationCalendarFragment()
            MyPageTabType.ALL_DATA -> {
                AllDataFragment()
            }
        }
    }

    override fun getItemCount(): Int = mutableTabs.size

    /**
     * Replaces the whole list instead of appending. Duplicates in tabTypes are kept, and
     * getIndexOf then finds the first one.
     */
    fun addTypes(tabTypes: List<MyPageTabType>) {
        mutableTabs.clear()
        mutableTabs.addAll(tabTypes)
    }

    fun hasMensutruationTab() : Boolean = getIndexOf(MyPageTabType.MENSTRUATION) > -1

    /**
     * Linear search that returns the position of the first matching tab, or -1 when it is absent.
     */
    fun getIndexOf(myPageTabType: MyPageTabType): Int {
        mutableTabs.forEachIndexed { i, type ->
            if(myPageTabType == type) {
                return i
            }
        }
        return -1
    }

    /**
     * Each tab type pairs a title string with a background drawable. Serializable lets a value be
     * stored in a Bundle.
     */
    enum class MyPageTabType(
        @StringRes val tabTitleRes: Int,
        @DrawableRes val tabBackgroundRes: Int
    ) : Serializable {
        STEPS(
            R.string.mypage_tab_title_steps,
            R.drawable.mypage_tab_background_selector
        ),
        WEIGHT(
            R.string.mypage_tab_title_weight,
            R.drawable.mypage_tab_background_selector
        ),
        SLEEP(
            R.string.mypage_tab_title_sleep,
            R.drawable.mypage_tab_background_selector
        ),
        MEAL(
            R.string.mypage_tab_title_meal,
            R.drawable.mypage_tab_background_selector
        ),
        CALORIE_CONSUMING_ACTIVITIES(
            R.string.mypage_tab_title_calorie_consuming_activities,
            R.drawable.mypage_tab_background_selector
        ),
        MENSTRUATION(
            R.string.mypage_tab_menstruation,
            R.drawable.mypage_tab_background_selector
        ),
        ALL_DATA(
            R.string.mypage_tab_title_all,
            R.drawable.mypage_tab_background_selector,
        );
    }
}
