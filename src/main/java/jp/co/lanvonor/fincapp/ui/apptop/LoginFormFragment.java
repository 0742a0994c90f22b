/*
 * Runs the login screen: an email and password form plus buttons that start outside sign-in flows.
 * The work goes to LoginFormViewModel, and results come back through the LoginFormView callbacks
 * this fragment implements. onViewCreated wires every click handler and observes the view model's
 * LINE sign-in and Twitter URL LiveData. Those observers toggle the progress overlay, then either
 * move on or show an error dialog. Flows that leave the screen use startActivityForResult with
 * request codes 100, 101 and 102, and onActivityResult routes each result by its code before
 * resetting the form.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelProvider;

import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.common.legacy.Resource;
import com.lanvonor.domain.common.model.FincHttpError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;

import javax.inject.Inject;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent;
import jp.co.lanvonor.fincapp.services.UserUsingDeviceJobService;
import jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivity;
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity;
import jp.co.lanvonor.fincapp.utils.InspectFormUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment;
import jp.co.lanvonor.sns.facebook.FincFacebookUtil;
import jp.co.fincapp.R;

import timber.log.Timber;

public class LoginFormFragment extends FincTrackedFragment implements LoginFormView {

    /**
     * Callbacks supplied by the hosting activity; onAttach picks them up only when the attached
     * context implements this interface.
     */
    interface LoginFormListener {
        void moveToMainScreen(AiChatScene scene);
        void forgetPasswordClicked();
        void closeForm();

    }

    private LoginFormViewModel viewModel;

    /**
     * Assigned in onAttach when the host context implements LoginFormListener; used for
     * navigation, closing the form and the forgot-password link.
     */
    private LoginFormListener listener;

    private AutoCompleteTextView mailText;
    private EditText passwordText;
    private Button loginButton;
    private FrameLayout progressView;
    private Button facebookLoginButton;
    private TextView forgetPasswordTextView;

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, which runs before onViewCreated builds
     * the view model from it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static LoginFormFragment newInstance() {
        return new LoginFormFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onViewCreated reads viewModelFactory.
        AndroidSupportInjection.inject(this);

        if (context instanceof LoginFormFragment.LoginFormListener) {
            this.listener = (LoginFormFragment.LoginFormListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mailText = view.findViewById(R.id.email_text);
        passwordText = view.findViewById(R.id.password_text);
        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(v -> loginButtonOnClick());
        progressView = view.findViewById(R.id.progress_view);
        facebookLoginButton = view.findViewById(R.id.facebook_login_button);
        facebookLoginButton.setOnClickListener(v -> onClickFacebookLogin());
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        forgetPasswordTextView = view.findViewById(R.id.forget_password_text);
        forgetPasswordTextView.setOnClickListener(v -> listener.forgetPasswordClicked());
        view.findViewById(R.id.line_login_button).setOnClickListener(v -> onClickLineLogin());
        view.findViewById(R.id.twitter_login_button).setOnClickListener(v -> onClickTwitterLogin());
        view.findViewById(R.id.active_directory_login_text).setOnClickListener(v -> onClickActiveDirectoryLogin());

        // Clearing the transformation method keeps the button from transforming its label text
        // (for example to upper case), so both labels show as written.
        facebookLoginButton.setTransformationMethod(null);
        loginButton.setTransformationMethod(null);

        toolbar.setTitle(R.string.app_top_login);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> listener.closeForm());

        // The view model is scoped to this fragment, and setView gives it this fragment so it can
        // call back showLoading, onFailLogin, viewMainScreen and the other view methods.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginFormViewModel.class);
        viewModel.setView(this);
        // Observing with the view lifecycle owner detaches the observer with the view. InProgress
        // shows the overlay; Success and Failure both clear the service cache before hiding it.
        viewModel.getLineSignIn().observe(getViewLifecycleOwner(), r -> {
            if (r instanceof Resource.InProgress) {
                showLoading();
            } else if (r instanceof Resource.Success) {
                // Clear cache after SignIn.
                FincServiceFactory.clearCache();
                hideLoading();
                // Success schedules the device job before navigating, and viewMainScreen() opens
                // the main screen with a null scene.
                sendUsingDevice();
                viewMainScreen();
            } else if (r instanceof Resource.Failure) {
                FincServiceFactory.clearCache();
                hideLoading();
                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.error_title)
                        .setMessage(R.string.sign_in_line_unauthorized_error_message)
                        .setNegativeButton(R.string.dialog_close, null)
                        .show();
            }
        });
        // Success carries the authorization URL as a String and opens it in a Custom Tab; Failure
        // shows the message carried by the Resource.
        viewModel.getTwitterAuthenticationUrl().observe(getViewLifecycleOwner(), response -> {
            if (response instanceof Resource.InProgress) {
                showLoading();
            } else if (response instanceof Resource.Success) {
                hideLoading();
                CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                String url = ((Resource.Success<String>)response).getData();
                tabsIntent.launchUrl(view.getContext(), Uri.parse(url));
            } else if (response instanceof Resource.Failure) {
                hideLoading();
                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.error_title)
                        .setMessage(((Resource.Failure) response).getMessage())
                        .setNegativeButton(R.string.dialog_close, null)
                        .show();
            }
        });

        ((Button)view.findViewById(R.id.apple_login_button)).setOnClickListener(v -> {
            // The result comes back under request code 101, which onActivityResult treats as this
            // sign-in.
            Intent i = AppleSignInActivity.createIntent(v.getContext());
            startActivityForResult(i, 101);
        });
    }

    /**
     * Disables the login and Facebook buttons, both fields and the forgot-password link while a
     * request runs; the LINE, Twitter, Apple and directory entries stay enabled.
     */
    private void lockInput() {
        loginButton.setEnabled(false);
        facebookLoginButton.setEnabled(false);
        mailText.setEnabled(false);
        passwordText.setEnabled(false);
        forgetPasswordTextView.setEnabled(false);
    }

    private void unlockInput() {
        loginButton.setEnabled(true);
        facebookLoginButton.setEnabled(true);
        mailText.setEnabled(true);
        passwordText.setEnabled(true);
        forgetPasswordTextView.setEnabled(true);
    }

    /**
     * Returns the form to its empty, editable state after any flow ends or a login fails.
     */
    private void resetScreen() {
        unlockInput();
        mailText.getText().clear();
        passwordText.getText().clear();
        loginButton.setEnabled(true);
        facebookLoginButton.setEnabled(true);
    }

    /**
     * Input is locked first so a second tap can't start another request while this one runs.
     * Invalid input shows the matching message and unlocks the form again. Valid input goes to
     * viewModel.signIn, whose outcome returns through the LoginFormView callbacks.
     */
    private void loginButtonOnClick() {
        lockInput();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mailText.getWindowToken(), 0);
        String mail = mailText.getText().toString();
        String ps = passwordText.getText().toString();

        InspectFormUtils instance = InspectFormUtils.INSTANCE;
        InspectFormUtils.FormErrorType errorType = instance.confirmLoginForm(mail, ps);
        if (errorType != InspectFormUtils.FormErrorType.NO_ERROR) {
            showErrorMessage(errorType);
            unlockInput();
        } else {
            viewModel.signIn(mail, ps);
        }
    }

    /**
     * The view model receives this fragment to start the Facebook flow, and the flow's activity
     * result reaches FincFacebookUtil through onActivityResult.
     */
    private void onClickFacebookLogin() {
        lockInput();
        viewModel.requestSignInWithCognito(this);
    }

    private void onClickLineLogin() {
        lockInput();
        Context context = getContext();
        // No intent can be built without a context, so the form is unlocked again and nothing
        // starts.
        if (context == null) {
            unlockInput();
            return;
        }
        try {
            // Requests the OpenID Connect, profile and email scopes, using the channel id from
            // resources; the result returns under request code 100.
            Intent loginIntent = LineLoginApi.getLoginIntent(context,
                    context.getString(R.string.line_channel_id),
                    new LineAuthenticationParams.Builder()
                            .scopes(Arrays.asList(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                            .build());
            startActivityForResult(loginIntent, 100);
        } catch (Exception e) {
            unlockInput();
            Timber.e(e);
        }
    }

    private void onClickTwitterLogin() {
        // Input isn't locked here; the Twitter URL observer shows and hides the overlay while the
        // URL is fetched.
        viewModel.fetchTwitterAuthenticationUrl();
    }

    private void onClickActiveDirectoryLogin() {
        lockInput();
        // Opens a fixed sign-in page in the in-app web view under request code 102.
        WebComponent component = new WebComponent("https://auth.example/user_auths/companies", "", false, null);
        Intent v = InternalWebViewActivity.createIntent(getContext(), component, false);
        startActivityForResult(v, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to FincFacebookUtil first, whatever its request code, so the Facebook
        // flow receives its own result.
        FincFacebookUtil.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // LINE result: SUCCESS hands it to the view model, whose getLineSignIn LiveData then
            // drives the outcome. CANCEL does nothing. AUTHENTICATION_AGENT_ERROR is also logged
            // through the view model. Every other code shows the generic error dialog.
            case 100:
                LineLoginResult lineResult = LineLoginApi.getLoginResultFromIntent(data);
                switch (lineResult.getResponseCode()) {
                    case SUCCESS:
                        viewModel.signInWithLine(lineResult);
                        break;
                    case CANCEL:
                        break;
                    case AUTHENTICATION_AGENT_ERROR:
                        viewModel.logLineConnectionError(lineResult.getResponseCode());
                        Timber.d(lineResult.getResponseCode().toString());
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.error_message_unknown)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                        break;
                    default:
                        // Other FAILURE Cases.
                        Timber.d(lineResult.getResponseCode().toString());
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.error_message_unknown)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                        break;
                }
                break;
            // Apple sign-in: RESULT_OK runs the same steps as a successful LINE sign-in; any other
            // result code only reaches the reset below.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // Clear cache after SignIn.
                    FincServiceFactory.clearCache();
                    hideLoading();
                    sendUsingDevice();
                    viewMainScreen();
                }
                break;
            // Request code 102 and any other code only get the reset below.
            default:
        }
        // Runs after every request code, so returning from any outside flow unlocks the form and
        // clears both fields.
        resetScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showErrorMessage(InspectFormUtils.FormErrorType errorType) {
        String errorMessage = InspectFormUtils.INSTANCE.getErrorMessage(getContext(), errorType);
        if (errorMessage != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error_title)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.dialog_close, null)
                    .show();
        }
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showDialogAlertFailLogin() {
        // Re-enables the login button before the dialog appears. Pressing OK or dismissing the
        // dialog unlocks the form, and calling unlockInput twice only sets the same flags again.
        onButtonValidated(true);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sign_in_error_message)
                .setMessage(R.string.sign_in_confirmation_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> unlockInput())
                .setOnDismissListener(dialogInterface -> unlockInput())
                .show();
    }

    @Override
    public void showDialogAlertAuthEmailSent() {
        onButtonValidated(true);
        new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.sign_in_sent_auth_email_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> unlockInput())
                .setOnDismissListener(dialogInterface -> unlockInput())
                .show();
    }

    @Override
    public void onButtonValidated(boolean isValidated) {
        loginButton.setEnabled(isValidated);
    }

    @Override
    public void renderResetPassword() {
        passwordText.setText("");
    }

    @Override
    public void viewMainScreen() {
        viewMainScreen(null);
    }

    @Override
    public void viewMainScreen(AiChatScene scene) {
        listener.moveToMainScreen(scene);
    }

    @Override
    public void onFailLogin(FincHttpError error) {
        // The dialog appears only for a non-null error while the fragment still has a context. It
        // can't be cancelled, so it must be closed with its button. The form is reset in every
        // case.
        if (error != null && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.error_title)
                    .setMessage(error.getErrorMessage())
                    .setNegativeButton(R.string.dialog_close, null);

            builder.setCancelable(false);

            builder.show();
        }
        resetScreen();
    }

    @Override
    public Context context() {
        // Returns null once the fragment is detached.
        return getContext();
    }

    @Override
    public void sendUsingDevice() {
        // Requests the Firebase messaging token, then schedules UserUsingDeviceJobService only
        // while a context is still available.
        FirebaseMessaging.getInstance().getToken();
        if (getContext() != null) {
            UserUsingDeviceJobService.schedule(requireContext());
        }
    }

    @Override
    public String getTrackingName() {
        // Fixed tracking name this screen returns for FincTrackedFragment.
        return "LOGIN";
    }
}
