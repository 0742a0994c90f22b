/*
 * Inflates or binds a notification layout whose ConstraintLayout root doubles as
 * adviceNotification. The root holds a text, a CardView icon and two plain views for the top
 * shadow and the transparent background. inflate builds the view tree from the layout resource and
 * then hands it to bind. bind looks up the four children and throws a NullPointerException naming
 * the first absent id. Either path returns a binding whose fields stay fixed for its lifetime.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewAdviceNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adviceNotification;

  @NonNull
  public final TextView adviceNotificationText;

  @NonNull
  public final CardView fincChanIcon;

  @NonNull
  public final View topShadow;

  @NonNull
  public final View transparentBackground;

  private ViewAdviceNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adviceNotification,
      @NonNull TextView adviceNotificationText, @NonNull CardView fincChanIcon,
      @NonNull View topShadow, @NonNull View transparentBackground) {
    this.rootView = rootView;
    this.adviceNotification = adviceNotification;
    this.adviceNotificationText = adviceNotificationText;
    this.fincChanIcon = fincChanIcon;
    this.topShadow = topShadow;
    this.transparentBackground = transparentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdviceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // parent, which bind's cast needs. The inflated root still takes its layout params from
    // parent.
    View root = inflater.inflate(R.layout.view_advice_notification, parent, false);
    if (attachToParent) {
      // The view is added by hand only when asked, so the caller decides whether it joins the
      // parent now or later.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdviceNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is adviceNotification itself, so this field can't be absent. The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout adviceNotification = (ConstraintLayout) rootView;

      id = R.id.advice_notification_text;
      TextView adviceNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (adviceNotificationText == null) {
        break missingId;
      }

      id = R.id.finc_chan_icon;
      CardView fincChanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fincChanIcon == null) {
        break missingId;
      }

      // topShadow and transparentBackground are typed only as View, so any widget carrying these
      // ids passes the lookup.
      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.transparent_background;
      View transparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackground == null) {
        break missingId;
      }

      return new ViewAdviceNotificationBinding((ConstraintLayout) rootView, adviceNotification,
          adviceNotificationText, fincChanIcon, topShadow, transparentBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
