/*
 * Lets the user upgrade the current account with email and password, or through Facebook, LINE or
 * Twitter sign-in. Each button click goes through onClick to one method per provider. Email input
 * is checked locally and confirmed in a dialog before it goes to the view model. Facebook results
 * come back through a listener and LINE results through onActivityResult, and both are forwarded
 * to the view model. Two LiveData streams from the view model drive the screen: openIdAuth shows
 * progress, a success dialog or an error dialog, and twitterAuthenticationUrl opens the returned
 * URL in a Custom Tab.
 */
package jp.co.lanvonor.fincapp.ui.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider

import com.facebook.FacebookException
import com.lanvonor.domain.common.error.LineF4034Exception
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincHttpError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.utils.FincErrorUtils
import jp.co.lanvonor.fincapp.utils.ValidateUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.sns.facebook.FincFacebookUtil
import jp.co.fincapp.R

import timber.log.Timber

class AccountUpgradeFormFragment : FincTrackedFragment(), View.OnClickListener {

    /**
     * Set by the injection in onAttach, so it must not be read before that. The lazy viewModel
     * first reads it in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the provider is only built once injection has filled viewModelFactory. Scoping it
     * to this fragment keeps one instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AccountUpgradeFormViewModel::class.java)
    }

    /**
     * Cleared in onDestroyView so that anything added to it does not outlive the view.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * These getters look the view up again on every access, so they return null before
     * onCreateView and after the view is destroyed. That is why every caller uses a safe call.
     */
    private val emailText: EditText?
        get() = findView(R.id.email_text) as EditText?
    private val passwordText: EditText?
        get() = findView(R.id.password_text) as EditText?
    private val confirmPasswordText: EditText?
        get() = findView(R.id.confirm_password_text) as EditText?
    private val progressView: View?
        get() = findView(R.id.progress_view)
    private val fbUpgradeButton: Button?
        get() = findView(R.id.facebook_upgrade_button) as Button?
    private val lineUpgradeButton: Button?
        get() = findView(R.id.line_upgrade_button) as Button?
    private val twitterUpgradeButton: Button?
        get() = findView(R.id.twitter_upgrade_button) as Button?
    private val upgradeButton: Button?
        get() = findView(R.id.upgrade_button) as Button?

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account_upgrade, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        upgradeButton?.setOnClickListener(this)
        fbUpgradeButton?.setOnClickListener(this)
        lineUpgradeButton?.setOnClickListener(this)
        twitterUpgradeButton?.setOnClickListener(this)

        // A null transformation method removes the default all-caps transformation, so the labels
        // show exactly as written.
        upgradeButton?.transformationMethod = null
        fbUpgradeButton?.transformationMethod = null
        lineUpgradeButton?.transformationMethod = null

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never ends up with duplicate observers.
        viewModel.openIdAuth.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            // Without a context no dialog can be built. In that case the update is dropped and the
            // progress view is left unchanged.
            val context = context ?: return@observe
            when (resource) {
                is Resource.InProgress -> showProgressView()
                is Resource.Success -> {
                    hideProgressView()
                    showSuccessDialog()
                    // The event is sent after the dialog opens, so other listeners on the bus
                    // learn of the new registration.
                    RxBusProvider.getInstance().send(RxBusEventAccountRegistration())
                }
                is Resource.Failure -> {
                    hideProgressView()
                    val message =
                        when {
                            // A LINE account already in use always gets its own message. Any other
                            // failure shows the non-empty server message, and an empty message
                            // falls back to the generic error text.
                            resource.error is LineF4034Exception -> getString(R.string.connect_line_already_use_error_message)
                            resource.message.isNotEmpty() -> resource.message
                            else -> getString(R.string.onboarding_page_error_message)
                        }
                    AlertDialog.Builder(context)
                        .setMessage(message)
                        .setNegativeButton(R.string.dialog_close, null)
                        .show()
                }
            }
        }

        viewModel.twitterAuthenticationUrl.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            val context = context ?: return@observe
            when (resource) {
                is Resource.InProgress -> showProgressView()
                is Resource.Success -> {
                    hideProgressView()

                    // On Success, the data is the authentication URL, which is opened in a browser
                    // Custom Tab.
                    val builder = CustomTabsIntent.Builder().build()
                    builder.launchUrl(context, Uri.parse(resource.data))
                }
                is Resource.Failure -> {
                    hideProgressView()
                    AlertDialog.Builder(context)
                        .setMessage(R.string.onboarding_page_error_message)
                        .setNegativeButton(R.string.dialog_close, null)
                        .show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeSubscription.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the Facebook helper first, whatever the request code, so its
        // login callback can fire.
        FincFacebookUtil.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE -> {
                // REQUEST_CODE matches the startActivityForResult call in upgradeAccountWithLine.
                val result = LineLoginApi.getLoginResultFromIntent(data)

                // SUCCESS goes on to the view model, while cancel and authentication-agent errors
                // are ignored without a message. Any other code shows a generic error, unless the
                // fragment has no context, in which case it returns.
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS ->
                        viewModel.upgradeAccountWithLine(result)
                    LineApiResponseCode.CANCEL -> {
                    }
                    LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                    }
                    else ->
                        AlertDialog.Builder(context ?: return)
                            .setMessage(R.string.error_message_unknown)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // A null view gives a null id, which matches no branch, so nothing happens.
            R.id.upgrade_button -> upgradeAccountWithEmail()
            R.id.facebook_upgrade_button -> upgradeAccountWithFacebook()
            R.id.line_upgrade_button -> upgradeAccountWithLine()
            R.id.twitter_upgrade_button -> upgradeAccountWithTwitter()
        }
    }

    private fun upgradeAccountWithEmail() {
        // If a field is missing, the safe call yields null and toString() turns it into the string
        // "null" rather than an empty string.
        val email = emailText?.text.toString()
        val password = passwordText?.text.toString()
        val confirmPassword = confirmPasswordText?.text.toString()

        // Validation runs before the confirmation dialog. The first check that fails is shown as a
        // toast and stops the upgrade.
        val error = validateInputData(email, password, confirmPassword)

        if (error != null) {
            showErrorMessage(error)
            return
        }

        // The email is used as the dialog title so the user sees the address before confirming.
        // Only the positive button calls the view model.
        AlertDialog.Builder(context ?: return)
            .setTitle(email)
            .setMessage(R.string.upgrade_account_alert_message)
            .setPositiveButton(R.string.upgrade_account_confirm) { _, _ ->
                viewModel.upgradeAccount(email, password)
            }
            .setNegativeButton(R.string.upgrade_account_cancel, null)
            .show()
    }

    /**
     * The checks run in order and the first failure wins. For example, a malformed email with
     * mismatched passwords reports only EMAIL_FORMAT_ERROR. The two passwords are compared only
     * after the password itself passes.
     */
    @Suppress("ReturnCount")
    private fun validateInputData(
        email: String,
        password: String,
        confirmPassword: String
    ): ValidationError? {
        with(ValidateUtils) {
            return when {
                !isEmailValid(email) -> ValidationError.EMAIL_FORMAT_ERROR
                !isPasswordValid(password) -> ValidationError.PASSWORD_ERROR
                password != confirmPassword -> ValidationError.PASSWORD_MISMATCH_ERROR
                else -> null
            }
        }
    }

    private fun upgradeAccountWithFacebook() {
        // The login result arrives through the listener. Success forwards the returned profile
        // fields to the view model, an error shows a dialog, and a cancel does nothing.
        FincFacebookUtil.loginForCognite(this, object : FincFacebookUtil.OnFacebookRequestListener {
            override fun onFinishLogin(
                lastName: String?,
                firstName: String?,
                gender: String?,
                email: String?,
                imageUrl: String?
            ) {
                viewModel.upgradeAccountWithFacebook(lastName, firstName, gender, email, imageUrl)
            }

            override fun onError(e: FacebookException?) {
                // The exception's cause is passed on, not the exception itself. A null cause leads
                // to UNKNOWN and the generic message.
                showErrorDialog(e?.cause)
            }

            override fun onCancelLogin() {
            }
        })
    }

    private fun upgradeAccountWithLine() {
        val context = context ?: return
        try {
            // Requests the openid, profile and email scopes with an aggressive bot prompt, using
            // the channel id from resources.
            val intent = LineLoginApi.getLoginIntent(
                context,
                context.getString(R.string.line_channel_id),
                LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                    .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                    .build()
            )
            // The result comes back through onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            // A failure to build or start the intent is only logged, and the user sees no message.
            Timber.e(e)
        }
    }

    private fun upgradeAccountWithTwitter() {
        // This only starts the fetch. The URL arrives later through the twitterAuthenticationUrl
        // observer.
        viewModel.fetchTwitterAuthenticationUrl()
    }

    private fun showErrorMessage(error: ValidationError) {
        // The when is exhaustive over the enum, so adding a ValidationError value requires a new
        // branch here.
        val messageId = when (error) {
            ValidationError.EMAIL_FORMAT_ERROR -> R.string.upgrade_email_format_error
            ValidationError.PASSWORD_ERROR -> R.string.upgrade_password_error
            ValidationError.PASSWORD_MISMATCH_ERROR -> R.string.password_mismatch_error_message
        }

        if (messageId > 0) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSuccessDialog() {
        // If the context is null, the method returns here, before MeHandler.clear() is reached.
        AlertDialog.Builder(context ?: return)
            .setMessage(R.string.upgrade_register_success)
            .setNegativeButton(android.R.string.ok) { _, _ ->
                closeScreen()
            }
            .show()
        // This runs right after the dialog is shown, without waiting for the user to press OK.
        MeHandler.clear()
    }

    private fun showErrorDialog(e: Throwable?) {
        // Takes the error code from the exception. A null exception counts as UNKNOWN. Duplicate
        // and invalid emails get specific messages, and every other code gets the generic one.
        val errorCode = e?.run { FincErrorUtils.getErrorCode(this) }
            ?: FincHttpError.FincHttpErrorCode.UNKNOWN
        val messageId = when (errorCode) {
            FincHttpError.FincHttpErrorCode.USER_DUPLICATED_EMAIL -> R.string.upgrade_email_duplicated_error
            FincHttpError.FincHttpErrorCode.USER_INVALID_EMAIL -> R.string.upgrade_email_format_error
            else -> R.string.onboarding_page_error_message
        }

        AlertDialog.Builder(context ?: return)
            .setMessage(messageId)
            .setNegativeButton(R.string.dialog_close, null)
            .show()
    }

    private fun closeScreen() {
        // The dialog button can fire after the fragment has been removed, so the activity is only
        // finished while the fragment is still added.
        if (isAdded) {
            activity?.finish()
        }
    }

    private fun showProgressView() {
        progressView?.visibility = View.VISIBLE
    }

    private fun hideProgressView() {
        progressView?.visibility = View.GONE
    }

    /**
     * The screen name reported by FincTrackedFragment.
     */
    override fun getTrackingName() =
        "ACCOUNT_UPGRADE"

    /**
     * The local validation failures, each mapped to a toast message in showErrorMessage.
     */
    private enum class ValidationError {
        EMAIL_FORMAT_ERROR,
        PASSWORD_ERROR,
        PASSWORD_MISMATCH_ERROR
    }

    companion object {
        /**
         * Tags the LINE login activity result so onActivityResult can pick it out.
         */
        private const val REQUEST_CODE = 100
    }
}
