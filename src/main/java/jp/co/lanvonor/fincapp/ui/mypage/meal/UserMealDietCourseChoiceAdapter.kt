/*
 * Feeds a ViewPager with one page per DietCourseChoice. Each page shows the course name, the
 * monthly weight loss pace, the percentage pace, the estimated months to goal and the supplement
 * wording. Assigning items notifies the pager. Because getItemPosition always returns
 * POSITION_NONE, every existing page is then destroyed and rebuilt from the new list.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.lanvonor.domain.meal.DietCourseChoice
import jp.co.fincapp.R

class UserMealDietCourseChoiceAdapter(private val layoutInflater: LayoutInflater) : PagerAdapter() {
    var items: List<DietCourseChoice> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The inflated page view itself is the key returned to the pager. That is why isViewFromObject
     * compares the view with the key, and why destroyItem casts the key back in order to remove
     * it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item =
            layoutInflater.inflate(R.layout.fragment_user_meal_edit_pace_item, container, false)
        val choice = items[position]
        val titleText: TextView = item.findViewById(com.lanvonor.data.R.id.title_text)
        val weightPaceMonthlyText: TextView = item.findViewById(R.id.weight_pace_monthly_text)
        val weightPaceText: TextView = item.findViewById(R.id.weight_pace_text)
        val periodText: TextView = item.findViewById(R.id.period_text)
        val descriptionText: TextView = item.findViewById(R.id.description_text)
        titleText.text = choice.dietCourse.name
        weightPaceMonthlyText.text = choice.weightLossPacePerMonth.toString()
        // The percentage and the month count are passed as format arguments to their string
        // resources.
        weightPaceText.text = item.context.getString(R.string.user_meal_pace_weight_value,
            choice.weightLossPacePercentage)
        periodText.text = item.context.getString(R.string.user_meal_pace_period_value,
            choice.estimatedMonthToGoalWeight)
        descriptionText.text = choice.dietCourse.supplementWording
        container.addView(item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast assumes the page layout's root is a ViewGroup.
        container.removeView(obj as ViewGroup)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int = items.size

    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
