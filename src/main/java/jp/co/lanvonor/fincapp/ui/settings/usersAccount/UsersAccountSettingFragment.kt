/*
 * Lets a user add a login email and password to their account: the screen prefills the email from
 * a loaded profile, sends every text change to the view model, and on save either shows field
 * errors or asks for confirmation before posting. Three LiveData streams from the view model drive
 * it: the profile load, the edited input with its validation status, and the save result. All
 * observers and text watchers are set up in onViewCreated, and the profile fetch is started only
 * as its last step. A save result of true shows a success dialog that leaves the screen, while
 * false or a failure re-enables the button and shows an error dialog.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincHttpError
import com.lanvonor.domain.users.AccountConnectInput
import com.lanvonor.domain.users.SocialProfileUser
import com.google.android.material.textfield.TextInputLayout
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.utils.FincErrorUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

@StabilityInferred(parameters = 0) class UsersAccountSettingFragment : FincTrackedFragment(), Injectable {
    companion object {
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated. Reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this fragment's ViewModelStore, so every later read
     * returns the same instance.
     */
    private val viewModel: UsersAccountSettingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UsersAccountSettingViewModel::class.java)
    }

    override fun getTrackingName(): String {
        return "UsersAccountSettingFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_users_account_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val emailContainer: TextInputLayout = view.findViewById(R.id.email_container)
        val passwordContainer: TextInputLayout = view.findViewById(R.id.password_container)
        val passwordConfirmContainer: TextInputLayout = view.findViewById(R.id.confirm_password_container)
        val emailTextView: EditText = view.findViewById(R.id.user_account_email)
        val passwordTextView: EditText = view.findViewById(R.id.password)
        val passwordConfirmTextView: EditText = view.findViewById(R.id.confirm_password)
        val saveButton: AppCompatButton = view.findViewById(R.id.save)
        val progress: ProgressBar = view.findViewById(com.lanvonor.data.R.id.progress)

        val context = view.context

        viewModel.socialUsersDefault.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Resource.InProgress -> {
                    progress.setVisible(true)
                }
                is Resource.Success -> {
                    // A blank profile email leaves the field untouched. The observer only gets
                    // data once the view lifecycle is started, which is after the watchers below
                    // are attached, so this setText also runs afterTextChanged and puts the
                    // prefilled email into the input state.
                    if (!TextUtils.isEmpty((data.data as SocialProfileUser).email)) {
                        emailTextView.setText((data.data as SocialProfileUser).email)
                    }
                    progress.setVisible(false)
                }
                is Resource.Failure -> {
                    progress.setVisible(false)
                    Toast.makeText(
                        context,
                        context.getString(R.string.error_load_message),
                        Toast.LENGTH_LONG
                    ).show()
                    // A failed load shows a toast and closes the screen instead of leaving an
                    // empty form.
                    activity?.onBackPressed()
                }
            }
        }

        viewModel.isSavedAccount().observe(viewLifecycleOwner) { data ->
            when (data) {
                is Resource.InProgress -> {
                    progress.setVisible(true)
                    // The button stays disabled while the request runs, so a second tap cannot
                    // post again.
                    saveButton.isEnabled = false
                }
                is Resource.Success -> {
                    // A successful response carrying false is still a failed save, so it is
                    // handled like an error but with the generic message.
                    if (data.data) {
                        showSuccessDialog(context)
                    } else {
                        saveButton.isEnabled = true
                       onErrorDialog(context, R.string.account_setting_save_error)
                    }
                    progress.setVisible(false)
                }
                is Resource.Failure -> {
                    progress.setVisible(false)
                    saveButton.isEnabled = true
                    onErrorDialog(context, data.error)
                }
            }
        }

        // Each new input emission replaces the click listener, so a tap always validates the
        // latest snapshot captured in this closure.
        viewModel.accountConnectInput.observe(viewLifecycleOwner) { input ->
            saveButton.isEnabled = input.isEnableSave
            saveButton.setOnClickListener {
                passwordContainer.error = checkPasswordMessage(it.context, input.inputStatus.password)
                passwordConfirmContainer.error = checkPasswordMessage(it.context, input.inputStatus.passwordConfirm)
                // The same status mapping serves all three fields; a null result clears that
                // field's error.
                emailContainer.error = checkPasswordMessage(it.context, input.inputStatus.email)
                // Field errors are shown on every tap, but the confirm dialog appears only when
                // the whole input is valid.
                if (input.isValidated) {
                    saveButton.requestFocus()
                    postConfirmDialog(emailTextView.text.toString(), it.context)
                }
            }
        }

        // Starts disabled until the first input emission sets it from isEnableSave.
        saveButton.isEnabled = false
        // One watcher is shared by all three fields, and any edit sends the full triple. The
        // stored input therefore always holds the current values of every field.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateInputText(
                    AccountConnectInput(
                        emailTextView.text?.toString(),
                        passwordTextView.text?.toString(),
                        passwordConfirmTextView.text?.toString()
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        emailTextView.addTextChangedListener(textWatcher)
        passwordTextView.addTextChangedListener(textWatcher)
        passwordConfirmTextView.addTextChangedListener(textWatcher)

        // Called after all observers are registered, so the profile load and status results reach
        // them.
        viewModel.fetchStatusAndSocialProfileUsersLastItem()
    }

    /**
     * Turns a field status into its error text, for example ERROR_PASSWORD_NOT_MATCH into the
     * mismatch message. Every other status returns null, which clears the error on the
     * TextInputLayout.
     */
    private fun checkPasswordMessage(context: Context, status: AccountConnectInput.TextItemStatus): String? {
        return when (status) {
            AccountConnectInput.TextItemStatus.ERROR_EMPTY -> {
                context.getString(R.string.sign_in_validation_message)
            }
            AccountConnectInput.TextItemStatus.ERROR_COUNT_ERROR -> {
                context.getString(R.string.sign_in_password_message)
            }
            AccountConnectInput.TextItemStatus.ERROR_PASSWORD_NOT_MATCH -> {
                context.getString(R.string.others_password_mismatch_message)
            }
            else -> {
                null
            }
        }
    }

    /**
     * The email appears only as the title. The positive button calls postAccountConnect, which
     * reads the view model's latest input rather than this argument, and cancel simply closes the
     * dialog.
     */
    private fun postConfirmDialog(email :String, context: Context) {
        AlertDialog.Builder(context)
            .setTitle(email)
            .setMessage(getString(R.string.account_setting_email_address_announce))
            .setPositiveButton(R.string.add_login_email) { _: DialogInterface,
                                                           i: Int ->
                viewModel.postAccountConnect()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Pressing OK leaves the screen, since the login email is already saved.
     */
    private fun showSuccessDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.login_email_saved_success))
            .setPositiveButton(android.R.string.ok) { _: DialogInterface, i: Int ->
                activity?.onBackPressed()
            }
            .show()
    }

    /**
     * Picks the message from the error code: a duplicated email and an invalid email each get
     * their own text, and any other or unknown code falls back to the generic save error. The
     * chosen resource is then passed to the resId overload.
     */
    private fun onErrorDialog(context: Context, error: Throwable) {
        var message = when(FincErrorUtils.getErrorCode(error)) {
            FincHttpError.FincHttpErrorCode.USER_DUPLICATED_EMAIL -> R.string.upgrade_email_duplicated_error
            FincHttpError.FincHttpErrorCode.USER_INVALID_EMAIL -> R.string.upgrade_email_format_error
            else -> R.string.account_setting_save_error
        }
        onErrorDialog(context, message)
    }

    private fun onErrorDialog(context: Context, resId: Int) {
        AlertDialog.Builder(context)
            .setMessage(getString(resId))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
