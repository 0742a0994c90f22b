/*
 * Shows the meal-history screen in Compose. The activity supplies the view model factory and
 * handles the navigation callbacks. The public HistoryMain ties a LifelogHistoryViewModel to the
 * host lifecycle and passes its uiState to the private, stateless HistoryMain, which draws the
 * scaffold. Tapping a meal item logs a click event and opens PostUserMealActivity for that item's
 * date and meal type. The empty-state button instead offers a bottom sheet of meal types and opens
 * the same screen for today.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import co.jp.lanvonor.domain.lifelog.history.MealType
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealDateAndType
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItem
import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItemGroup
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R
import timber.log.Timber
import java.time.LocalDate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView

class LifelogHistoryActivity : FincTrackedDaggerActivity() {
    /**
     * This field is read inside the setContent block during composition, so it must be injected
     * before that block runs; reading a lateinit before it is set throws.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * Registering in a property initializer does it before the activity starts, which the Activity
     * Result API requires. The callback ignores the result, so any reaction on return comes only
     * from the lifecycle observer in HistoryMain.
     */
    private val mealRecordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // no-op.
    }

    override fun getTrackingName(): String {
        return LifelogHistoryActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FiNCAndroidTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // HistoryMain's default view model comes from daggerViewModel(), which is
                    // called inside this Inject scope built with the activity's factory.
                    Inject(composeViewModelFactory = composeViewModelFactory) {
                        HistoryMain(
                            onBackClicked = { finish() },
                            onEditClicked = {},
                            onItemSelected = {
                                val (group, item) = it
                                if (group is HistoryItemGroup.Meal && item is HistoryItem.Meal) {
                                    // This branch runs only when both the group and the item are
                                    // meal variants; the date comes from the group and the type
                                    // from the item. Any other pair only logs a warning.
                                    val mealDateAndType = createMealDateAndType(group, item)
                                    val intent = PostUserMealActivity.createIntent(this, mealDateAndType)
                                    // The click is logged before the launch, keyed by the item's
                                    // id.
                                    sendActionLog(item)
                                    mealRecordLauncher.launch(intent)
                                } else {
                                    Timber.w("Do nothing.")
                                }
                            },
                            onEmptyStatePrimaryButtonClicked = {
                                val types = UserMeal.Type.values().toList()
                                val builder = BottomSheetChooser.Builder(this).apply {
                                    // The loop walks every UserMeal.Type, but only the four listed
                                    // get a row; the else branch drops any other type. Each row
                                    // carries the type's value, which the listener receives back.
                                    types.forEach {
                                        when (it) {
                                            UserMeal.Type.BREAKFAST -> addItem(R.string.user_meal_record_breakfast, it.value)
                                            UserMeal.Type.LUNCH -> addItem(R.string.user_meal_record_lunch, it.value)
                                            UserMeal.Type.DINNER -> addItem(R.string.user_meal_record_dinner, it.value)
                                            UserMeal.Type.SNACK -> addItem(R.string.user_meal_record_snack, it.value)
                                            else -> {}
                                        }
                                    }
                                    setOnItemSelectedListener { dialog, value ->
                                        val date = LocalDate.now()
                                        // The chosen value is asserted non-null, so a null from
                                        // the chooser throws here. The date is today on the device
                                        // clock, not a date taken from the history list.
                                        val intent = PostUserMealActivity.createIntent(this@LifelogHistoryActivity, date, value!!)
                                        mealRecordLauncher.launch(intent)
                                        // The sheet is dismissed only after the launch has been
                                        // requested.
                                        dialog.dismiss()
                                    }
                                }.create()
                                builder.show()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps MealType to UserMeal.Type one to one. Because this when is an expression with no else
     * branch, a new MealType constant would stop compilation here. For example, a LUNCH item in a
     * group with eatDate d yields UserMealDateAndType(d, LUNCH).
     */
    private fun createMealDateAndType(groupMeal: HistoryItemGroup.Meal, itemMeal: HistoryItem.Meal): UserMealDateAndType {
        val type = when (itemMeal.mealType) {
            MealType.BREAKFAST -> UserMeal.Type.BREAKFAST
            MealType.LUNCH -> UserMeal.Type.LUNCH
            MealType.DINNER -> UserMeal.Type.DINNER
            MealType.SNACK -> UserMeal.Type.SNACK
        }
        return UserMealDateAndType(date = groupMeal.eatDate, mealType = type)
    }

    /**
     * Builds a click event from this screen's trackingName and the label "meal_history_item", adds
     * the item id as the string extra "meal_id", and hands it to the shared tracker instance.
     */
    private fun sendActionLog(item: HistoryItem) {
        val log = ClickEventLog(trackingName, "meal_history_item")
        log.appendExtra("meal_id", item.id.toString())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }
}

@Composable
fun HistoryMain(
    modifier: Modifier = Modifier,
    viewModel: LifelogHistoryViewModel = daggerViewModel(),
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onItemSelected: (LifelogHistoryModel.History) -> Unit,
    onEmptyStatePrimaryButtonClicked: () -> Unit,
) {
    // The remember call is keyed on viewModel, so recompositions reuse one observer and a new one
    // is made only when the view model changes. Without it, the DisposableEffect below would
    // register again on every recomposition.
    val lifecycleEventObserver = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { viewModel.onCreate() },
                onResume = { viewModel.onResume() },
            )
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // When the lifecycle or the observer changes, onDispose removes the old observer before the
    // new one is added. An observer added after the lifecycle has moved on is replayed the earlier
    // events, so viewModel.onCreate still runs even though composition starts after the activity's
    // onCreate.
    DisposableEffect(lifecycle, lifecycleEventObserver) {
        lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Each new state triggers a recomposition, and the list is rebuilt from uiState.data through
    // LifelogHistoryModel.histories every time.
    val uiState by viewModel.uiState.collectAsState()
    HistoryMain(
        modifier = modifier,
        list = LifelogHistoryModel.histories(uiState.data),
        showsProgressIndicator = uiState.isInProgress,
        showsEmptyState = uiState.isEmpty,
        onBackClicked = onBackClicked,
        onEditClicked = onEditClicked,
        onItemSelected = onItemSelected,
        onEmptyStatePrimaryButtonClicked = onEmptyStatePrimaryButtonClicked,
        onNext = { viewModel.onNext() },
    )
}

@Composable
private fun HistoryMain(
    modifier: Modifier = Modifier,
    list: List<LifelogHistoryModel.History>,
    showsProgressIndicator: Boolean,
    showsEmptyState: Boolean,
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onItemSelected: (LifelogHistoryModel.History) -> Unit,
    onEmptyStatePrimaryButtonClicked: () -> Unit,
    onNext: () -> Unit,
) {
    Scaffold(
        topBar = {
            LifelogHistoryTopAppBar(
                onBackClicked = onBackClicked,
                onEditClicked = onEditClicked,
            )
        },
    ) { innerPadding ->
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // The list gets the scaffold's inner padding so that it starts below the top bar.
            LifelogHistoryView(
                modifier = modifier.padding(innerPadding),
                list = list,
                showsEmptyState = showsEmptyState,
                onEmptyStatePrimaryButtonClicked = onEmptyStatePrimaryButtonClicked,
                onItemSelected = onItemSelected,
                onNext = onNext,
            )

            // The indicator is drawn after the list inside the Box, so it overlays the list rather
            // than replacing it.
            if (showsProgressIndicator) {
                InProgressView(modifier.background(Color.Transparent))
            }
        }
    }
}
