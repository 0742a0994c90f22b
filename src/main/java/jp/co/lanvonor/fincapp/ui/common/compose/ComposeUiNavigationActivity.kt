package jp.co.lanvonor.fincapp.ui.common.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import dagger.android.support.DaggerAppCompatActivity
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import timber.log.Timber

class ComposeUiNavigationActivity : DaggerAppCompatActivity() {

    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when the extra is absent.
        val navigation: ComposeUiNavigation = intent.extras?.getParcelable(BUNDLE_NAVIGATION)
            ?: throw IllegalStateException("could not get navigation.")
        Timber.d("navigation: $navigation")

        // The cast fails if the extra is missing, so launch only through createIntent, which
        // always sets it.
        val type = intent.extras?.getSerializable(TRANSITION_TYPE) as TransitionType

        // Content draws behind the system bars, so Screen has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    // Modal screens show a close icon. Push and the default show a back arrow.
                    val navigationId = when (type) {
                        TransitionType.Modal -> R.drawable.ic_close_24
                        TransitionType.Push -> R.drawable.ic_arrow_back_24dp_gray
                        TransitionType.UnTransitionType -> R.drawable.ic_arrow_back_24dp_gray // default
                    }
                    Screen(
                        modifier = Modifier,
                        navigation = navigation,
                        onClickNavigation = {
                            when (type) {
                                TransitionType.Modal -> {
                                    finish()
                                    // Runs after finish() so this activity's closing animation is
                                    // replaced: the screen slides down while the one underneath
                                    // stays, matching a modal dismissal.
                                    overridePendingTransition(R.anim.stay, R.anim.slide_down)
                                }
                                TransitionType.Push -> finish()
                                TransitionType.UnTransitionType -> finish()
                            }
                        },
                        navigationId = navigationId,
                    )
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_NAVIGATION = "BUNDLE_NAVIGATION"
        private const val TRANSITION_TYPE = "TRANSITION_TYPE"

        fun createIntent(
            context: Context,
            navigation: ComposeUiNavigation,
            type: TransitionType = TransitionType.UnTransitionType,
        ): Intent {
            return Intent(context, ComposeUiNavigationActivity::class.java).apply {
                putExtra(BUNDLE_NAVIGATION, navigation)
                // Stored as Serializable because onCreate reads it back with getSerializable.
                putExtra(TRANSITION_TYPE, type)
            }
        }

        enum class TransitionType {
            Modal,
            Push,
            UnTransitionType
        }
    }
}
