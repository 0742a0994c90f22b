/*
 * Reads the unique_key query parameter from the launching intent's data URI and passes it to the
 * view model, which looks up the delivered program id for that key. When the id arrives, the
 * activity calls join on it, and a Joined event restarts MainActivity on the mission detail URI
 * with the same key. An error in the id lookup or in joining shows one alert, whose OK button
 * restarts MainActivity on the mission top URI. The observers and the subscription are set up in
 * onCreate before viewModel.onCreated starts the lookup.
 */
package jp.co.lanvonor.fincapp.ui.program.join

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.program.MissionProgram
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.fincapp.R
import timber.log.Timber

/** ミッションに参加して、ミッション詳細へ遷移する */
@StabilityInferred(parameters = 0)
class MissionProgramJoinAndMoveToProgramDetailActivity : FincTrackedDaggerActivity() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getTrackingName(): String = "join_and_transition_to_mission_program"

    private lateinit var binding: ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding
    /**
     * The view model is created on first access, so viewModelFactory must already be set by then;
     * the first access is in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MissionProgramJoinAndMoveToProgramDetailViewModel::class.java)
    }
    /**
     * Holds the dispose function of the joinedEvent subscription, so onDestroy can end it without
     * keeping the Disposable itself.
     */
    private var disposeJoinedEvent: (() -> Unit)? = null

    private val uniqueKey: String
        get() {
            val uniqueKey = Uri.parse(intent.dataString ?: "").getQueryParameter("unique_key") ?: ""
            return uniqueKey
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the delivered id stream ever emits null.
        viewModel.deliveredProgramId.observe(this) { programId ->
            viewModel.join(MissionProgram.Identifier(programId!!))
        }

        viewModel.deliveredProgramIdError.observe(this) {
            showErrorAlert()
        }

        // joinedEvent does not replay past events, so this subscription must exist before any join
        // can finish.
        val joinedEventDisposable = viewModel.joinedEvent.subscribe { event ->
            when (event) {
                is MissionProgramJoinAndMoveToProgramDetailViewModel.Event.Joined -> {
                    startActivity(MainActivity.createIntent(this).apply {
                        // These flags clear the current task, so MainActivity starts in a fresh
                        // task and this activity is not left behind it.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        data = Uri.parse("finc://mission_program/detail?unique_key=${uniqueKey}")
                    })
                }
                is MissionProgramJoinAndMoveToProgramDetailViewModel.Event.Error -> {
                    // ミッションへの参加に失敗
                    Timber.e(event.errorMessage)
                    showErrorAlert()
                }
            }
        }

        disposeJoinedEvent = joinedEventDisposable::dispose
        // This starts the id lookup, so it comes after every observer and subscription above.
        viewModel.onCreated(uniqueKey)
    }

    private fun showErrorAlert() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.mission_program_detail_show_error_alert_description)
            setPositiveButton(android.R.string.ok) { dialog, which ->
                startActivity(MainActivity.createIntent(this@MissionProgramJoinAndMoveToProgramDetailActivity).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    data = Uri.parse("finc://mission_program/top")
                })
            }
            // The alert cannot be dismissed without OK, so the only way out is navigating to the
            // mission top.
            setCancelable(false)
            show()
        }
    }

    override fun onDestroy() {
        // This stops join results from reaching the activity after it is destroyed.
        disposeJoinedEvent?.invoke()
        disposeJoinedEvent = null
        super.onDestroy()
    }
}
