/*
 * Shows a tutorial copy of the meal board and highlights one part of it. Each meal board emitted
 * by the activity-scoped TutorialViewModel fills in the calorie summary, the nutrient graph and
 * the four meal slots. The board's clipArea then picks either the breakfast icon or the calorie
 * block. Once that view has been laid out, its bounds are passed back to the view model through
 * clipDescendantComponentOfOverlayMask. In the breakfast step, tapping the breakfast icon calls
 * nextTutorialBlock.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.meal.NutrientActionLog
import com.lanvonor.domain.meal.NutrientItemClickAction
import com.lanvonor.domain.meal.UserMeal
import dagger.android.support.DaggerFragment
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentTutorialMealBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealRecordContentViewObject
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.NutrientStateGraphAdapter
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.NutrientStateUnusableItemViewHolder
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TutorialMealFragment : DaggerFragment() {
    companion object {
        /**
         * Puts the board type into the arguments bundle under BOARD_TYPE, so it survives when the
         * framework recreates the fragment.
         */
        fun newInstance(boardType: MealBoardType): TutorialMealFragment {
            return TutorialMealFragment().apply {
                arguments = bundleOf(BOARD_TYPE to boardType)
            }
        }

        private const val BOARD_TYPE = "BOARD_TYPE"
    }

    /**
     * DaggerFragment injects this field in onAttach. It must be set before viewModel is first read
     * in onViewCreated, because the activityViewModels delegate builds its factory lazily on that
     * first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentTutorialMealBinding by autoCleared()

    /**
     * The view model is scoped to the host activity, so the tutorial steps advanced here and the
     * overlay mask state are shared with the activity and its other fragments.
     */
    private val viewModel: TutorialViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialMealBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed. Each
        // new board rebinds every view from scratch.
        viewModel.mealBoard.observe(viewLifecycleOwner, Observer { tutorialBoard ->
            val mealBoardViewObject = tutorialBoard.mealBoardViewObject

            binding.maxCalText.text =
                getString(
                    R.string.user_meal_calorie_max,
                    mealBoardViewObject.calorie.goal
                )
            binding.calText.text =
                mealBoardViewObject.calorie.intake.toString()
            binding.calProgress.progress =
                mealBoardViewObject.calorie.calorieProgress
            binding.calLeftText.text =
                getString(
                    R.string.user_meal_calorie_left,
                    mealBoardViewObject.calorie.remaining
                )
            // ISO_LOCAL_DATE gives a hyphenated year-month-day string, which fills the date
            // placeholder of the graph title.
            binding.graphTitleText.text =
                getString(
                    R.string.user_meal_day_meal_date,
                    mealBoardViewObject.eatDate.format(
                        DateTimeFormatter.ISO_LOCAL_DATE
                    )
                )

            val calTargetImage = binding.calTargetImage
            val params = binding.calTargetImage.layoutParams as ConstraintLayout.LayoutParams
            // The progress bar has no width until it is laid out, so placing the target marker
            // waits for layout. doOnLayout runs at once if layout has already happened.
            // progressTargetPosition turns the bar's pixel width into a start margin, and
            // assigning layoutParams again makes the new margin take effect.
            binding.calProgress.doOnLayout { progressView ->
                params.marginStart =
                    mealBoardViewObject.calorie
                        .progressTargetPosition(progressView.width)
                calTargetImage.layoutParams = params
            }

            // A new adapter is built for each emitted board, then given that board's nutrient
            // states.
            val adapter = NutrientStateGraphAdapter(object :
                NutrientStateUnusableItemViewHolder.NutrientItemClickListener {
                override fun onClickNutrientItem(
                    action: NutrientItemClickAction,
                    actionLog: NutrientActionLog
                ) {
                }
            })
            binding.viewGraphMeal.recyclerView.adapter = adapter
            adapter.setItem(mealBoardViewObject.nutrientStates)

            binding.adviceNotification.setNotificationText("食事記録をしてみよう！")
            mealBoardViewObject.run {
                // The four records are walked in a fixed order, and each record's meal type
                // selects its icon container in the day view.
                listOf(breakFast, lunch, dinner, snack).forEach { mealRecord ->

                    val mealTypeContent = when (mealRecord.mealType) {
                        UserMeal.Type.BREAKFAST -> {
                            binding.viewGraphMeal.viewForDay.mealBreakfastIcon
                        }
                        UserMeal.Type.LUNCH -> binding.viewGraphMeal.viewForDay.mealLunchIcon
                        UserMeal.Type.DINNER -> binding.viewGraphMeal.viewForDay.mealDinnerIcon
                        UserMeal.Type.SNACK -> binding.viewGraphMeal.viewForDay.mealSnackIcon
                        // UNKNOWN maps to null, so the elvis return@forEach skips only that record
                        // and the loop goes on with the rest.
                        UserMeal.Type.UNKNOWN -> null
                    } ?: return@forEach

                    // Each content variant carries the viewId of the child to show inside the
                    // container. Only that child is made visible here, and any other child keeps
                    // the visibility it already has.
                    when (val content = mealRecord.content) {
                        is MealRecordContentViewObject.EmptyView -> {
                            val viewGroup = mealTypeContent.findViewById<ViewGroup>(content.viewId)
                            viewGroup.setVisible(true)
                            viewGroup.findViewById<TextView>(R.id.meal_type).text =
                                viewGroup.context.getString(content.mealTypeText)
                        }
                        is MealRecordContentViewObject.CalorieWithImageView -> {
                            val viewGroup = mealTypeContent.findViewById<ViewGroup>(content.viewId)
                            viewGroup.setVisible(true)

                            val image = viewGroup.findViewById<ImageView>(R.id.food_image_icon)
                            // The image URL string is parsed into a Uri and handed to the shared
                            // loadImage helper.
                            image.loadImage(Uri.parse(content.imageUrl))

                            viewGroup.findViewById<TextView>(R.id.total_calories).text =
                                content.calorieWithUnit
                        }
                        is MealRecordContentViewObject.CalorieWithoutImageView -> {
                            val viewGroup = mealTypeContent.findViewById<ViewGroup>(content.viewId)
                            viewGroup.setVisible(true)

                            // content.drawable is a resource id, resolved into a Drawable with the
                            // container's context.
                            viewGroup.findViewById<ImageView>(R.id.meal_type_image).setImageDrawable(
                                ContextCompat.getDrawable(
                                    viewGroup.context,
                                    content.drawable
                                )
                            )
                            viewGroup.findViewById<TextView>(R.id.total_calories).text =
                                content.calorieWithUnit
                        }
                    }
                }
            }

            // The clip area decides which component is exposed through the overlay mask for the
            // current tutorial step.
            when (val clipArea: TutorialMealBoardClipArea = tutorialBoard.clipArea) {
                is TutorialMealBoardClipArea.BreakFast -> {
                    // Tapping the breakfast icon moves the tutorial on to its next block.
                    binding.viewGraphMeal.viewForDay.mealBreakfastIcon.setOnClickListener {
                        viewModel.nextTutorialBlock()
                    }
                    clipBreakFastComponent()
                }
                is TutorialMealBoardClipArea.Calorie -> {
                    clipCalorieComponent()
                }
            }
        })


    }

    // Clips the overlay mask around the breakfast icon once it has been laid out.
    private fun clipBreakFastComponent() {
        // The observer comes from the breakfast icon itself, so the callback fires after a layout
        // pass in which the icon has been measured.
        val vto: ViewTreeObserver = binding.viewGraphMeal.viewForDay.mealBreakfastIcon.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // getDrawingRect fills the rect in the icon's own coordinates: its scroll offset
                // as the top-left, and that offset plus its width and height as the bottom-right.
                // The icon is passed along with the rect so the view model has the view those
                // coordinates belong to.
                val bound = Rect()
                binding.viewGraphMeal.viewForDay.mealBreakfastIcon.getDrawingRect(bound)
                viewModel.clipDescendantComponentOfOverlayMask(
                    binding.viewGraphMeal.viewForDay.mealBreakfastIcon,
                    bound
                )
                // The listener removes itself after the first callback, so each call clips once
                // rather than on every later layout.
                binding.viewGraphMeal.viewForDay.mealBreakfastIcon
                    .viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // Clips the overlay mask around the calorie area, extended by 5dp at the bottom.
    private fun clipCalorieComponent() {
        val vto: ViewTreeObserver = binding.calorieWrap.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bound = Rect()
                binding.calorieWrap.getDrawingRect(bound)
                // 5dp is converted to pixels, so the extra bottom margin scales with screen
                // density.
                bound.bottom += requireContext().dpToPx(5)

                viewModel.clipDescendantComponentOfOverlayMask(
                    binding.calorieWrap,
                    bound
                )
                // The listener is detached after one run, just as in the breakfast case, so the
                // calorie area is clipped once per call.
                binding.calorieWrap.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
