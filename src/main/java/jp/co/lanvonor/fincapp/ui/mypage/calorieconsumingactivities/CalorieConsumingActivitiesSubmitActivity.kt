/*
 * Shows either a list of calorie-consuming activities or the submit form for one activity, in a
 * single fragment container. Which one is shown first depends on whether an activity code was
 * passed in the intent. Picking a list item replaces the list with the form on the back stack and
 * turns the toolbar close icon into a back arrow. The home button then pops back to the list or
 * closes the screen. Every close plays a slide-down exit animation.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import java.time.LocalDate
import jp.co.lanvonor.fincapp.databinding.ActivityCalorieConsumingActivitiesSubmitBinding
import jp.co.fincapp.R

class CalorieConsumingActivitiesSubmitActivity :
    DaggerAppCompatActivity(),
    CalorieConsumingActivitiesListFragment.ListItemListener,
    CalorieConsumingActivitiesSubmitFragment.FragmentListener {

    /**
     * The cast throws if the extra is missing; createIntent always puts it. Being lazy, it is read
     * on first use, after the intent is set.
     */
    private val requestDate by lazy {
        intent.getSerializableExtra("EXTRA_REQUEST_DATE") as LocalDate
    }
    /**
     * Null means list mode: the form is reached only by picking from the list.
     */
    private val activityCode: String? by lazy { intent.getStringExtra("EXTRA_ACTIVITY_CODE") }
    private lateinit var binding: ActivityCalorieConsumingActivitiesSubmitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate so injected members exist when fragments are
        // restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCalorieConsumingActivitiesSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Toolbar
        val toolbar = binding.appbarLayout.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_24)
            setDisplayHomeAsUpEnabled(true)
        }
        // Restore the close icon whenever the form is popped back to the list, whichever way.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24)
            }
        }

        // After recreation the fragment manager has already restored the shown fragment, so adding
        // another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            return
        }
        // Activity特定済の場合
        val code = activityCode
        // With a known code the form is added without a back stack entry, so the home button
        // closes the screen instead of going to a list.
        if (code != null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                CalorieConsumingActivitiesSubmitFragment.newInstance(code, requestDate)
            ).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, CalorieConsumingActivitiesListFragment.newInstance()).commit()
        }
    }

    /**
     * Replace plus addToBackStack lets back or home return to the list, which is why the icon
     * becomes a back arrow here.
     */
    override fun onListItemClicked(item: ActivityItemActivityViewData) {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                CalorieConsumingActivitiesSubmitFragment.newInstance(item.code, requestDate)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // In list mode, home pops the form back to the list if the form is showing, and closes
            // the screen if the list is showing.
            if (activityCode == null) {
                when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                    is CalorieConsumingActivitiesSubmitFragment -> {
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24)
                        supportFragmentManager.popBackStack()
                    }
                    else -> finish()
                }
            } else {
                // 特定済みの場合はそのまま閉じる
                finish()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * All close paths, including a code that is not found, go through here, so each one gets the
     * same exit animation.
     */
    override fun finish() {
        super.finish()
        // 下に閉じるアニメーション
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onCalorieConsumingActivityNotFound() {
        finish()
    }

    companion object {
        /**
         * Leaving activityCode null starts on the list; giving a code opens its form directly.
         */
        fun createIntent(context: Context, requestDate: LocalDate, activityCode: String? = null): Intent {
            val intent = Intent(context, CalorieConsumingActivitiesSubmitActivity::class.java)
            intent.putExtra("EXTRA_REQUEST_DATE", requestDate)
            activityCode?.let {
                intent.putExtra("EXTRA_ACTIVITY_CODE", it)
            }
            return intent
        }
    }
}
