/*
 * Binds a card button body whose root ConstraintLayout is itself exposed as body, together with an
 * icon, a title text and four Guideline children. bind casts the root first and then looks up the
 * six children in a fixed order. It leaves the labelled block at the first one absent, so the
 * NullPointerException names that view. getRoot and body return the same object.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewAddRequestMenuCardButtonBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  private ViewAddRequestMenuCardButtonBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView iconImage,
      @NonNull Guideline startGuideline, @NonNull TextView titleText,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.body = body;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddRequestMenuCardButtonBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is the root itself, not a child lookup, so it can never be null. This cast runs
      // before any search and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // Guidelines are required like any other child, so a layout that drops one of the four makes
      // bind throw.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The title is looked up with an id from another package's R class, so the title view in the
      // layout must carry that id.
      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once, through the earlier cast, as body.
      return new ViewAddRequestMenuCardButtonBodyBinding((ConstraintLayout) rootView, body,
          bottomGuideline, endGuideline, iconImage, startGuideline, titleText, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
