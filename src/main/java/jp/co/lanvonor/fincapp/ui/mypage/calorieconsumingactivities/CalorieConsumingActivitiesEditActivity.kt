/*
 * Hosts the edit screen for one user activity. createIntent puts the id into the intent, onCreate
 * reads it and adds the edit fragment to fragment_container, and the toolbar's close icon finishes
 * the screen.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import dagger.android.support.DaggerAppCompatActivity
import jp.co.lanvonor.fincapp.databinding.ActivityCalorieConsumingActivitiesEditBinding
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class CalorieConsumingActivitiesEditActivity : DaggerAppCompatActivity() {
    private lateinit var binding: ActivityCalorieConsumingActivitiesEditBinding

    /**
     * Falls back to 0 when the extra is missing, so a launch without createIntent passes 0 to the
     * fragment.
     */
    private val userActivityId: Long by lazy {
        intent.getLongExtra(KEY_USER_ACTIVITY_ID, 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalorieConsumingActivitiesEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appbarLayout.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_24)
            setDisplayHomeAsUpEnabled(true)
        }

        // After a configuration change the fragment manager restores the existing fragment, so
        // adding another one here would stack a second copy in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            return
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, CalorieConsumingActivitiesEditFragment.newInstance(userActivityId))
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes this screen instead of navigating to a parent, and the event is
        // still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_USER_ACTIVITY_ID = "EXTRA_USER_ACTIVITY_ID"

        fun createIntent(context: Context, userActivityId: Long): Intent =
            Intent(context, CalorieConsumingActivitiesEditActivity::class.java)
                .putExtra(KEY_USER_ACTIVITY_ID, userActivityId)
    }
}
