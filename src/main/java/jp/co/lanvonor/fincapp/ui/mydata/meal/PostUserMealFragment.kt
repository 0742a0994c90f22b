/*
 * Drives the screen for recording or editing one meal: a single RecyclerView stacks nine section
 * adapters through a MergeAdapter, and observers on the activity-scoped view model push each new
 * meal state into those sections. Taps inside the sections (search, my food, photo, note, date and
 * time pickers, delete, skip) call back into the view model, whose next emission redraws the list.
 * Photos come back through the inherited photo pick-up hooks, and the my-food screen returns
 * through onActivityResult. A window layout listener tracks the soft keyboard to hide the save and
 * skip buttons while typing, and a purchase event subscription refreshes the my-food button.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.MergeAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealCourse
import com.lanvonor.domain.meal.UserMealCourseToFood
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import com.lanvonor.domain.subscription.RxBusEventOnSubscription
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import jp.co.lanvonor.fincapp.databinding.FragmentPostUserMealBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.ClickListener
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.CourseFood
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.DeleteSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.IsDeleteSectionShown
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MealActionButtonsAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MealContentLabelSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MealSummary
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.Note
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.NoteSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoAnalysisSwitchSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoItems
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoMappingNumber
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PhotoSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.PickedMealAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.SkippedItem
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.SkippedMealSectionAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.SummarySectionAdapter
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.fincapp.R

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Extends the photo pick-up base so the photo button can open its chooser, with the picked image
 * coming back through onImageReceived or onErrorReceivingImage.
 */
class PostUserMealFragment : PhotoPickUpFragment() {
    companion object {
        /**
         * Two-digit 24-hour clock, so 7:05 in the evening shows as 19:05; used for the time text
         * in the summary section.
         */
        val USER_MEAL_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        /**
         * Builds a new instance with no arguments; all of the screen's state lives in the shared
         * view model instead.
         */
        fun createIntent(): Fragment = PostUserMealFragment()
    }

    override fun getTrackingName(): String = "PostUserMealFragment"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the host activity, so the state survives view recreation and is shared with
     * anything else in that activity that asks for the same view model.
     */
    private val viewModel: PostUserMealViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and before viewModel is first read, because the
        // activityViewModels delegate needs viewModelFactory to be set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Only used here for the progress overlay; every other view is looked up through findViewById
     * on the root view.
     */
    private var binding by autoCleared<FragmentPostUserMealBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPostUserMealBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the adapters, registers every observer and only then fires the fetch calls at the
     * end, so results from those calls reach observers that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title set here is a placeholder; each successful meal emission replaces it with the
        // meal type's name.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setTitle(R.string.post_user_meal_title)
            // Back navigation closes the whole host activity, not just this fragment.
            setNavigationOnClickListener { activity?.finish() }
        }

        val summarySectionAdapter = SummarySectionAdapter()
        val contentLabelSectionAdapter = MealContentLabelSectionAdapter()
        val editMealActionButtonsAdapter = MealActionButtonsAdapter(
            editMealActionSearchButtonListener,
            editMealActionMyFoodButtonListener,
            editMealActionMyFoodLockButtonListener,
            editMealActionPhotoButtonListener
        )
        val photoSectionAdapter = PhotoSectionAdapter()
        val pickedMealAdapter = PickedMealAdapter()
        val skippedMealSectionAdapter = SkippedMealSectionAdapter()
        val noteSectionAdapter = NoteSectionAdapter()
        // Deleting always goes through a confirmation dialog; only the positive button calls
        // viewModel.delete, and cancel does nothing.
        val deleteSectionAdapter = DeleteSectionAdapter {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.post_user_meal_delete_message)
                .setPositiveButton(R.string.post_user_meal_delete) { _, _ ->
                    viewModel.delete()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .show()
        }
        // Each toggle of the analysis switch is sent straight to the view model, which is also
        // what the settings failure path calls with the default.
        val photoAnalysisSwitchSectionAdapter = PhotoAnalysisSwitchSectionAdapter {
            viewModel.updatePhotoAnalysisCheckStatus(it)
        }

        // The argument order is the order of the sections on screen, from the summary at the top
        // down to the delete button at the bottom.
        val mergeAdapter = MergeAdapter(
            summarySectionAdapter,
            contentLabelSectionAdapter,
            editMealActionButtonsAdapter,
            photoAnalysisSwitchSectionAdapter,
            photoSectionAdapter,
            pickedMealAdapter,
            skippedMealSectionAdapter,
            noteSectionAdapter,
            deleteSectionAdapter
        )
        view.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mergeAdapter
        }
        // Paired with the unsubscribe in onDestroyView, so the subscription lasts as long as the
        // view does.
        eventSubscription.subscribeToStatusChanges(subscriptionPlanPurchasedSubscriber)

        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            binding.viewProgressLayout.root.isVisible = settings is Resource.InProgress
            when (settings) {
                is Resource.Success -> photoAnalysisSwitchSectionAdapter.submitItem(settings.data.isImageAnalysisEnabled)
                is Resource.Failure -> AlertDialog.Builder(requireContext())
                    .setMessage(R.string.failed_to_load_meal_settings)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.updatePhotoAnalysisCheckStatus(IsImageAnalysisEnabled.default)
                    }
                    .show()
                else -> {}
            }
        }

        // Shared by the meal observer, which sets it, and the keyboard callback, which reads it,
        // so the skip button stays hidden for snacks even after the keyboard closes.
        var isSnack = false
        viewModel.editUserMeal.observe(viewLifecycleOwner) { userMeal ->
            binding.viewProgressLayout.root.isVisible = userMeal is Resource.InProgress
            when (userMeal) {
                is Resource.InProgress -> return@observe
                is Resource.Success -> {
                    // Returns without touching the UI if the fragment is no longer attached when
                    // the emission arrives.
                    val context = context ?: return@observe
                    val data = userMeal.data
                    view.findViewById<Button>(R.id.meal_record_save).apply {
                        setOnClickListener {
                            // The click handler captures this emission's meal; every new emission
                            // replaces the listener, so save always posts the latest state.
                            viewModel.onClickSave(data)
                        }
                        // Save is disabled until the meal has something to post, as hasDataToPost
                        // decides.
                        isEnabled = data.hasDataToPost()
                    }
                    view.findViewById<Button>(R.id.meal_skipp).apply {
                        setOnClickListener { viewModel.onClickSkippedButton() }
                        // Snacks have no skip option, so the button is hidden and the flag keeps
                        // the keyboard callback from showing it again.
                        isSnack = data.mealType == UserMeal.Type.SNACK
                        isVisible = data.mealType != UserMeal.Type.SNACK
                    }
                    // Passes the loaded meal type back to the view model on every emission, so its
                    // selected type follows the meal being shown.
                    viewModel.updateSelectedMealType(data.mealType)
                    // Breakfast, lunch, dinner and snack get a localized name; any other type gets
                    // an empty title, which also flows into the summary section.
                    val title = when (data.mealType) {
                        UserMeal.Type.BREAKFAST -> getString(R.string.post_user_meal_type_breakfast)
                        UserMeal.Type.LUNCH -> getString(R.string.post_user_meal_type_lunch)
                        UserMeal.Type.DINNER -> getString(R.string.post_user_meal_type_dinner)
                        UserMeal.Type.SNACK -> getString(R.string.post_user_meal_type_snack)
                        else -> ""
                    }
                    toolbar.setTitle(title)
                    // Built anew on each emission; removing a photo drops the whole meal course,
                    // and tapping a photo opens the analyzer for that course at the tapped index.
                    val photoEventListener = object :
                        UserMealPhotoAdapter.UserMealPhotoEventListener {
                        override fun onClickRemove(userMealCourse: UserMealCourse) {
                            viewModel.removeUserMealCourse(userMealCourse)
                        }


                        override fun onClickUserPhoto(userMealCourse: UserMealCourse, index: Int) {
                            startActivity(
                                FoodImageAnalyzerActivity.createIntent(
                                    context,
                                    userMealCourse,
                                    index
                                )
                            )
                        }

                    }
                    photoSectionAdapter.submitItem(
                        PhotoItems(
                            data.userMealCourses,
                            photoEventListener
                        )
                    )
                    // Flattens the courses into one food row per entry; see createCourseFoods for
                    // how the photo numbers are assigned.
                    pickedMealAdapter.submitList(createCourseFoods(data.mealType, data.userMealCourses))
                    skippedMealSectionAdapter
                        .submitList(
                            listOf(SkippedItem(
                                data.skipped,
                                object :
                                    ClickListener {
                                    override fun onClickRemove() {
                                        viewModel.removeSkippedMeal()
                                    }
                                }))
                        )
                    // Tapping the note opens a multi-line editor pre-filled with the current note;
                    // only OK sends the text to the view model, and cancel keeps the old note.
                    noteSectionAdapter.submitItem(Note(data.note) {
                        val view =
                            View.inflate(context, R.layout.view_multi_line_edit_text, null)
                        val editText = view.findViewById<EditText>(R.id.edit_text).also {
                            it.setText(data.note, TextView.BufferType.NORMAL)
                            // Puts the cursor after the last character so the user continues
                            // typing at the end of the note.
                            it.setSelection(it.text.length)
                        }
                        val dialog = AlertDialog.Builder(context)
                            .setTitle(R.string.post_user_notes)
                            .setView(view)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                viewModel.editNote(editText.text.toString())
                            }
                            .setNegativeButton(android.R.string.cancel) { _, _ ->
                            }
                        dialog.show()
                    })
                    // The delete section is shown only when the meal's id is positive; for any
                    // other id it stays hidden.
                    deleteSectionAdapter.submitItem(IsDeleteSectionShown(data.id > 0))
                    // Dates use a pattern from a string resource with the default locale, while
                    // times always use the fixed HH:mm format.
                    summarySectionAdapter.submitItem(
                        MealSummary(
                            mealTypeText = title,
                            recommendedCaloricIntake = data.recommendedCaloricIntake,
                            totalCalorie = data.totalCalorie().toInt(),
                            dayText = data.eatDate.format(
                                DateTimeFormatter.ofPattern(
                                    context.getString(R.string.post_user_meal_date_format),
                                    Locale.getDefault()
                                )
                            ),
                            timeText = data.eatTime.format(USER_MEAL_TIME_FORMAT),
                            timeOnClickListener = {
                                viewModel.sendClickLogChangeTime()
                                TimePickerDialog(
                                    activity,
                                    { _: TimePicker, hourOfDay: Int, minute: Int ->
                                        val localTime = LocalTime.of(hourOfDay, minute)
                                        // The picked wall-clock time is combined with the device's
                                        // current UTC offset, not with the offset of the stored
                                        // time.
                                        val offsetTime = OffsetTime.of(localTime, OffsetTime.now().offset)
                                        viewModel.editEatTime(offsetTime)
                                    },
                                    data.eatTime.hour,
                                    data.eatTime.minute,
                                    true
                                ).show()
                            },
                            dayOnClickListener = {
                                viewModel.sendClickLogChangeTime()
                                DatePickerDialog(
                                    context,
                                    { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                                        val localDate =
                                            LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                                        // The picker's months run from 0, so 0 for January becomes
                                        // month 1 in LocalDate and the initial month is shifted
                                        // down by one; maxDate is set to the current moment so
                                        // future days cannot be picked. A new date is sent
                                        // together with the unchanged meal type.
                                        viewModel.requestEditEatDateAndMealType(
                                            data,
                                            localDate,
                                            data.mealType
                                        )
                                    },
                                    data.eatDate.year, data.eatDate.monthValue - 1, data.eatDate
                                        .dayOfMonth
                                ).also { it.datePicker.maxDate = DateTime().millis }.show()
                            }
                        ))
                }
                is Resource.Failure -> {
                    Timber.d("Resource.Failure")
                }
            }
        }

        // Replaces the action button row whenever the view model publishes a new button list, for
        // example after the purchase refresh below.
        viewModel.editMealButtonList.observe(viewLifecycleOwner) {
            editMealActionButtonsAdapter.setItem(it)
        }

        // Null emissions are ignored; the first component of the value holds the meals found for
        // the newly chosen date and type.
        viewModel.pastUserMeal.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val (userMeal) = it
            when (userMeal) {
                is Resource.InProgress -> return@observe
                is Resource.Success -> {
                    // If a meal already exists for the chosen slot, the user either loads the
                    // first one for editing or cancels, which reverts the date and type change.
                    if (userMeal.data.isNotEmpty()) {
                        context?.let { context ->
                            AlertDialog.Builder(context)
                                .setMessage(
                                    R.string.post_user_meal_past_data_not_empty_message
                                )
                                .setPositiveButton(
                                    R
                                        .string
                                        .post_user_meal_past_data_load_label
                                ) { _, _ ->
                                    userMeal.data.firstOrNull()?.let { meal ->
                                        viewModel.edit(meal)
                                    }
                                }
                                .setNegativeButton(android.R.string.cancel) { _, _ ->
                                    viewModel.cancelEditEatDateAndMealType()
                                }
                                .show()
                        }
                    } else {
                        // If nothing is recorded for that slot yet, the edit id is dropped.
                        viewModel.removeEditId()
                    }
                }
                is Resource.Failure -> {
                    // A failed lookup shows only a snackbar and leaves the current meal unchanged.
                    Snackbar.make(
                        view,
                        R.string.post_user_meal_network_error_message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Only the failed-analysis and illegal-amount errors produce a dialog; every other error
        // type is ignored here.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            val context = context ?: return@observe
            when (it) {
                UserMeal.ErrorType.ERROR_FAILED_ANALYZE -> AlertDialog.Builder(context)
                    .setMessage(R.string.error_food_analyze_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                UserMeal
                    .ErrorType
                    .ERROR_FAILED_RECORD_ILLEGAL_AMOUNT -> AlertDialog.Builder(context)
                    .setMessage(
                        R.string.error_food_record_illegal_amount_message
                    ).setPositiveButton(android.R.string.ok, null).show()
                else -> {
                }
            }
        }
        // Each popup emission is shown as a new information dialog on the parent fragment manager,
        // with this fragment passed along with it.
        viewModel.informationView.observe(viewLifecycleOwner) {
            val context = context ?: return@observe
            InformationViewFragment.newInstance(
                it.toPopUpViewData(
                    context
                ), this
            ).show(parentFragmentManager, null)
        }
        // The callback receives true when the keyboard is closed, so save and skip show only while
        // it is hidden, and any typed amount is applied through fixAmount as the keyboard closes.
        setKeyboardVisibilityListener { isShown: Boolean ->
            view.findViewById<Button>(R.id.meal_record_save)?.isVisible = isShown
            view.findViewById<Button>(R.id.meal_skipp)?.isVisible = isShown && !isSnack
            if (isShown) {
                viewModel.fixAmount()
            }
        }
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true)

        // Started after all observers are registered, so every result reaches an active observer.
        viewModel.fetchSettings()
        viewModel.fetchMyFoodButton()
        viewModel.fetchPopup()
        viewModel.subscribeError()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the analyzer, my-food or billing screens.
        viewModel.onViewAppeared()
    }

    override fun onDestroyView() {
        // Unregisters the keyboard listener and clears the field so the old callback, which holds
        // the destroyed view, is no longer kept.
        globalLayoutListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
        super.onDestroyView()
        // Ends the purchase subscription begun in onViewCreated, so a recreated view subscribes
        // again without stacking subscribers.
        eventSubscription.unSubscribeFromStatusChanges(subscriptionPlanPurchasedSubscriber)
    }

    /**
     * The search button hands off to the view model to start adding a food.
     */
    private val editMealActionSearchButtonListener =
        object : MealActionButtonsAdapter.SearchButtonListener {
            override fun onSearchButtonClicked() {
                viewModel.addFood()
            }
        }

    private val editMealActionMyFoodButtonListener =
        object : MealActionButtonsAdapter.MyFoodButtonListener {
            override fun onMyFoodButtonClicked() {
                val context = this@PostUserMealFragment.requireContext()
                // Request code 102 is the value onActivityResult checks to pick up the food chosen
                // on the my-food list.
                startActivityForResult(
                    MyFoodListActivity.createIntent(context),
                    102
                )
                // Logged with false for the unlocked button; the lock button below logs true.
                viewModel.postMyFoodAdditionButtonClickLog(false)
            }
        }

    private val editMealActionMyFoodLockButtonListener =
        object : MealActionButtonsAdapter.MyFoodLockButtonListener {
            override fun onMyFoodLockButtonClicked(
                action: EditMealActionButton.ScalableButton.LockButton.Action,
            ) {
                when (action) {
                    is EditMealActionButton.ScalableButton.LockButton.Action.ShowFincPlusLP -> {
                        // Builds the landing page address; the type parameter is added only when
                        // the action's type is non-empty, while the referer parameter is always
                        // added.
                        val uri = Uri.parse(
                            "https://plans.example/service_info/plus/landing_pages"
                        )
                            .buildUpon()
                            .let { b ->
                                val type = action.type
                                if (type.isNotEmpty()) b.appendQueryParameter(
                                    "type",
                                    action.type
                                ) else
                                    b
                            }
                            .appendQueryParameter(
                                "referer",
                                "my_food_button_record_screen"
                            )
                            .build()
                        // Opens the billing web view with a home icon that finishes that screen
                        // when tapped.
                        startActivity(
                            PremiumBillingWebViewActivity.createIntent(
                                this@PostUserMealFragment.requireContext(),
                                WebComponent(
                                    uri.toString(),
                                    null,
                                    true,
                                    R.string.plus_reboot_title
                                ),
                                BillingOnHomeIcon.ShowHomeIcon(OnHomeAction.Finish)
                            )
                        )
                    }
                    is EditMealActionButton.ScalableButton.LockButton.Action.Unknown -> {
                    }
                }
                // Runs for both action kinds, including Unknown, which otherwise does nothing.
                viewModel.postMyFoodAdditionButtonClickLog(true)
            }
        }

    private val editMealActionPhotoButtonListener =
        object : MealActionButtonsAdapter.PhotoButtonListener {
            override fun onPhotoButtonClicked() {
                // Hands off to the chooser from the photo pick-up base; the result arrives in
                // onImageReceived.
                launchPhotoChooserActivity()
            }
        }

    override fun onImageReceived(bitmap: Bitmap) {
        // Uses the inherited imagePath, not the bitmap itself, and returns without adding anything
        // if either the path or the context is missing.
        val path = imagePath ?: return
        val context = context ?: return
        viewModel.addPhoto(path, context)
    }

    override fun onErrorReceivingImage(throwable: Throwable) {
        // Picking errors are only logged; the screen shows nothing to the user.
        Timber.e(throwable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked; a food is added only when the returned extra is a Food,
        // and then it is also logged with the "my_food" source.
        if (requestCode == 102) {
            val food = data?.getSerializableExtra("add_my_food")
            if (food is Food) {
                viewModel.addFood(food)
                viewModel.sendAddedFoodLog(food, "my_food")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Turns the meal courses into one flat list of rows, one per food, with callbacks that carry
     * the row's course index.
     */
    private fun createCourseFoods(
        type: UserMeal.Type,
        userMealCourses: List<UserMealCourse>
    ): List<CourseFood> {
        val list = ArrayList<Triple<Int, UserMealCourseToFood, Boolean>>()
        // Each entry is tagged with the index of its course and that course's analysis flag,
        // keeping course order and then food order within each course.
        userMealCourses.mapIndexed { i, course ->
            val items = course.userMealCourseToFoods.map { c -> Triple(i, c, course.checkAnalyze) }
            list.addAll(items)
        }

        val courseFoods = ArrayList<CourseFood>(list.size)

        // Auto-analyzed foods are numbered in order to map them to their photos.
        var index = 0
        // For example, courses A (analyzed, two foods), B (not analyzed, one food) and C
        // (analyzed, one food) give rows numbered 1, 2, none and 3, because the counter only moves
        // on analyzed rows and runs across courses.
        for ((userMealCourseIndex, userMealCourseToFood, isAutoAnalysis) in list) {
            // The method label only feeds the delete click log: analyzed courses come first, then
            // user-generated foods, then everything else.
            val method = when {
                isAutoAnalysis -> "auto"
                userMealCourseToFood.food.isUserGenerated -> "my_food"
                else -> "manual"
            }
            val onClickFoodDetail = View.OnClickListener {
                viewModel.showFoodDetail(userMealCourseToFood.food, userMealCourseToFood.amount)
            }
            val onClickRemove = View.OnClickListener {
                viewModel.sendClickLogDeleteFood(type, userMealCourseToFood.food, method)
                viewModel
                    .deleteSelectedUserMealCourseToFoodList(
                        userMealCourseIndex,
                        userMealCourseToFood.food.id
                    )
            }
            // Amount edits name the row by its course index and its entry, so the view model can
            // find it inside the right course.
            val editFoodAmount: (Float) -> Unit =
                { viewModel.changeAmount(userMealCourseIndex, userMealCourseToFood, it) }
            // Hides the soft keyboard when the row stops editing, using this fragment's view
            // window token.
            val editingItemHiddenListener: () -> Unit = {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // Rows from courses that were not analyzed get an empty mapping number, so no photo
            // number is shown for them.
            val courseFood = if (!isAutoAnalysis) {
                CourseFood(
                    userMealCourseToFood,
                    onClickFoodDetail,
                    onClickRemove,
                    editFoodAmount,
                    editingItemHiddenListener,
                    number = PhotoMappingNumber()
                )
            } else {
                // Incremented before use, so numbering starts at 1.
                index += 1
                CourseFood(
                    userMealCourseToFood,
                    onClickFoodDetail,
                    onClickRemove,
                    editFoodAmount,
                    editingItemHiddenListener,
                    number = PhotoMappingNumber(index)
                )
            }
            courseFoods.add(courseFood)
        }

        return courseFoods
    }

    /**
     * Last keyboard state that was reported; it starts false, so the first layout with the
     * keyboard closed fires no callback.
     */
    private var alreadyOpen = false
    /**
     * Kept so onDestroyView can remove exactly the listener that was added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Returns without registering anything if the view or its list cannot be found; otherwise it
     * reports only changes of keyboard state, never repeats.
     */
    private fun setKeyboardVisibilityListener(function: (Boolean) -> Unit) {
        val recyclerView =
            view?.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view) ?: return
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The keyboard counts as open once the visible frame shrinks by at least 150dp.
            val rect = Rect()
            recyclerView.getWindowVisibleDisplayFrame(rect)
            // For example, a 2000 px tall root with a visible frame of 1200 px gives 800 px, which
            // passes the threshold when 150dp is 412.5 px at density 2.75.
            val keyboardHeight = recyclerView.rootView.height - (rect.bottom - rect.top)
            val isOpen = keyboardHeight >= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150f,
                recyclerView.resources.displayMetrics
            )
            // Layout passes fire often, so the callback runs only when the open or closed state
            // actually flips.
            if (isOpen == alreadyOpen) {
                return@OnGlobalLayoutListener
            }
            alreadyOpen = isOpen
            // Inverts the state, so the caller receives true for a closed keyboard.
            function(isOpen.not())
        }
        globalLayoutListener = listener
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**
     * Created with the fragment, not the view, and subscribed and unsubscribed once per view
     * lifecycle.
     */
    private val eventSubscription = FincRxEventSubscription()

    /**
     * Only purchase events matter; they reload the my-food button so it can switch from the locked
     * to the unlocked form.
     */
    private val subscriptionPlanPurchasedSubscriber = FincRxBusEventSubscriber {
        if (it is RxBusEventOnSubscription.Purchased) viewModel.fetchMyFoodButton()
    }
}
