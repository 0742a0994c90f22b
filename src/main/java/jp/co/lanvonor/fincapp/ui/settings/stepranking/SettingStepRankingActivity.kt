package jp.co.lanvonor.fincapp.ui.settings.stepranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity

class SettingStepRankingActivity : FincTrackedDaggerActivity() {

    /**
     * Must be assigned before setContent composes, because reading a lateinit property while it is
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * Renaming the class changes the name reported for tracking.
     */
    override fun getTrackingName(): String = SettingStepRankingActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory = composeViewModelFactory) {
                    // Build the view model through the injected factory with a saved state handle
                    val factory = getViewModelFactory()
                    val viewModel: SettingStepRankingViewModel = viewModel(
                        factory = viewModelFactory {
                            // viewModel() keeps the same instance across recompositions and
                            // configuration changes, so this initializer runs only when no
                            // instance exists yet.
                            initializer<SettingStepRankingViewModel> {
                                // createSavedStateHandle() reads the creation extras supplied by
                                // viewModel(), which ties the handle to this activity's saved
                                // state.
                                factory.create(SettingStepRankingViewModel::class.java, createSavedStateHandle())
                            }
                        }
                    )
                    Screen(
                        viewModel = viewModel,
                        close = { finish() },
                        save = {
                            viewModel.handleEvent(SettingStepRankingViewModel.Event.ClickSave)
                        }
                    )
                    NavigationCommand(viewModel)
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SettingStepRankingActivity::class.java)
    }
}
