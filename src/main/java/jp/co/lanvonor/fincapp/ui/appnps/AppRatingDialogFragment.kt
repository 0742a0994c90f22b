/*
 * Dialog that collects an app rating and an optional refusal flag, then hands them to the
 * activity-scoped NpsActivityViewModel. onCreateDialog builds the view and the button actions.
 * onActivityCreated then starts the avatar animation and makes the answer button enabled only for
 * a positive rating.
 */
package jp.co.lanvonor.fincapp.ui.appnps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.activityViewModels
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentAppRatingDialogBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.util.autoCleared

/**
 * アプリ評価を入力するダイアログ
 */
class AppRatingDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Inflated in onCreateDialog, which must run before onActivityCreated reads it.
     */
    private var binding: FragmentAppRatingDialogBinding by autoCleared()

    /**
     * Scoped to the host activity, so NpsActivity observes the results of this dialog's calls.
     */
    private val viewModel: NpsActivityViewModel by activityViewModels { viewModelFactory }

    companion object {
        fun newInstance(): AppRatingDialogFragment {
            return AppRatingDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press and outside taps cannot close the dialog, so only the two buttons dismiss it.
        isCancelable = false
        binding = FragmentAppRatingDialogBinding.inflate(LayoutInflater.from(context))
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)

            binding.answerButton.setOnClickListener {
                // Disabled at once so that repeated taps before dismissal do not post the review
                // twice.
                it.isEnabled = false
                // The rating is truncated to an Int, so for example 3.5 stars would be sent as 3.
                viewModel.postReview(
                    rating = binding.appRatingBar.rating.toInt(),
                    refused = binding.refusedAnswerCheck.isChecked
                )
                dismiss()
            }
            binding.closeButton.setOnClickListener {
                // Lets the activity decide what to do next before this dialog goes away.
                viewModel.closeAppRating()
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogAvatarView = binding.dialogAvatarView
        dialogAvatarView.appear()
        dialogAvatarView.swing()
        // Starts disabled until the rating bar reports a rating above zero.
        binding.answerButton.isEnabled = false
        binding.appRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.answerButton.isEnabled = rating > 0
        }
    }
}
