/*
 * Runs an account registration screen with email, password and password-confirmation fields,
 * backed by NecLspfSvcAccountRegistrationViewModel. Once the view exists, it observes a
 * social-profile resource to prefill the email, then setupBinding attaches the remaining observers
 * and starts the fetch. Tapping register locks input and asks the view model to validate; failures
 * show a dialog, while success shows a confirmation dialog whose positive button submits the
 * credentials. A successful save clears MeHandler and passes EmailExistsButNeedsAuthorization to
 * the host activity. lockInput and unlockInput bracket every pending step, so each failure path
 * re-enables the form.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincHttpError
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentNecLspfAccountRegistrationBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.Event
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcEventHandler
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincErrorUtils
import jp.co.lanvonor.fincapp.utils.InspectFormUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class NecLspfSvcAccountRegistrationFragment : FincTrackedFragment(), Injectable {

    companion object {
        fun newInstance() = NecLspfSvcAccountRegistrationFragment()
    }

    /**
     * Wraps server text and form error types behind one getMessage call, so showErrorMessage can
     * display either kind.
     */
    sealed class ValidationError {
        abstract fun getMessage(context: Context): String

        class Server(private val message: String) : ValidationError() {
            override fun getMessage(context: Context): String = message
        }

        class Form(private val errorType: InspectFormUtils.FormErrorType) : ValidationError() {
            override fun getMessage(context: Context): String {
                // If InspectFormUtils has no message for the type, the dialog shows an empty
                // message rather than failing.
                return InspectFormUtils.getErrorMessage(context, errorType) ?: ""
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; read only while the fragment's view exists.
     */
    private var binding: FragmentNecLspfAccountRegistrationBinding by autoCleared()

    /**
     * Lazy so that viewModelFactory is injected before first use; the first access happens in
     * onViewCreated.
     */
    private val viewModel: NecLspfSvcAccountRegistrationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NecLspfSvcAccountRegistrationViewModel::class.java)
    }

    override fun getTrackingName() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNecLspfAccountRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up by id rather than through binding; only used to prefill the email.
        val emailText = view.findViewById<EditText>(R.id.nec_lspf_account_registration_email_text)

        viewModel.socialUsersDefault.observe(viewLifecycleOwner) { socialUsers ->

            when (socialUsers) {
                is Resource.InProgress -> {
                    lockInput()
                }

                is Resource.Success -> {
                    // A blank profile email leaves whatever the user already typed untouched.
                    if(!TextUtils.isEmpty(socialUsers.data.email)){
                        emailText.setText(socialUsers.data.email)
                    }
                    unlockInput()
                }

                is Resource.Failure -> {
                    unlockInput()
                }
            }
        }

        // Runs after the social-users observer is attached, because setupBinding ends by starting
        // the fetch.
        setupBinding()
    }

    private fun setupBinding() {
        viewModel.upgradeObserver.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    MeHandler.clear()
                    // The cast is optional: if the activity is not a NecLspfSvcEventHandler, the
                    // event is dropped silently.
                    val handler: NecLspfSvcEventHandler? = requireActivity() as? NecLspfSvcEventHandler
                    handler?.handle(Event.EmailExistsButNeedsAuthorization)
                }

                is Resource.InProgress -> {
                    lockInput()
                }

                is Resource.Failure -> {
                    showErrorMessage(ValidationError.Server(resource.message))
                    unlockInput()
                }
            }
        }

        // The register tap locked the form, so each validation error must unlock it again.
        viewModel.validationError.observe(viewLifecycleOwner) { type ->
            showErrorMessage(ValidationError.Form(type))
            unlockInput()
        }

        // Input stays locked while the dialog is open. Cancel unlocks it, while confirming leaves
        // it locked until an observer reports the result.
        viewModel.validationPassed.observe(viewLifecycleOwner) { (email, password) ->
            AlertDialog.Builder(requireContext())
                .setTitle(email)
                .setMessage(R.string.nec_lspf_svc_dialog_subtitle_confirm_account_registration)
                .setPositiveButton(R.string.nec_lspf_svc_dialog_subtitle_confirm_positive_button) { _, _ ->
                    viewModel.didConfirmRegistration(email, password, requireContext())
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    unlockInput()
                }
                .show()
        }

        viewModel.isSavedAccount.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.InProgress -> {
                    lockInput()
                }

                is Resource.Success -> {
                    // A Success carrying false means the save did not take effect, so it is
                    // treated like a generic save error.
                    if (result.data) {
                        MeHandler.clear()
                        val handler: NecLspfSvcEventHandler? = requireActivity() as? NecLspfSvcEventHandler
                        handler?.handle(Event.EmailExistsButNeedsAuthorization)
                    } else {
                        unlockInput()
                        onErrorDialog(requireContext(), R.string.account_setting_save_error)
                    }
                }

                is Resource.Failure -> {
                    unlockInput()
                    onErrorDialog(requireContext(), result.error)
                }
            }
        }

        binding.necLspfAccountRegistrationButton.setOnClickListener {
            // Locking before validation keeps repeated taps from starting a second attempt while
            // one is pending.
            lockInput()
            viewModel.didTapRegisterAccountButton()
        }
        // The watchers push each edit into the view model, which holds the field values that are
        // validated on tap.
        binding.necLspfAccountRegistrationEmailText.addTextChangedListener(viewModel.emailTextWatcher)
        binding.necLspfAccountRegistrationPasswordText.addTextChangedListener(viewModel.passwordTextWatcher)
        binding.necLspfAccountRegistrationPasswordConfirmText.addTextChangedListener(viewModel.passwordConfirmTextWatcher)

        // Started only after every observer above is attached.
        viewModel.fetchStatusAndSocialProfileUsersLastItem()
    }

    /**
     * Disables the button and all three fields together; unlockInput must re-enable the same four
     * controls.
     */
    private fun lockInput() {
        binding.necLspfAccountRegistrationButton.isEnabled = false
        binding.necLspfAccountRegistrationEmailText.isEnabled = false
        binding.necLspfAccountRegistrationPasswordText.isEnabled = false
        binding.necLspfAccountRegistrationPasswordConfirmText.isEnabled = false
    }

    private fun unlockInput() {
        binding.necLspfAccountRegistrationButton.isEnabled = true
        binding.necLspfAccountRegistrationEmailText.isEnabled = true
        binding.necLspfAccountRegistrationPasswordText.isEnabled = true
        binding.necLspfAccountRegistrationPasswordConfirmText.isEnabled = true
    }

    private fun showErrorMessage(e: ValidationError) {

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_title)
            .setMessage(e.getMessage(requireContext()))
            .setNegativeButton(R.string.dialog_close, null)
            .show()
    }

    /**
     * Maps the HTTP error code to a message; for example, USER_DUPLICATED_EMAIL yields
     * upgrade_email_duplicated_error, and any unlisted code falls back to
     * account_setting_save_error.
     */
    private fun onErrorDialog(context: Context, e: Throwable) {
        val resourceId: Int
        when (FincErrorUtils.getErrorCode(e)) {
            FincHttpError.FincHttpErrorCode.USER_INVALID_EMAIL -> {
                resourceId = R.string.upgrade_email_format_error
            }
            FincHttpError.FincHttpErrorCode.USER_DUPLICATED_EMAIL -> {
                resourceId = R.string.upgrade_email_duplicated_error
            }
            else -> {
                resourceId = R.string.account_setting_save_error
            }
        }
        onErrorDialog(context, resourceId)
    }

    /**
     * Uses the AppCompat dialog with a single OK button that only dismisses it, unlike the
     * framework dialog in showErrorMessage.
     */
    private fun onErrorDialog(context: Context, messageId: Int) {
        androidx.appcompat.app.AlertDialog.Builder(context).setMessage(getString(messageId)).setPositiveButton(
            android.R.string.ok, null
        ).show()
    }
}
