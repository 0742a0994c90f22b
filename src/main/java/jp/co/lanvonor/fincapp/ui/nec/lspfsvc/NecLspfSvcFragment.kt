/*
 * Starts an account-linking flow from either a QR code string or an App Links URI, and turns the
 * view model's outcomes into dialogs or events sent to the host activity. The companion factories
 * put exactly one of the two arguments into the bundle, and onViewCreated reads it back and passes
 * it to the view model. Each event goes to the activity cast to NecLspfSvcEventHandler; if the
 * activity does not implement that interface, the event is silently dropped.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationError
import javax.inject.Inject
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class NecLspfSvcFragment : FincTrackedFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory is already injected when this is first read, which happens in
     * setupBinding from onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[NecLspfSvcViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nec_lspf_svc_fragment, container, false)

    private fun setupBinding() {
        // Asks the user to confirm: OK moves on to account registration, while Cancel asks the
        // host to close.
        viewModel.proceedToAccountRegistration.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.nec_lspf_svc_dialog_title_qr_registration_needs_email)
                .setMessage(R.string.nec_lspf_svc_dialog_subtitle_qr_registration_needs_email)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.ProceedToAccountRegistration)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.RequestClose)
                }
                .show()
        }
        viewModel.proceedToAccountAuthorization.observe(viewLifecycleOwner) {
            (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.EmailExistsButNeedsAuthorization)
        }
        viewModel.proceedToLspfRegistrationFlow.observe(viewLifecycleOwner) {
            (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.ProceedToLspfRegistrationFlow)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Each error kind maps to its own message string, but whatever the kind, pressing OK
            // asks the host to close.
            val message = when (it) {
                is UserRegistrationError.Unknown -> R.string.nec_health_exam_data_unknown_error
                is UserRegistrationError.InvalidQrCode -> R.string.nec_hon_qr_invalid_qr_code
                is UserRegistrationError.InvalidAccount -> R.string.nec_hon_qr_invalid_account
            }
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    (requireActivity() as? NecLspfSvcEventHandler)?.handle(Event.RequestClose)
                }
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound before the view model is given its input, so they are in place when
        // it publishes results.
        setupBinding()
        // A QR code argument takes precedence over an App Links URI
        if (null != arguments?.getString(Argument.QR_CODE.key)) {
            viewModel.onActivityCreated(arguments?.getString(Argument.QR_CODE.key) ?: throw IllegalStateException())
        } else {
            // If neither argument was supplied, this throws IllegalStateException, so the fragment
            // must be created through newInstance.
            viewModel.onActivityCreated(arguments?.getParcelable<Uri>(Argument.APP_LINKS_URI.key) ?: throw IllegalStateException())
        }
    }

    override fun getTrackingName(): String = "nec_health_exam_data"

    /**
     * These keys are used both to write the bundle in newInstance and to read it in onViewCreated,
     * keeping both sides in step.
     */
    enum class Argument(val key: String) {
        QR_CODE("qr_code"),
        APP_LINKS_URI("app_links_uri")
    }

    companion object {
        fun newInstance(qrCode: String): NecLspfSvcFragment = NecLspfSvcFragment().apply {
            arguments = Bundle().apply {
                putString(Argument.QR_CODE.key, qrCode)
            }
        }
        /**
         * Builds a fragment with only the URI argument, so onViewCreated takes the URI branch.
         */
        fun newInstance(uri: Uri): NecLspfSvcFragment = NecLspfSvcFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Argument.APP_LINKS_URI.key, uri)
            }
        }
    }
}
