/*
 * Builds a title-less dialog that can't be cancelled and shares an activity-scoped view model.
 * Both buttons end by marking the review as requested. The navigation button first launches the
 * review flow through CallReviewDialogManager. The dialog observes the view model's response and
 * dismisses itself once a result that is not in progress arrives, logging any failure first.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentPromptReviewDialogBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.CallReviewDialogManager
import timber.log.Timber

/**
 * レビューリクエストを出す前にユーザに確認を促すダイアログ
 */
class PromptReviewDialog : DaggerDialogFragment() {
    private var binding: FragmentPromptReviewDialogBinding by autoCleared()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: PromptReviewDialogViewModel by activityViewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and taps outside can't close the dialog, so only a processed response
        // dismisses it.
        isCancelable = false
        binding = FragmentPromptReviewDialogBinding.inflate(LayoutInflater.from(context))
        // The no-title feature must be requested before setContentView on the next line, or the
        // window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // InProgress returns early and keeps the dialog open; success, failure and any other state
        // fall through to dismiss.
        viewModel.response.observe(this) { resources ->
            when (resources) {
                is Resource.InProgress -> return@observe
                is Resource.Failure -> Timber.e(resources.error)
                else -> Unit
            }
            dismiss()
        }
        binding.navigationButton.setOnClickListener {
            // markAsRequested is handed to startReview as a callback rather than being called
            // directly here.
            CallReviewDialogManager.startReview(requireActivity()) { viewModel.markAsRequested() }
        }
        binding.closeButton.setOnClickListener { viewModel.markAsRequested() }
        return dialog
    }

    companion object {
        fun newInstance() = PromptReviewDialog()
    }
}
