/*
 * Shows the notification setting screen, which lists category groups or asks the user to turn push
 * notifications on. The view model publishes two streams. notificationEnable decides which of the
 * two areas is shown. navigationCategoryGroups supplies the rows passed to the adapter. show() is
 * called once in onCreate, and checkNotificationState() is called on every resume, so the screen
 * updates when the user comes back from app settings. Tapping a group row opens
 * NotificationSettingCategoryGroupActivity for that group's code.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityNotificationSettingCategoriesBinding
import jp.co.lanvonor.fincapp.ui.appsetting.AppSettingActivity
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class NotificationSettingCategoryGroupsActivity : FincTrackedActivity() {

    private lateinit var binding: ActivityNotificationSettingCategoriesBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because viewModelFactory is a lateinit field filled by AndroidInjection.inject in
     * onCreate; reading it before injection throws UninitializedPropertyAccessException.
     */
    private val viewModel: NotificationSettingCategoryGroupsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NotificationSettingCategoryGroupsViewModel::class.java)
    }

    /**
     * Lazy because binding is only assigned in onCreate; the item decoration is added once, on
     * first access, so it is never stacked twice.
     */
    private val navigationCategoriesView: RecyclerView by lazy {
        binding.navigationCategories.apply {
            setHasFixedSize(true)
            addItemDecoration(
                PaddingDecoration(
                    32,
                    100,
                    PaddingDecoration.PaddingOrientation.VERTICAL,
                    0
                )
            )
        }
    }

    /**
     * Built when the activity is constructed, before any view exists; the click lambda only runs
     * on a row tap, after onCreate has shown the list.
     */
    private val adapter: NotificationSettingCategoryGroupsAdapter =
        NotificationSettingCategoryGroupsAdapter { navigationCategoryGroup ->
            startActivity(
                NotificationSettingCategoryGroupActivity.createIntent(
                    this,
                    navigationCategoryGroup.categoryGroup.code
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before anything touches viewModel, which first occurs further down
        // in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingCategoriesBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        binding.pushOnButton.setOnClickListener {
            startActivity(AppSettingActivity.createIntent(this))
        }

        // First access here runs the lazy RecyclerView setup, which is safe only because binding
        // was assigned above.
        navigationCategoriesView.adapter = adapter

        // The push-on prompt and the category list are kept mutually exclusive: when notifications
        // are enabled the list is visible and the prompt is hidden, and when they are disabled it
        // is the other way round.
        viewModel.notificationEnable.observeNonNull(this) { enable ->
            binding.pushOnLayout.setVisible(!enable)
            navigationCategoriesView.setVisible(enable)
        }

        viewModel.navigationCategoryGroups.observeNonNull(this) { viewItems ->
            adapter.setItems(viewItems)
        }

        viewModel.show(this)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the state whenever the screen returns to the foreground, for example after
        // pushOnButton sent the user to AppSettingActivity.
        viewModel.checkNotificationState(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow set in onCreate is handled as a plain back press instead of parent
        // navigation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getTrackingName(): String {
        return "NOTIFICATION_SETTING_CATEGORIES"
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, NotificationSettingCategoryGroupsActivity::class.java)
    }
}
