/*
 * Hosts the meal-posting flow as a single container whose fragment is swapped by the view model's
 * screen state, and turns the view model's save and delete results into progress, error dialogs or
 * an exit. onCreate registers every observer first, then chooses the starting data from the launch
 * intent (deep link, `requl_id` extra, date-and-type extra, serialized meal, or a new meal), and
 * finally asks for the input screen. On exit the activity sets a result carrying the saved date
 * and type and, after a save, opens an information popup whose return also closes this screen. The
 * companion builds the launch intents that this branching reads back.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealDateAndType
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.OffsetTime
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity
import jp.co.lanvonor.fincapp.ui.popup.InformationViewTriggerAction
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class PostUserMealActivity : FincTrackedActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Needed by the HasAndroidInjector contract so the hosted fragments can be injected from this
     * activity's graph.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read only after AndroidInjection.inject has filled it in onCreate.
     */
    private val viewModel: PostUserMealViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PostUserMealViewModel::class.java)
    }

    /**
     * A missing `meal_type` extra is parsed as an empty string rather than null.
     */
    private val mealType: UserMeal.Type by lazy {
        UserMeal.Type.parse(intent.getStringExtra("meal_type") ?: "")
    }

    override fun getTrackingName(): String {
        return "MEAL_POST"
    }

    /**
     * The incoming params are ignored and replaced by `record=<meal type value>`, so every tracked
     * view of this screen is tagged with the launched meal type.
     */
    override fun startTracking(params: String) {
        super.startTracking("record=${mealType.value}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so the injected fields are set before any
        // fragment is restored and the lazy view model is first read.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_user_meal)

        // Each screen change first invalidates the options menu, then replaces the fragment in
        // R.id.container; replacing, not adding, keeps one fragment in the container.
        viewModel.screen.observe(this, Observer {
            invalidateOptionsMenu()
            when (it) {
                is PostUserMealViewModel.Screen.Input -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, PostUserMealFragment.createIntent())
                        .commit()
                    // Returning to input clears any searched word left from the food list.
                    viewModel.clearSearchedWord()
                }
                is PostUserMealViewModel.Screen.FoodList -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, UserMealFoodListFragment.createIntent())
                        .commit()
                }
                is PostUserMealViewModel.Screen.AddFood -> {
                    // AddFood shows the same detail fragment as FoodDetail.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, UserMealFoodDetailFragment.createIntent())
                        .commit()
                }
                is PostUserMealViewModel.Screen.FoodDetail -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, UserMealFoodDetailFragment.createIntent())
                        .commit()
                }
                is PostUserMealViewModel.Screen.Exit -> {
                    // The result is set whether or not the meal was saved, so the caller always
                    // gets `saved_date` and `saved_type`; only the code tells the cases apart.
                    val resultCode = if (it.isSaved) {
                        Activity.RESULT_OK
                    } else {
                        Activity.RESULT_CANCELED
                    }
                    val intent = Intent().apply {
                        putExtra("saved_date", it.savedDate)
                        putExtra("saved_type", it.savedType)
                    }
                    setResult(resultCode, intent)
                    if (it.isSaved) {
                        // Request code 101 is matched in onActivityResult.
                        startActivityForResult(
                            InformationViewManageActivity.createIntent(
                                this,
                                InformationViewTriggerAction.MEAL_RECORDED.value
                            ),
                            101
                        )
                    }
                    finish()
                }
            }
        })

        // The progress bar id comes from the com.lanvonor.data resources, not the app's own R.
        val progress = findViewById<ProgressBar>(com.lanvonor.data.R.id.progress)

        // A successful save exits with the saved meal's eat date, meal type and id; a failure
        // keeps the user on the current screen behind a dismiss-only dialog.
        viewModel.savedUserMeal.observe(this, Observer { resource ->
            when (resource) {
                is Resource.InProgress -> progress.visibility = View.VISIBLE
                is Resource.Success -> {
                    progress.visibility = View.GONE
                    viewModel.exitWithSuccess(
                        resource.data.eatDate,
                        resource.data.mealType,
                        resource.data.id
                    )
                }
                is Resource.Failure -> {
                    progress.visibility = View.GONE
                    AlertDialog.Builder(this)
                        .setMessage(R.string.post_failed_message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> }
                        .show()
                }
            }
        })

        viewModel.deleteStatement.observe(this, Observer { resource ->
            when (resource) {
                is Resource.InProgress -> progress.visibility = View.VISIBLE
                is Resource.Success -> {
                    progress.visibility = View.GONE
                    // Deletion leaves no meal to report, so the exit uses today's date and the
                    // UNKNOWN type with no id.
                    viewModel.exitWithSuccess(
                        LocalDate.now(),
                        UserMeal.Type.UNKNOWN
                    )
                }
                is Resource.Failure -> {
                    progress.visibility = View.GONE
                    AlertDialog.Builder(this)
                        .setMessage(R.string.failure_message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> }
                        .show()
                }
            }
        })

        // Launch sources are checked in a fixed order: an ACTION_VIEW deep link with data wins
        // over a non-negative `requl_id` extra, which wins over the date-and-type extra, then the
        // serialized `user_meal`, then a brand-new meal.
        val action = intent.action
        val deepLinkUri = intent.data
        val requestCode = intent.extras?.getInt("requl_id", -1) ?: -1
        if (TextUtils.equals(Intent.ACTION_VIEW, action) && deepLinkUri != null) {

            val mUserFoodId = getUserFoodId(deepLinkUri)
            val date = getDate(deepLinkUri)
            val mealType = getRequestMealType(deepLinkUri)

            // A deep link with `user_food_id=12` fetches record 12; without that parameter a new
            // meal is built from the link's date (today if absent) and meal type.
            if (mUserFoodId != null) {
                viewModel.fetchByRequlId(mUserFoodId)
            } else {
                val editMeal = UserMeal.create(date, mealType = mealType)
                viewModel.requestEditEatDateAndMealType(
                    editMeal,
                    editMeal.eatDate,
                    editMeal.mealType
                )
            }
        } else if (requestCode >= 0) {
            viewModel.fetchByRequlId(requestCode)
        } else {
            // The safe cast turns a missing or differently typed extra into null so the next
            // source is tried.
            val userMealDateAndType =
                intent.getSerializableExtra("EXTRA_USER_MEAL_DATE_AND_TYPE") as? UserMealDateAndType
            if (userMealDateAndType != null) {
                viewModel.fetchMealAndRecommendedNutrientIntakeWithType(userMealDateAndType)
            } else {
                val userMeal = intent.getSerializableExtra("user_meal") as UserMeal?
                if (userMeal == null) {
                    // With no serialized meal, `eat_datetime` must be an ISO offset date-time
                    // string; when absent the meal is stamped with the current moment and the meal
                    // type from the `meal_type` extra.
                    val datetime = intent.getStringExtra("eat_datetime")
                    val meal = UserMeal.create(
                        datetime?.let { OffsetDateTime.parse(it) } ?: OffsetDateTime.now(),
                        mealType
                    )
                    viewModel.edit(meal)
                } else {
                    viewModel.edit(userMeal)
                }
            }
        }
        // Called after every branch so the input screen is always requested once the data source
        // is chosen.
        viewModel.moveInput()
    }

    private fun getUserFoodId(uri: Uri): Int? {
        val mFoodIdString = uri.getQueryParameter("user_food_id")
        // A missing `user_food_id` parameter yields null, which sends the deep link down the
        // new-meal path.
        return mFoodIdString?.toInt()
    }

    private fun getDate(uri: Uri): LocalDate {
        val dateString = uri.getQueryParameter("date")
        return dateString?.let { LocalDate.parse(it) } ?: LocalDate.now()
    }

    private fun getRequestMealType(uri: Uri): UserMeal.Type {
        // A missing `m_food_time_id` parameter is parsed as 0.
        val mealTypeId = uri.getQueryParameter("m_food_time_id")?.toInt() ?: 0
        return UserMeal.Type.parse(mealTypeId)
    }

    /**
     * super is not called, so back navigation is decided by the view model rather than finishing
     * the activity directly.
     */
    override fun onBackPressed() {
        viewModel.back()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes once the information popup started after saving returns
        if (requestCode == 101) {
            // Runs when the information popup started after a successful save returns, whatever
            // its result code.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                viewModel.back()
            }
        }
        // The home button is routed to the view model's back handling, and the superclass result
        // is still returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Launches with a date-and-type pair that onCreate sends to
         * fetchMealAndRecommendedNutrientIntakeWithType.
         */
        fun createIntent(context: Context, userMealDateAndType: UserMealDateAndType): Intent {
            return Intent(context, PostUserMealActivity::class.java)
                .putExtra("EXTRA_USER_MEAL_DATE_AND_TYPE", userMealDateAndType)
        }

        private fun createIntent(
            context: Context,
            date: LocalDate,
            time: OffsetTime,
            mealType: String
        ): Intent {
            // Serializes a prepared meal under `user_meal`, which onCreate passes straight to
            // viewModel.edit.
            return Intent(context, PostUserMealActivity::class.java)
                .putExtra(
                    "user_meal",
                    UserMeal.create(date, time, UserMeal.Type.parse(mealType))
                )
        }

        /**
         * JvmStatic with default arguments lets callers omit date and meal type, getting today and
         * UNKNOWN.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            date: LocalDate = LocalDate.now(),
            mealType: String = UserMeal.Type.UNKNOWN.value
        ): Intent {
            // The time is taken at intent creation, not when the activity starts, and this
            // four-argument call resolves to the private overload.
            val time = OffsetTime.now()
            return createIntent(context, date, time, mealType)
        }
    }
}
