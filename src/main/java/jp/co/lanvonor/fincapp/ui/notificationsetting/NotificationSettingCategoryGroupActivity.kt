/*
 * Shows the notification toggles of one category group, chosen by a code passed in the launching
 * intent. onCreate injects dependencies, builds an adapter whose toggle callbacks forward to the
 * view model, and observes the title and item LiveData. It then asks the view model to load that
 * code. Item lists flow from the view model into adapter.setItems, and each toggle flows back
 * through changeCategoryGroupOption or changeCategoryOption.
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
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class NotificationSettingCategoryGroupActivity : FincTrackedActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, which must come after injection because it reads the lateinit
     * factory; reading it earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NotificationSettingCategoryGroupViewModel::class.java]
    }
    /**
     * Looked up lazily, so it must not be read before setContentView in onCreate, or findViewById
     * finds no view.
     */
    private val navigationCategoryGroupItemsView by lazy {
        findViewById<RecyclerView>(R.id.navigation_category_group_items)
                .apply {
                    setHasFixedSize(true)
                    addItemDecoration(PaddingDecoration(0, 100, PaddingDecoration.PaddingOrientation.VERTICAL, 0))
                }
    }
    /**
     * Null when the intent has no such extra; show is then never called and the list stays empty.
     */
    private val code: String? by lazy { intent.getStringExtra(EXTRA_CODE) }

    override fun getTrackingName() = "NOTIFICATION_SETTING_CATEGORIES"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything touches viewModel, since the lazy view model needs
        // viewModelFactory to be assigned.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_setting_group_category)
        val adapter = NotificationSettingCategoryGroupAdapter(
                categoryGroupToggleListener = { isEnabled: Boolean -> viewModel.changeCategoryGroupOption(isEnabled) },
                categoryToggleListener = { categoryCode: String, isEnabled: Boolean -> viewModel.changeCategoryOption(categoryCode, isEnabled) }
        )
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        navigationCategoryGroupItemsView.adapter = adapter
        // Both observers use this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.navigationCategoryGroupTitle.observeNonNull(this) { title: String ->
            this.title = title
        }
        viewModel.navigationCategoryGroupItems.observeNonNull(this) { categoryGroupViewItems: List<NotificationSettingCategoryGroupViewItem> ->
            adapter.setItems(categoryGroupViewItems)
        }
        // Observers are attached first, so the values that show produces reach the title and the
        // adapter.
        code?.let { viewModel.show(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_CODE = "extra_code"

        /**
         * EXTRA_CODE is private, so callers must use this to pass the code that onCreate reads
         * back.
         */
        fun createIntent(context: Context, code: String): Intent {
            return Intent(context, NotificationSettingCategoryGroupActivity::class.java)
                    .putExtra(EXTRA_CODE, code)
        }
    }
}
