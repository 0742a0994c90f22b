/*
 * Holds typed references to the views of the fragment_pass_code layout. inflate builds the view
 * tree and passes its root to bind. bind looks up the description, logo, forget, passcode input
 * layout and password views by ID, in a fixed order. It then returns one instance holding all of
 * them, or throws an exception naming the first ID it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.fincapp.R;

public final class FragmentPassCodeBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a ScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fincLogo;

  @NonNull
  public final TextView forget;

  @NonNull
  public final TextInputLayout passcodeTextInputLayout;

  @NonNull
  public final EditText password;

  private FragmentPassCodeBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull ImageView fincLogo, @NonNull TextView forget,
      @NonNull TextInputLayout passcodeTextInputLayout, @NonNull EditText password) {
    this.rootView = rootView;
    this.description = description;
    this.fincLogo = fincLogo;
    this.forget = forget;
    this.passcodeTextInputLayout = passcodeTextInputLayout;
    this.password = password;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies
   * LayoutParams; the root is then added by hand when the flag is set. Because addView is called
   * on it, a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pass_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassCodeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that failed. If
    // both description and password are absent, the message names description because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.finc_logo;
      ImageView fincLogo = ViewBindings.findChildViewById(rootView, id);
      if (fincLogo == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.passcode_text_input_layout;
      TextInputLayout passcodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // This cast succeeds only if the view given to bind is a ScrollView; any other root type
      // throws ClassCastException, even when every child was found.
      return new FragmentPassCodeBinding((ScrollView) rootView, description, fincLogo, forget,
          passcodeTextInputLayout, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
