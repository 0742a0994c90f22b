/*
 * Shows one page per position in a fixed-size pager, each page drawing a day's four meal slots and
 * a nutrient graph from data stored earlier for that position. Callers feed data through put,
 * which keeps it in a position-keyed map and signals the pager. Because getItemPosition always
 * answers POSITION_NONE, each signal makes the pager discard and rebuild its live pages through
 * instantiateItem, so new map entries show. Clicks on meal slots and nutrient items are passed to
 * the single callback given at construction.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.lanvonor.domain.meal.NutrientActionLog
import com.lanvonor.domain.meal.NutrientItemClickAction
import com.lanvonor.domain.meal.UserMealDateAndType
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealBoardViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealRecordContentViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealRecordViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.NutrientStateGraphAdapter
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.NutrientStateUnusableItemViewHolder
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

open class UserMealGraphPagerAdapter(
    private val layoutInflater: LayoutInflater,
    private val userMealIconClickInterface: UserMealIconClickInterface
) : PagerAdapter() {

    /**
     * Sparse store filled only by put; a position with no entry gets a page inflated from the
     * layout with no meal data bound.
     */
    private val valueMap = mutableMapOf<Int, MealBoardViewObject>()

    /**
     * Builds a fresh page every time with no view reuse; all binding happens here, so a page
     * changes only when the pager rebuilds it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.view_graph_meal, container, false)
        val context = view.context


        val viewForDay = view.findViewById<View>(R.id.view_for_day)

        val viewCollector = view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)

        // Created before the data check, so even a page without data has a nutrient adapter whose
        // item clicks are forwarded to the callback.
        val adapter = NutrientStateGraphAdapter(object :
            NutrientStateUnusableItemViewHolder.NutrientItemClickListener {
            override fun onClickNutrientItem(
                action: NutrientItemClickAction,
                actionLog: NutrientActionLog
            ) {
                userMealIconClickInterface.onClickNutrientItem(action, actionLog)
            }
        })
        viewCollector.adapter = adapter

        // Runs only when put has stored a value for this position.
        valueMap[position]?.apply {
            val dateAndType = eatDate
            // Each slot's viewId names its own included layout inside viewForDay, so the four
            // slots bind independently in this fixed order.
            listOf<MealRecordViewObject>(breakFast, lunch, dinner, snack).forEach { viewObject ->
                val user_meal_included_view = viewForDay.findViewById<View>(viewObject.viewId)
                // Reports the page's eat date together with this slot's meal type, e.g. the lunch
                // slot yields the date paired with lunch's mealType.
                user_meal_included_view.setOnClickListener {
                    userMealIconClickInterface.onUserMealIconClick(
                        UserMealDateAndType(
                            dateAndType,
                            viewObject.mealType
                        )
                    )
                }
                val contentViewBindingObject = viewObject.content
                // Each branch makes visible the child view named by the content's viewId and fills
                // it; only the child for the current variant is switched on here.
                when (contentViewBindingObject) {
                    is MealRecordContentViewObject.EmptyView -> {
                        val imageTextInflatedView =
                            user_meal_included_view.findViewById<ViewGroup>(contentViewBindingObject.viewId)
                        imageTextInflatedView.setVisible(true)
                        imageTextInflatedView.findViewById<TextView>(R.id.meal_type).text =
                            context.getString(contentViewBindingObject.mealTypeText)

                    }
                    is MealRecordContentViewObject.CalorieWithImageView ->
                        user_meal_included_view.findViewById<ViewGroup>(contentViewBindingObject.viewId)
                            .apply {
                                setVisible(true)
                                val foodImage =
                                    findViewById<ImageView>(R.id.food_image_icon)
                                // The image URL string is parsed to a Uri, and a square
                                // placeholder is shown while it loads or if it cannot be loaded.
                                foodImage.loadImage(
                                    Uri.parse(contentViewBindingObject.imageUrl),
                                    R.drawable.placeholder_1_1
                                )
                                findViewById<TextView>(R.id.total_calories).text =
                                    contentViewBindingObject.calorieWithUnit
                            }
                    is MealRecordContentViewObject.CalorieWithoutImageView -> {
                        user_meal_included_view.findViewById<ViewGroup>(contentViewBindingObject.viewId)
                            .apply {
                                setVisible(true)
                                findViewById<ImageView>(R.id.meal_type_image).setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        contentViewBindingObject.drawable
                                    )
                                )
                                findViewById<TextView>(R.id.total_calories).text =
                                    contentViewBindingObject.calorieWithUnit

                            }
                    }
                }
            }

            (viewCollector.adapter as? NutrientStateGraphAdapter)?.setItem(nutrientStates)


        }

        // Inflated above without attaching, so it must be added here; the returned view is the key
        // that isViewFromObject and destroyItem receive.
        container.addView(view)
        return view
    }

    /**
     * Stores the value and signals the pager only when it differs by == from what is stored;
     * calling put(3, v) twice with an equal v triggers just one rebuild.
     */
    fun put(position: Int, value: MealBoardViewObject) {
        valueMap[position]?.let {
            if (it == value) return@let
            valueMap[position] = value
            notifyDataSetChanged()
        } ?: run {
            valueMap[position] = value
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // there.
        container.removeView(obj as ViewGroup)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The page count stays at 1000 whatever number of positions have data.
     */
    override fun getCount(): Int = 1000

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as stale, so each notifyDataSetChanged from put recreates all live
        // pages instead of keeping the old views.
        return PagerAdapter.POSITION_NONE
    }

    companion object

    /**
     * Receives both the nutrient item clicks and the meal slot clicks from every page.
     */
    interface UserMealIconClickInterface {
        fun onClickNutrientItem(action: NutrientItemClickAction, actionLog: NutrientActionLog)
        fun onUserMealIconClick(dateAndMealType: UserMealDateAndType)
    }
}
