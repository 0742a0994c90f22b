/*
 * A thank-you dialog that cannot be cancelled, shown after an NPS answer. The action type passed
 * to newInstance is read in onCreate, which runs before onCreateDialog, so it is set before
 * updateViewByType picks the message, the button label and which button is shown. Each click
 * dismisses the dialog and reports to the activity-scoped NpsActivityViewModel. The navigation
 * button posts the action type to nextAction, while cancel and close call closeThanks. The avatar
 * is animated in onActivityCreated, after the binding exists.
 */
package jp.co.lanvonor.fincapp.ui.appnps

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Window

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.nps.NoAction
import com.lanvonor.domain.nps.NpsActionType
import com.lanvonor.domain.nps.OpenGroupChatRoom
import com.lanvonor.domain.nps.OpenPlayStore

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import jp.co.lanvonor.fincapp.databinding.FragmentThanksDialogBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.fincapp.R

class ThanksDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The instance is shared with the host activity and its other fragments. It is first looked up
     * inside a click listener, by which point the factory has been injected.
     */
    private val viewModel by activityViewModels<NpsActivityViewModel> {
        viewModelFactory
    }

    private var binding by autoCleared<FragmentThanksDialogBinding>()

    /**
     * Stays null when no arguments were given. In that case updateViewByType takes its else
     * branch: no message, no navigation button, and the cancel button shown.
     */
    private var actionType: NpsActionType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing or non-NpsActionType value falls back to NoAction.
            actionType = (getSerializable(BUNDLE_KEY_NPS_ACTION_TYPE) as? NpsActionType) ?: NoAction
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close the dialog, so every exit goes through a
        // button that notifies the view model.
        isCancelable = false
        binding = FragmentThanksDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before setContentView, otherwise the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        updateViewByType()

        binding.navigationButton.setOnClickListener {
            // Disabling the button ignores repeat taps while the dismissal completes, so the
            // action is posted once per tap sequence.
            it.isEnabled = false
            dismiss()
            actionType?.let(viewModel::nextAction)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            viewModel.closeThanks()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
            viewModel.closeThanks()
        }
        return dialog
    }

    private fun updateViewByType() {
        val (message: String?, buttonLabel: String?, isVisibleActionButton: Boolean) =
            when (actionType) {
                is OpenPlayStore -> Triple(
                    getString(R.string.app_nps_thanks_message_good),
                    getString(R.string.app_nps_thanks_button_label_review),
                    true
                )
                is OpenGroupChatRoom -> Triple(
                    getString(R.string.app_nps_thanks_message_bad),
                    getString(R.string.app_nps_thanks_button_label_chat),
                    true
                )
                is NoAction -> Triple(
                    getString(R.string.app_nps_thanks_message_normal),
                    null,
                    false
                )
                else -> Triple(null, null, false)
            }
        // For NoAction, the normal message is shown, the navigation button is hidden and the
        // cancel button is visible. For the null case, the message view is hidden instead.
        if (TextUtils.isEmpty(message)) {
            binding.dialogMessage.isGone = true
        } else {
            binding.dialogMessage.text = message
        }
        // Exactly one of the navigation and cancel buttons is visible.
        binding.navigationButton.isVisible = isVisibleActionButton
        if (isVisibleActionButton) {
            binding.navigationButton.text = buttonLabel
        }
        binding.cancelButton.isVisible = !isVisibleActionButton
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.dialogAvatarView.appear()
        binding.dialogAvatarView.startEmotion(AiChatBlock.EmotionType.LOVE)
    }

    companion object {
        private const val BUNDLE_KEY_NPS_ACTION_TYPE = "BUNDLE_KEY_NPS_ACTION_TYPE"

        /**
         * The action type travels as a Serializable argument, so it survives fragment recreation
         * and is read back in onCreate.
         */
        fun newInstance(actionType: NpsActionType): ThanksDialogFragment {
            val args = Bundle().apply {
                putSerializable(BUNDLE_KEY_NPS_ACTION_TYPE, actionType)
            }
            return ThanksDialogFragment().apply {
                arguments = args
            }
        }
    }
}
