/*
 * Binds a layout whose LinearLayout root is exposed as error and contains a reload Button. bind
 * casts the root, looks up the button, and throws with its resource name if it is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewSearchErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final Button reloadButton;

  private ViewSearchErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout error,
      @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.error = error;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the button is present.
      LinearLayout error = (LinearLayout) rootView;

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new ViewSearchErrorBinding((LinearLayout) rootView, error, reloadButton);
    }
    // Only reload_button can be missing, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
