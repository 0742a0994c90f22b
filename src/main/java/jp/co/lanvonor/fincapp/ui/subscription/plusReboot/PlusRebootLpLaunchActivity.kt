/*
 * A launch activity that sets no layout and lets the view model decide where an incoming URI
 * should lead. It attaches its observer first and then calls fetch with the intent data. Each
 * Success or Failure branch that starts a screen then calls finish, so this activity does not stay
 * behind that screen.
 */
package jp.co.lanvonor.fincapp.ui.subscription.plusReboot

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.BundleCampaignWebViewActivity
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity

class PlusRebootLpLaunchActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is resolved lazily on first access, which happens inside onCreate after
     * super.onCreate has run Dagger injection. Reading viewModel before that would hit the
     * uninitialised lateinit factory.
     */
    private val viewModel: PlusRebootLpLaunchViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.plusRebootLaunch.observe(this, { resource ->
            when (resource) {
                is Resource.Success -> {

                    val action = resource.data
                    // OpenProgramLP has no branch of its own and lands in else. For that action no
                    // screen is started and this activity is not finished.
                    when (action) {
                        is PlusRebootLaunchActionViewObject.NavigateToTop -> {
                            startActivity(AppTopActivity.createIntent(this))
                            finish()
                        }

                        is PlusRebootLaunchActionViewObject.OpenLP -> {
                            // Tapping the home icon finishes the billing web view.
                            val billingLp = PremiumBillingWebViewActivity.createIntent(
                                context = this,
                                webComponent = action.webComponent,
                                onHomeIcon = BillingOnHomeIcon.ShowHomeIcon(
                                    onHomeAction = OnHomeAction.Finish
                                )
                            )

                            // isTaskRoot is true when nothing sits beneath this activity in its
                            // task. In that case MainActivity is placed under the web view, so
                            // going back lands on a real screen instead of leaving the app.
                            if (isTaskRoot) {
                                // タスク持っていないときだけMainActivityを起動してタスク作る
                                startActivities(
                                    arrayOf(
                                        MainActivity.createIntent(this),
                                        billingLp
                                    )
                                )
                                finish()
                            } else {
                                startActivity(billingLp)
                                finish()
                            }
                        }
                        is PlusRebootLaunchActionViewObject.OpenBundleCampaignLP -> {
                            // Only the URL string reaches this screen; the web component's auth
                            // flag and title are not passed on.
                            val intent = BundleCampaignWebViewActivity.createIntent(
                                this,
                                action.webComponent.url
                            )
                            startActivity(intent)
                            finish()
                        }
                        else -> Unit
                    }
                }
                is Resource.Failure -> {
                    // Any failure falls back to the top screen, just as NavigateToTop does.
                    startActivity(AppTopActivity.createIntent(this))
                    finish()
                }
                is Resource.InProgress -> {
                    // 処理中

                }
            }
        })

        // A launch with no data yields Uri.EMPTY, so fetch always gets a non-null Uri.
        val data = intent.data ?: Uri.EMPTY
        // The cast assumes the application class is FincApplication; any other class would throw
        // ClassCastException here.
        viewModel.fetch(application as FincApplication, data)
    }


}
