/*
 * Edits the user's weight, sleep and step goals in a form built in code. onCreate asks the diet
 * coach service for the current weight goal in the background and keeps it in currentGoal. When
 * the form's send button fires, postGoals reads the fields and posts them together with that
 * goal's values, then closes the screen on success. Both requests are held in compositeDisposable,
 * which onDestroy disposes.
 */
package jp.co.lanvonor.fincapp.ui.settings.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.lanvonor.domain.common.model.FincUserGoalWeightObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.ui.common.MultipleGoalOptionView
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R
import timber.log.Timber

/**
 * Goal settings (weight, sleep, steps). The current weight goal is loaded first so that its start
 * weight, period and diet flag are sent back unchanged with the new goals.
 */
class SetTargetActivity : FincTrackedActivity() {

    override fun getTrackingName(): String = "SET_TARGET"

    /**
     * Holds the goal load and every goal post; disposing it in onDestroy drops any result that has
     * not arrived yet.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until the current goal has loaded, or when loading failed; the new goals are then sent
     * without a start weight or period.
     */
    private var currentGoal: FincUserGoalWeightObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.mydata_diet_program_goal_settings)

        // The form sits inside a ScrollView, so its fields stay reachable when they don't fit on
        // the screen.
        val form = MultipleGoalOptionView(this)
        setContentView(ScrollView(this).apply { addView(form) })
        // The form calls back only after every field has parsed and passed its checks.
        form.setOnSendButtonClickListener { postGoals(form) }

        // The load runs on the io scheduler and its result is stored on the main thread. A failure
        // is only logged and leaves currentGoal null.
        compositeDisposable.add(
            FincServiceFactory.getInstance(this).createDietCoachService()
                .getDailyGoalWeightsEdit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currentGoal = it.userGoalWeight }, { Timber.e(it) })
        )
    }

    private fun postGoals(form: MultipleGoalOptionView) {
        fun field(id: Int) = form.findViewById<TextView>(id).text.toString()
        // currentGoal is read once, so every goal value in this request comes from the same loaded
        // goal.
        val goal = currentGoal
        // The diet flag is sent as 1 only for a loaded goal whose isDiet is true, and as 0
        // otherwise. On success the screen closes; on failure a toast shows and the form stays
        // open for another try.
        compositeDisposable.add(
            FincServiceFactory.getInstance(this).createDietCoachService()
                .postUserGoals(
                    goal?.startWeight,
                    field(R.id.goal_weight).toFloat(),
                    goal?.startDate,
                    goal?.endDate,
                    if (goal?.isDiet == true) 1 else 0,
                    field(R.id.goal_sleep_hour).toInt(),
                    field(R.id.goal_sleep_minute).toInt(),
                    field(R.id.goal_step_counts).toInt()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, {
                    Timber.e(it)
                    Toast.makeText(this, R.string.post_goal_post_error_message, Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing first cancels any pending request, so neither finish nor the toast runs for a
        // destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SetTargetActivity::class.java)
        }
    }
}
