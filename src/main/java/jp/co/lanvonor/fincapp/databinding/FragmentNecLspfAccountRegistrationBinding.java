/*
 * Gives typed access to an account registration form: a submit button, an email field with its
 * TextInputLayout, password and confirmation EditTexts with their layouts, and three Guidelines,
 * all under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind performs
 * ten id lookups in a fixed order and throws on the first one that comes back null, so a partly
 * filled instance is never made. The binding stores only view references and holds no input state
 * of its own.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.fincapp.R;

public final class FragmentNecLspfAccountRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button necLspfAccountRegistrationButton;

  /**
   * This layout wraps the email text field below; the field and its layout are separate views with
   * separate ids, and each is checked on its own.
   */
  @NonNull
  public final TextInputLayout necLspfAccountRegistrationEmailInputLayout;

  @NonNull
  public final AutoCompleteTextView necLspfAccountRegistrationEmailText;

  /**
   * The three Guidelines are bound like any other view even though they only anchor the layout;
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline necLspfAccountRegistrationEndGuideline;

  @NonNull
  public final EditText necLspfAccountRegistrationPasswordConfirmText;

  /**
   * This is the layout for the confirmation field; the first password field's layout is
   * passwordInputLayout, whose id carries none of the shared prefix.
   */
  @NonNull
  public final TextInputLayout necLspfAccountRegistrationPasswordInputConfirmLayout;

  @NonNull
  public final EditText necLspfAccountRegistrationPasswordText;

  @NonNull
  public final Guideline necLspfAccountRegistrationStartGuideline;

  @NonNull
  public final Guideline necLspfAccountRegistrationTopGuideline;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored as given.
   */
  private FragmentNecLspfAccountRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button necLspfAccountRegistrationButton,
      @NonNull TextInputLayout necLspfAccountRegistrationEmailInputLayout,
      @NonNull AutoCompleteTextView necLspfAccountRegistrationEmailText,
      @NonNull Guideline necLspfAccountRegistrationEndGuideline,
      @NonNull EditText necLspfAccountRegistrationPasswordConfirmText,
      @NonNull TextInputLayout necLspfAccountRegistrationPasswordInputConfirmLayout,
      @NonNull EditText necLspfAccountRegistrationPasswordText,
      @NonNull Guideline necLspfAccountRegistrationStartGuideline,
      @NonNull Guideline necLspfAccountRegistrationTopGuideline,
      @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.necLspfAccountRegistrationButton = necLspfAccountRegistrationButton;
    this.necLspfAccountRegistrationEmailInputLayout = necLspfAccountRegistrationEmailInputLayout;
    this.necLspfAccountRegistrationEmailText = necLspfAccountRegistrationEmailText;
    this.necLspfAccountRegistrationEndGuideline = necLspfAccountRegistrationEndGuideline;
    this.necLspfAccountRegistrationPasswordConfirmText = necLspfAccountRegistrationPasswordConfirmText;
    this.necLspfAccountRegistrationPasswordInputConfirmLayout = necLspfAccountRegistrationPasswordInputConfirmLayout;
    this.necLspfAccountRegistrationPasswordText = necLspfAccountRegistrationPasswordText;
    this.necLspfAccountRegistrationStartGuideline = necLspfAccountRegistrationStartGuideline;
    this.necLspfAccountRegistrationTopGuideline = necLspfAccountRegistrationTopGuideline;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNecLspfAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNecLspfAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so that inflate returns the form's
    // root rather than the parent. The root is then added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_nec_lspf_account_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNecLspfAccountRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the email text field is absent, the first two lookups succeed and id is set
    // to the email text id. That lookup returns null, and the break skips every later lookup, so
    // the message names that id even if later views are also absent.
    missingId: {
      id = R.id.nec_lspf_account_registration_button;
      Button necLspfAccountRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationButton == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_email_input_layout;
      // findChildViewById returns its result cast to the declared type, so an id reused on a view
      // of another class throws ClassCastException instead of reaching the null check.
      TextInputLayout necLspfAccountRegistrationEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_email_text;
      AutoCompleteTextView necLspfAccountRegistrationEmailText = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationEmailText == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_end_guideline;
      Guideline necLspfAccountRegistrationEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationEndGuideline == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_password_confirm_text;
      EditText necLspfAccountRegistrationPasswordConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationPasswordConfirmText == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_password_input_confirm_layout;
      TextInputLayout necLspfAccountRegistrationPasswordInputConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationPasswordInputConfirmLayout == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_password_text;
      EditText necLspfAccountRegistrationPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationPasswordText == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_start_guideline;
      Guideline necLspfAccountRegistrationStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationStartGuideline == null) {
        break missingId;
      }

      id = R.id.nec_lspf_account_registration_top_guideline;
      Guideline necLspfAccountRegistrationTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (necLspfAccountRegistrationTopGuideline == null) {
        break missingId;
      }

      // This is the final lookup; only once it succeeds is every local non-null and the
      // constructor reachable.
      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      return new FragmentNecLspfAccountRegistrationBinding((ConstraintLayout) rootView,
          necLspfAccountRegistrationButton, necLspfAccountRegistrationEmailInputLayout,
          necLspfAccountRegistrationEmailText, necLspfAccountRegistrationEndGuideline,
          necLspfAccountRegistrationPasswordConfirmText,
          necLspfAccountRegistrationPasswordInputConfirmLayout,
          necLspfAccountRegistrationPasswordText, necLspfAccountRegistrationStartGuideline,
          necLspfAccountRegistrationTopGuideline, passwordInputLayout);
    }
    // The exception is a NullPointerException even though nothing null was dereferenced. Its
    // message is the fixed prefix followed by the package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
