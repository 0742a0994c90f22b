/*
 * Lets the signed-in user change their email address. The form checks the email, then the
 * password, and only if both pass sends an update request for the stored user id. The request runs
 * on an I/O thread and reports back on the main thread. There, success closes the host activity
 * and failure restores the form. The send button is set not valid while a request runs, and the
 * subscription lives from onViewCreated until onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.settings.email;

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
import jp.co.lanvonor.fincapp.utils.ValidateUtils;
import jp.co.fincapp.R;

public class EmailSettingFragment extends Fragment {

    /**
     * These view references are package-visible and stay unset until onViewCreated looks them up.
     */
    TextInputLayout emailAddressContainer;
    EditText emailAddressView;
    TextInputLayout passwordContainer;
    EditText passwordView;
    ProgressBar progressBar;
    FincValidationButton sendButton;

    /**
     * Created anew in each onViewCreated and disposed in onDestroyView, so each view instance gets
     * its own container of requests.
     */
    private CompositeDisposable compositeSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailAddressContainer = view.findViewById(R.id.email_address_container);
        emailAddressView = view.findViewById(R.id.email_address);
        passwordContainer = view.findViewById(R.id.password_container);
        passwordView = view.findViewById(R.id.password);
        progressBar = view.findViewById(com.lanvonor.data.R.id.progress);
        sendButton = view.findViewById(R.id.send);

        compositeSubscription = new CompositeDisposable();

        // A click only starts validation; the checks and the button's own valid state decide
        // whether a request goes out.
        sendButton.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptUpdateEmail();
            }
        });

        setHasOptionsMenu(true);
    }

    /**
     * ユーザのemailを更新する
     */
    private void attemptUpdateEmail() {

        // Old errors are cleared before checking, so only current problems show. The method stops
        // at the first failing field: an empty email with a 3-character password marks only the
        // email.
        emailAddressContainer.setError(null);
        final String emailAddress = emailAddressView.getText().toString();
        View focusView = null;


        //Wrong email check
        boolean correctEmail = true;
        // An empty field gets the generic required message; a non-empty one that fails the format
        // check gets the email-specific message.
        if (TextUtils.isEmpty(emailAddress)) {
            emailAddressContainer.setError(getString(R.string.sign_in_validation_message));
            focusView = emailAddressView;
            correctEmail = false;
        } else if (!ValidateUtils.INSTANCE.isEmailValid(emailAddress)) {
            emailAddressContainer.setError(getString(R.string.sign_in_email_message));
            focusView = emailAddressView;
            correctEmail = false;
        }

        // Both failing branches set focusView, so it is never null here.
        if (!correctEmail) {
            focusView.requestFocus();
            return;
        }


        //Wrong password check
        passwordContainer.setError(null);
        // The password error is cleared only after the email passes, so a stale password error
        // stays visible while the email is still wrong.
        final String password = passwordView.getText().toString();
        boolean correctPassword = true;
        if (TextUtils.isEmpty(password)) {
            passwordContainer.setError(getString(R.string.sign_in_validation_message));
            focusView = passwordView;
            correctPassword = false;
        } else if (!isPasswordValid(password)) {
            passwordContainer.setError(getString(R.string.sign_in_password_message));
            focusView = passwordView;
            correctPassword = false;
        }

        if (!correctPassword) {
            focusView.requestFocus();
            return;
        }

        patchEmail(emailAddress, password);

    }

    private void patchEmail(String emailAddress, String password) {

        // If the button reports itself not valid, nothing is sent. The button is then set not
        // valid for the life of the request, and onError or onComplete set it back.
        if (!sendButton.isValid()) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        sendButton.validate(false);

        // The update targets the locally stored account id, not anything typed in the form.
        final int userId = FincAccountUtils.getUserId();

        // Adding to compositeSubscription ties the request to the view's lifetime.
        compositeSubscription.add(FincServiceFactory.getInstance(requireContext()).createDietCoachService()
                .updateEmailAddress(userId, emailAddress, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincMe>() {
                    @Override
                    public void onNext(FincMe fincMe) {
                        // Success closes the whole host activity, not just this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the form so the user can retry, and tells the user that the
                        // email was not changed. No message is set on the fields.
                        progressBar.setVisibility(View.GONE);
                        sendButton.validate(true);
                        e.printStackTrace();
                        Toast.makeText(requireContext(), R.string.email_setting_update_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        // On completion the form is restored the same way as in onError, without
                        // the toast.
                        progressBar.setVisibility(View.GONE);
                        sendButton.validate(true);
                    }
                })
        );
    }

    //長さチェックのみを行う
    private boolean isPasswordValid(String password) {
        // 8 characters pass and 7 fail; an empty string never gets here because the isEmpty check
        // comes first.
        return password.length() >= 8;
    }


    @Override
    public void onDestroyView() {
        // Disposing cancels a pending request, so its callbacks never run against the destroyed
        // view.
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
