/*
 * Shows the meal-posting screen as a tutorial step, using a RecyclerView of stacked sections
 * driven by the activity-scoped TutorialViewModel. Each userMeal emission carries the meal, a
 * TutorialPostUserMealClipArea and a ScrollTo value, and the observer rebuilds every section's
 * item from them. The clip area decides which view, if any, is handed to the view model's
 * clipDescendantComponentOfOverlayMask once it has been laid out: the photo button for AddPhoto,
 * the photo section for Analysed, the save button for Record. It also decides which tap moves the
 * tutorial on through nextTutorialBlock: the photo button in AddPhoto and the save button in
 * Record.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.MergeAdapter

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealCourse
import com.lanvonor.domain.meal.UserMealCourseToFood

import dagger.android.support.DaggerFragment

import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import jp.co.lanvonor.fincapp.databinding.FragmentPostUserMealBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.CourseFood
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.DeleteSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.IsDeleteSectionShown
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MealContentLabelSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MealSummary
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.Note
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.NoteSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoAnalysisSwitchSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoMappingNumber
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PickedMealAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.SummarySectionAdapter
import jp.co.lanvonor.fincapp.ui.tutorial.PhotoItems
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialMealActionButtonsAdapter
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialPhotoSectionAdapter
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialViewModel
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.fincapp.R

class TutorialPostUserMealFragment : DaggerFragment() {

    companion object {
        /**
         * Fixed 24-hour pattern, so a meal eaten at 7:05 pm shows as "19:05" whatever the device
         * locale.
         */
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")
        fun newInstance(): Fragment {
            return TutorialPostUserMealFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: FragmentPostUserMealBinding by autoCleared()
    /**
     * Scoped to the host activity, so the same TutorialViewModel instance is shared with the
     * activity and its other fragments; it is created lazily, so viewModelFactory must be injected
     * before the first access.
     */
    private val viewModel: TutorialViewModel by activityViewModels { viewModelFactory }

    private val editMealActionSearchButtonListener =
        object : TutorialMealActionButtonsAdapter.SearchButtonListener {
            override fun onSearchButtonClicked() {
            }
        }

    private val editMealActionMyFoodButtonListener =
        object : TutorialMealActionButtonsAdapter.MyFoodButtonListener {
            override fun onMyFoodButtonClicked() {
            }
        }

    private val editMealActionMyFoodLockButtonListener =
        object : TutorialMealActionButtonsAdapter.MyFoodLockButtonListener {
            override fun onMyFoodLockButtonClicked(action: EditMealActionButton.ScalableButton.LockButton.Action) {
            }
        }

    private val editMealActionPhotoButtonListener =
        object : TutorialMealActionButtonsAdapter.PhotoButtonListener {
            // Reads the view model's current value rather than one captured earlier, so a tap
            // reacts to the latest clip area; with no value yet, clipArea is null and nothing
            // happens.
            override fun onPhotoButtonClicked() {
                val clipArea = viewModel.userMeal.value?.clipArea
                when (clipArea) {

                    TutorialPostUserMealClipArea.AddPhoto -> {
                        // Only in the AddPhoto step does tapping the photo button advance the
                        // tutorial.
                        viewModel.nextTutorialBlock()
                    }
                    TutorialPostUserMealClipArea.Analysed -> {

                    }
                    TutorialPostUserMealClipArea.NoClip -> {

                    }
                    TutorialPostUserMealClipArea.Record -> {

                    }
                    null -> {
                    }
                }
            }
        }

    private val onPhotoButtonLayoutListener = object :
        TutorialMealActionButtonsAdapter.OnPhotoButtonLayoutListener {
        // Called by the actions adapter with the photo button's view and bounds; only the AddPhoto
        // step uses them to open a hole in the overlay mask.
        override fun onPhotoButtonLayout(view: View, rect: Rect) {
            val clipArea = viewModel.userMeal.value?.clipArea
            when (clipArea) {

                TutorialPostUserMealClipArea.AddPhoto -> {
                    viewModel.clipDescendantComponentOfOverlayMask(view, rect)
                }
                TutorialPostUserMealClipArea.Analysed -> {

                }
                TutorialPostUserMealClipArea.NoClip -> {

                }
                TutorialPostUserMealClipArea.Record -> {

                }
                null -> {
                }
            }
        }

    }

    private val onPhotoSectionLayoutListener =
        object : TutorialPhotoSectionAdapter.PhotoSectionLayoutListener {
            // Same pattern as the photo button listener, but only the Analysed step clips the
            // photo section so the analysed image shows through the mask.
            override fun onPhotoSectionLayout(view: View, rect: Rect) {
                val clipArea = viewModel.userMeal.value?.clipArea
                when (clipArea) {

                    TutorialPostUserMealClipArea.AddPhoto -> {
                    }
                    TutorialPostUserMealClipArea.Analysed -> {

                        viewModel.clipDescendantComponentOfOverlayMask(view, rect)
                    }
                    TutorialPostUserMealClipArea.NoClip -> {

                    }
                    TutorialPostUserMealClipArea.Record -> {

                    }
                    null -> {
                    }
                }
            }

        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPostUserMealBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val summarySectionAdapter = SummarySectionAdapter()
        val mealContentLabelSection = MealContentLabelSectionAdapter()
        val photoButtonAdapter = TutorialMealActionButtonsAdapter(
            editMealActionSearchButtonListener,
            editMealActionMyFoodButtonListener,
            editMealActionMyFoodLockButtonListener,
            editMealActionPhotoButtonListener,
            onPhotoButtonLayoutListener
        )
        val photoAdapter = TutorialPhotoSectionAdapter(onPhotoSectionLayoutListener)
        val pickedMealAdapter = PickedMealAdapter()
        val noteSectionAdapter = NoteSectionAdapter()
        val deleteSectionAdapter = DeleteSectionAdapter {}
        val photoAnalysisSwitchSectionAdapter = PhotoAnalysisSwitchSectionAdapter {}

        // The order of adapters here is the top-to-bottom order of sections on screen: summary,
        // content label, action buttons, analysis switch, photos, picked foods, note, delete.
        val mergeAdapter = MergeAdapter(
            summarySectionAdapter,
            mealContentLabelSection,
            photoButtonAdapter,
            photoAnalysisSwitchSectionAdapter,
            photoAdapter,
            pickedMealAdapter,
            noteSectionAdapter,
            deleteSectionAdapter
        )

        binding.recyclerView.apply {
            // Sections are replaced wholesale on each emission, but the RecyclerView's own size
            // does not depend on them.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mergeAdapter
        }

        // Hide the appbar
        binding.appbarLayout.visibility = View.GONE

        // Set the item of meal action buttons
        val actionList = listOf<EditMealActionButton>(
            EditMealActionButton.SearchButton(
                R.string.post_user_meal_add_item, R.drawable.ic_search
            ),
            EditMealActionButton.ScalableButtonsList.DoubleButtons(
                listOf(
                    EditMealActionButton.ScalableButton.MyFoodButton(
                        "Myフードを追加する",
                        "https://assets.cdn.example/meal/my_food_button_icon.png",
                        "https://assets.cdn.example/meal/plus_reboot_logo.png"
                    ),
                    EditMealActionButton.ScalableButton.PhotoButton(
                        R.string.post_user_meal_add_photo, R.drawable.ic_camera
                    )
                )
            )
        )
        // The action row is set once per view: a search button followed by a two-button row
        // holding the My Food button and the photo button.
        photoButtonAdapter.setItem(actionList)

        // Runs on every userMeal emission while the view exists and rebuilds every section's item
        // from the new meal.
        viewModel.userMeal.observe(viewLifecycleOwner, { userMealViewObject ->
            val meal = userMealViewObject.userMeal
            val clipArea = userMealViewObject.clipArea
            // Later setOnClickListener calls replace earlier ones, so this listener is overwritten
            // further down in the same pass.
            binding.mealRecordSave.setOnClickListener {
            }
            // The save button's enabled state follows whether the meal has anything to post,
            // regardless of the tutorial step.
            binding.mealRecordSave.isEnabled = meal.hasDataToPost()
            val typeContent = when (meal.mealType) {
                UserMeal.Type.BREAKFAST -> getString(R.string.post_user_meal_type_breakfast)
                UserMeal.Type.LUNCH -> getString(R.string.post_user_meal_type_lunch)
                UserMeal.Type.DINNER -> getString(R.string.post_user_meal_type_dinner)
                // Any meal type outside these four gives an empty type label in the summary.
                UserMeal.Type.SNACK -> getString(R.string.post_user_meal_type_snack)
                else -> ""
            }
            val listener: UserMealPhotoAdapter.UserMealPhotoEventListener =
                object : UserMealPhotoAdapter.UserMealPhotoEventListener {
                    override fun onClickUserPhoto(
                        userMealCourse: UserMealCourse,
                        position: Int
                    ) {

                    }

                    override fun onClickRemove(userMealCourse: UserMealCourse) {

                    }

                }
            // The photo section gets the meal's courses in their current order together with the
            // photo event listener.
            val photos = PhotoItems(meal.userMealCourses, listener)
            photoAdapter.submitItem(photos)

            // Picked foods are flattened per food, and each food in a course with an image gets
            // its own photo number.
            val courseAndFoods = createCourseFoods(meal.mealType, meal.userMealCourses)
            pickedMealAdapter.submitList(courseAndFoods)

            val noteItem = Note(meal.note) {

            }
            noteSectionAdapter.submitItem(noteItem)

            // The delete section is shown only for a meal whose id is positive.
            deleteSectionAdapter.submitItem(IsDeleteSectionShown(meal.id > 0))

            val summary = MealSummary(
                mealTypeText = typeContent,
                recommendedCaloricIntake = meal.recommendedCaloricIntake,
                totalCalorie = meal.totalCalorie().toInt(),
                dayText = meal.eatDate.format(
                    DateTimeFormatter.ofPattern(
                        requireContext().getString(R.string.post_user_meal_date_format),
                        Locale.getDefault()
                    )
                ),
                timeText = meal.eatTime.format(TIME_FORMAT),
                timeOnClickListener = {
                },
                dayOnClickListener = { }
            )
            summarySectionAdapter.submitItem(summary)

            val scrollTo = userMealViewObject.scrollTo
            when (scrollTo) {
                is ScrollTo.Top -> {
                    binding.recyclerView.scrollToPosition(0)
                }
                is ScrollTo.AnalysedImage -> {
                    // pickedMealAdapter is the sixth adapter passed to MergeAdapter, so indexOf
                    // returns 5, which is then used as the scroll position.
                    val position = mergeAdapter.adapters.indexOf(pickedMealAdapter)
                    binding.recyclerView.scrollToPosition(position)
                }
            }

            // For AddPhoto, NoClip and Record the when block below sets the save button's listener
            // again and replaces this one; only in the Analysed step does this listener stay in
            // place.
            binding.mealRecordSave.setOnClickListener {
                when (clipArea) {

                    TutorialPostUserMealClipArea.AddPhoto -> {

                    }
                    TutorialPostUserMealClipArea.Analysed -> {
                    }
                    TutorialPostUserMealClipArea.NoClip -> {
                    }
                    TutorialPostUserMealClipArea.Record -> {
                        viewModel.nextTutorialBlock()
                    }
                }
            }

            when (clipArea) {
                TutorialPostUserMealClipArea.AddPhoto -> {
                    binding.mealRecordSave.setOnClickListener {
                    }
                }
                TutorialPostUserMealClipArea.Analysed -> {

                }
                TutorialPostUserMealClipArea.NoClip -> {
                    binding.mealRecordSave.setOnClickListener {
                    }
                }
                TutorialPostUserMealClipArea.Record -> {

                    // Each Record emission registers a new one-shot layout listener, so the save
                    // button is clipped again after the next layout pass.
                    clipSaveComponent()
                    binding.mealRecordSave.setOnClickListener {
                        viewModel.nextTutorialBlock()
                    }
                }
            }
        })
    }


    /**
     * Waits for the next global layout so the save button has its final size before its bounds are
     * read. getDrawingRect fills the rect in the button's own coordinates, offset by its scroll
     * position. The listener removes itself after its first call, so each call to this method
     * clips the button exactly once.
     */
    private fun clipSaveComponent() {
        binding.mealRecordSave.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    binding.mealRecordSave.getDrawingRect(rect)
                    viewModel.clipDescendantComponentOfOverlayMask(binding.mealRecordSave, rect)

                    binding.mealRecordSave.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }



    /**
     * Builds one CourseFood per food across all courses, keeping course order and then food order
     * within each course.
     */
    private fun createCourseFoods(
        mealType: UserMeal.Type,
        userMealCourses: List<UserMealCourse>
    ): List<CourseFood> {
        val courseNumberAndFoods =
            mutableListOf<Triple<Int, UserMealCourseToFood, Boolean /* hasImage */>>()
        // mapIndexed is used only to walk the courses with their index; its result list is
        // discarded, and entries are collected into courseNumberAndFoods instead.
        userMealCourses.mapIndexed { courseNumber, course ->
            val hasImage =
                (course.userMealCourseImage != null) && course.userMealCourseToFoods.isNotEmpty()
            courseNumberAndFoods.addAll(course.userMealCourseToFoods.map { food ->
                Triple(
                    courseNumber,
                    food,
                    hasImage
                )
            })
        }
        // Shared counter across all courses: with course A (image, 2 foods), B (no image, 1 food)
        // and C (image, 1 food), the foods get numbers 1, 2, none and 3.
        var photoNumber = 0

        // The course number in each triple is ignored here, so photo numbers run on across courses
        // instead of restarting for each course.
        return courseNumberAndFoods.map { (_, food, hasImage) ->
            val onClickVisible =
                View.OnClickListener {
                }
            val onClickDelete = View.OnClickListener {
            }

            if (hasImage.not()) {
                // Foods without a course image get a PhotoMappingNumber built with no argument and
                // do not advance the counter.
                CourseFood(
                    food,
                    onClickVisible,
                    onClickDelete,
                    { },
                    {},
                    PhotoMappingNumber()
                )
            } else {
                // The counter is incremented before use, so numbering starts at 1.
                photoNumber += 1
                CourseFood(
                    food,
                    onClickVisible,
                    onClickDelete,
                    { },
                    {},
                    PhotoMappingNumber(photoNumber)
                )
            }
        }
    }
}
