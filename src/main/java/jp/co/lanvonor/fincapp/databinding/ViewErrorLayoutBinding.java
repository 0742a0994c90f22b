/*
 * Gives typed access to the message text and reload button inside a RelativeLayout panel that
 * already exists, since there is no inflate. bind checks the message first and then the button,
 * and it throws naming the first ID that is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button reloadButton;

  private ViewErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View view) {
    // id tracks the current lookup, so after a break it names the missing view; for example, if
    // the button is absent, id ends as R.id.reload_button.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(view, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(view, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The root is cast, not checked; a view that is not a RelativeLayout fails with
      // ClassCastException even when both children were found.
      return new ViewErrorLayoutBinding((RelativeLayout) view, errorMessage, reloadButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
