/*
 * Hosts the rating dialog and reacts to the shared NpsActivityViewModel's LiveData streams. A
 * successful review opens the thanks dialog. A follow-up action opens the Play Store or a group
 * chat room. A failure, a refusal or closing the thanks dialog sets a result and finishes the
 * activity.
 */
package jp.co.lanvonor.fincapp.ui.appnps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.nps.NpsActionType
import com.lanvonor.domain.nps.OpenGroupChatRoom
import com.lanvonor.domain.nps.OpenPlayStore
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityNpsBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import timber.log.Timber

/**
 * アプリ評価ダイアログを表示し、評価後の遷移を行うアクティビティ
 */
class NpsActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The same instance the dialogs obtain with activityViewModels, which links their calls to the
     * observers below.
     */
    private val viewModel: NpsActivityViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityNpsBinding

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, NpsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNpsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        viewModel.reviewResult.observe(this, { state ->
            when (state) {
                is Resource.Success -> {
                    // Assumes a successful review result always carries an NpsActionType. Any
                    // other payload throws here.
                    ThanksDialogFragment.newInstance(state.data as NpsActionType)
                        .show(supportFragmentManager, ThanksDialogFragment::class.java.simpleName)
                }
                is Resource.Failure -> {
                    // A failed review is only logged, and the caller receives RESULT_CANCELED.
                    Timber.i(state.error)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                else -> Unit
            }
            // The progress overlay stays visible only while the state is InProgress. It is hidden
            // for every other state.
            binding.progressView.root.isGone = state !is Resource.InProgress
        })
        viewModel.refusedWithoutRating.observe(this, {
            setResult(RESULT_OK)
            finish()
        })
        // Receives the action chosen in the thanks dialog.
        viewModel.nextAction.observe(this, { domainType ->
            when (domainType) {
                is OpenPlayStore -> moveToPlayStore("https://play.google.com/store/apps/details?id=jp.co.fincapp")
                is OpenGroupChatRoom -> {
                    // The group id is converted to Int with toInt, which must succeed for the chat
                    // room to open.
                    startActivity(
                        ChatRoomActivity.createIntent(
                            context = this,
                            chatRoomIdentifier = FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
                                broadcastPostGroupIdentifier = FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId(domainType.broadcastPostGroupId.toInt())
                            )
                        )
                    )
                }
                else -> Unit
            }
            // Runs for every action, including an unhandled one, so the activity always finishes
            // as OK.
            setResult(RESULT_OK)
            finish()
        })
        viewModel.onCloseThanks.observe(this, {
            setResult(RESULT_OK)
            finish()
        })
        viewModel.onCloseAppRating.observe(this, {
            when (it) {
                is SendRefused -> viewModel.sendRefusedWithoutRating()
            }
        })
        // After recreation the fragment manager restores the dialog, so it is shown again only on
        // a fresh start.
        if (savedInstanceState == null) {
            AppRatingDialogFragment.newInstance().show(supportFragmentManager, AppRatingDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Playストアに画面遷移する
     */
    private fun moveToPlayStore(url: String) {
        try {
            // If no intent is built, nothing is started, and the caller still sets OK and
            // finishes.
            FincUrlSchemeUtils.getNativeNavigationIntent(this, url, DeepLinkFrom.NPS_WINDOW)?.let {
                startActivity(it)
            }
        } catch (e: ActivityNotFoundException) {
            // A missing Play Store handler is only logged, so the activity does not crash.
            Timber.e(e)
        }
    }
}
