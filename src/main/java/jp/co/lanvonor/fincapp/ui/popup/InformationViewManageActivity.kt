/*
 * Hosts the information popup as a dialog fragment. On first creation it asks the view model to
 * subscribe, and to fetch popups for the trigger action passed in the intent. It then observes the
 * view model to show the popup or to finish. The view model survives configuration changes, so
 * subscribe and fetch run only when there is no saved state, while the observers are registered
 * again on every creation. The activity finishes when the popup reports dismissal or when the view
 * model signals an error or empty result.
 */
package jp.co.lanvonor.fincapp.ui.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

internal class InformationViewManageActivity : DaggerAppCompatActivity(), InformationViewFragment.OnPopupClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish before manageViewModel is first read, because its lazy initializer
        // uses viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        isRecreated = savedInstanceState != null
        initPopUpNotification(applicationContext)

        val triggerAction = intent.getStringExtra(TRIGGER_ACTION)
        // If the extra is missing, nothing is fetched here.
        if (triggerAction != null && !isRecreated) {
            manageViewModel.fetchPopUpAction(triggerAction)
        }
    }

    private var isRecreated = false

    private fun initPopUpNotification(context: Context) {
        if (!isRecreated) {
            manageViewModel.subscribePopup(context)
        }
        manageViewModel.popupNotification.observe(this) {
            when (it) {
                is InformationViewNotificationViewData.GeneralInformationView -> {
                    // Skips showing when a fragment with this tag already exists, such as one
                    // restored after rotation, so the popup is not stacked twice.
                    if (supportFragmentManager.findFragmentByTag(POPUP_TAG) == null) {
                        InformationViewFragment.newInstance(it.data, null)
                            .show(supportFragmentManager.beginTransaction(), POPUP_TAG)
                    }
                }
                else -> Unit
            }
        }
        // Only a true value closes the activity; false emissions are ignored.
        manageViewModel.exitOnErrorOrEmptyItem.observe(this) { exit ->
            if (!exit) return@observe
            onPopupDismissed()
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned after
     * recreation.
     */
    private val manageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InformationViewManageViewModel::class.java]
    }

    override fun onPopupDismissed() {
        finish()
    }

    companion object {
        /**
         * Callers must go through this method so the trigger action is stored under the key that
         * onCreate reads.
         */
        fun createIntent(context: Context, triggerAction: String) =
            Intent(context, InformationViewManageActivity::class.java).apply {
                putExtra(TRIGGER_ACTION, triggerAction)
            }

        private const val TRIGGER_ACTION = "trigger_action"
        private const val POPUP_TAG = "information_view_popup"
    }
}
