/*
 * Lets the signed-in user change their password. The form checks the current password, then the
 * new one, then that the confirmation matches, and stops at the first failure. When all three
 * pass, one request carrying them and the stored user id runs on an I/O thread, and its results
 * are handled on the main thread. Success closes the host activity; failure restores the form. The
 * save button is set not valid while the request runs, and the subscription is disposed with the
 * view.
 */
package jp.co.lanvonor.fincapp.ui.settings.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvonor.domain.common.model.FincMe;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;
import jp.co.fincapp.R;

public class PasswordSettingFragment extends Fragment {

    /**
     * These view references are package-visible and stay unset until onViewCreated looks them up.
     */
    TextInputLayout currentPasswordContainer;
    TextInputLayout newPasswordContainer;
    TextInputLayout confirmPasswordContainer;
    EditText currentPasswordView;
    EditText newPasswordView;
    EditText confirmPasswordView;
    ProgressBar progressBar;
    FincValidationButton saveButton;

    /**
     * Created anew in each onViewCreated and disposed in onDestroyView, which drops any pending
     * result.
     */
    private CompositeDisposable compositeSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currentPasswordContainer = view.findViewById(R.id.current_password_container);
        newPasswordContainer = view.findViewById(R.id.new_password_container);
        confirmPasswordContainer = view.findViewById(R.id.confirm_password_container);
        currentPasswordView = view.findViewById(R.id.current_password);
        newPasswordView = view.findViewById(R.id.new_password);
        confirmPasswordView = view.findViewById(R.id.confirm_password);
        progressBar = view.findViewById(com.lanvonor.data.R.id.progress);
        saveButton = view.findViewById(R.id.save);

        compositeSubscription = new CompositeDisposable();

        // A click only starts validation; the checks and the button's valid state decide whether
        // anything is sent.
        saveButton.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptUpdate();
            }
        });

        setHasOptionsMenu(true);
    }

    /**
     * ユーザのpasswordを更新する
     */
    private void attemptUpdate() {

        // All three errors are cleared before any check. A field fixed since the last attempt
        // loses its old message even if an earlier field now fails.
        currentPasswordContainer.setError(null);
        newPasswordContainer.setError(null);
        confirmPasswordContainer.setError(null);

        // Each value is read once here, so every check and the request use the same snapshot of
        // the form.
        final String currentPassword = currentPasswordView.getText().toString();
        final String newPassword = newPasswordView.getText().toString();
        final String confirmPassword = confirmPasswordView.getText().toString();
        View focusView = null;


        //Check current password
        boolean currentPasswordCorrect = true;
        // An empty field gets the generic required message; a non-empty one under 8 characters
        // gets the length message.
        if (TextUtils.isEmpty(currentPassword)) {
            currentPasswordContainer.setError(getString(R.string.sign_in_validation_message));
            focusView = currentPasswordView;
            currentPasswordCorrect = false;
        } else if (!isPasswordValid(currentPassword)) {
            currentPasswordContainer.setError(getString(R.string.sign_in_password_message));
            focusView = currentPasswordView;
            currentPasswordCorrect = false;
        }

        if (!currentPasswordCorrect) {
            // Each failing branch above sets focusView, so it is not null when it is used here.
            focusView.requestFocus();
            return;
        }


        //Check new password
        boolean newPasswordCorrect = true;
        // The new password goes through the same two checks as the current one; nothing requires
        // it to differ from the current password.
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordContainer.setError(getString(R.string.sign_in_validation_message));
            focusView = newPasswordView;
            newPasswordCorrect = false;
        } else if (!isPasswordValid(newPassword)) {
            newPasswordContainer.setError(getString(R.string.sign_in_password_message));
            focusView = newPasswordView;
            newPasswordCorrect = false;
        }

        if (!newPasswordCorrect) {
            focusView.requestFocus();
            return;
        }


        //Check confirm password
        boolean confirmPasswordCorrect = true;
        // The confirmation is compared exactly, case included, and only after the new password has
        // passed. It needs no length check of its own, since equal strings have equal length. For
        // example, 'password1' against 'Password1' fails here.
        if (!confirmPassword.equals(newPassword)) {
            confirmPasswordContainer.setError(getString(R.string.others_password_mismatch_message));
            focusView = confirmPasswordView;
            confirmPasswordCorrect = false;
        }

        if (!confirmPasswordCorrect) {
            focusView.requestFocus();
            return;
        }

        // All three values are passed on, the confirmation included, so the request carries it as
        // well.
        updateEmail(currentPassword, newPassword, confirmPassword);

    }

    private void updateEmail(final String currentPassword, final String newPassword, final String confirmPassword) {

        // If the button reports itself not valid, nothing is sent. The button is then set not
        // valid for the life of the request, and onError or onComplete set it back.
        if (!saveButton.isValid()) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        saveButton.validate(false);

        // The change targets the locally stored account id, not anything typed in the form.
        final int userId = FincAccountUtils.getUserId();
        // This fixed value is sent as its own parameter next to the user id and the three
        // passwords.
        final String _method = "patch";

        // Adding to compositeSubscription ties the request to the view's lifetime.
        compositeSubscription.add(FincServiceFactory.getInstance(requireContext()).createDietCoachService()
                .updatePassword(userId, currentPassword, newPassword, confirmPassword, _method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMe>() {
                    @Override
                    public void onNext(FincMe fincMe) {
                        // Success closes the whole host activity rather than only this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the form for another attempt. The error is printed and the
                        // user is told the change failed; nothing is shown on the fields.
                        progressBar.setVisibility(View.GONE);
                        saveButton.validate(true);
                        e.printStackTrace();
                        Toast.makeText(requireContext(), R.string.password_setting_update_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        // On completion the form is restored as in onError, without the toast.
                        progressBar.setVisibility(View.GONE);
                        saveButton.validate(true);
                    }
                })
        );
    }

    //長さチェックのみを行う
    private boolean isPasswordValid(String password) {
        // An 8-character password passes and a 7-character one fails; empty input is caught
        // earlier by the isEmpty checks.
        return password.length() >= 8;
    }


    @Override
    public void onDestroyView() {
        // Disposing cancels a pending request, so its callbacks never touch the destroyed view.
        compositeSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fragment goes to the leak watcher after destruction, when nothing should still
        // reference it.
        FincLeakCanary.INSTANCE.watch(this);
    }
}
