/*
 * Reads a Navigation value from the launching intent, then renders the matching composable inside
 * the app theme and inside Inject, which is given the Dagger-injected view model factory. The
 * gacha top screen is the only destination. createIntent writes the value under the same key that
 * onCreate reads.
 */
package jp.co.lanvonor.fincapp.ui.common.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import dagger.android.support.DaggerAppCompatActivity
import jp.co.lanvonor.fincapp.ui.gacha.GachaTopView
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import kotlinx.parcelize.Parcelize

/**
 * プッシュ通知から Compose の画面を直接開く
 */
class ComposeNotificationActivity : DaggerAppCompatActivity() {

    /**
     * Injected during super.onCreate, so it is set before setContent uses it.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without the extra throws, and the activity fails to start.
        val navigation: Navigation = intent.extras?.getParcelable(BUNDLE_NAVIGATION)
            ?: throw IllegalStateException("could not get navigation.")

        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    // Exhaustive over the sealed type, so each new destination needs a branch
                    // here.
                    when (navigation) {
                        is Navigation.Gacha.Top -> GachaTopView(modifier = Modifier.fillMaxSize().statusBarsPadding())
                    }
                }
            }
        }
    }

    /**
     * Parcelable so that a destination can travel as an intent extra.
     */
    sealed class Navigation : Parcelable {
        sealed class Gacha : Navigation() {
            @Parcelize
            object Top : Gacha()
        }
    }

    companion object {
        private const val BUNDLE_NAVIGATION = "BUNDLE_NAVIGATION"

        fun createIntent(context: Context, navigation: Navigation): Intent =
            Intent(context, ComposeNotificationActivity::class.java).apply {
                putExtra(BUNDLE_NAVIGATION, navigation)
            }
    }
}
