/*
 * Binds the advice notification summary item layout: a cancel button, an icon card, two
 * guidelines, two spacers and the summary text inside a ConstraintLayout. inflate turns the layout
 * resource into views and delegates to bind. bind resolves all seven children by id in a fixed
 * order and either returns a binding with every field set or throws for the first one it cannot
 * find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class AdviceNotificationContentSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CardView fincChanIcon;

  @NonNull
  public final Guideline guidelineLeftVertical;

  @NonNull
  public final Guideline guidelineRightVertical;

  @NonNull
  public final Space spaceMidSummary;

  @NonNull
  public final Space spaceUnderSummary;

  @NonNull
  public final TextView summaryText;

  private AdviceNotificationContentSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull CardView fincChanIcon,
      @NonNull Guideline guidelineLeftVertical, @NonNull Guideline guidelineRightVertical,
      @NonNull Space spaceMidSummary, @NonNull Space spaceUnderSummary,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fincChanIcon = fincChanIcon;
    this.guidelineLeftVertical = guidelineLeftVertical;
    this.guidelineRightVertical = guidelineRightVertical;
    this.spaceMidSummary = spaceMidSummary;
    this.spaceUnderSummary = spaceUnderSummary;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceNotificationContentSummaryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately, so
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.advice_notification_content_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceNotificationContentSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both spacers
    // are missing, the exception names space_mid_summary, because it is checked before
    // space_under_summary.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.finc_chan_icon;
      CardView fincChanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fincChanIcon == null) {
        break missingId;
      }

      id = R.id.guideline_left_vertical;
      Guideline guidelineLeftVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftVertical == null) {
        break missingId;
      }

      id = R.id.guideline_right_vertical;
      Guideline guidelineRightVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightVertical == null) {
        break missingId;
      }

      id = R.id.space_mid_summary;
      // The Space views are required like the rest. A layout that drops either spacer fails to
      // bind, even though a Space draws nothing.
      Space spaceMidSummary = ViewBindings.findChildViewById(rootView, id);
      if (spaceMidSummary == null) {
        break missingId;
      }

      id = R.id.space_under_summary;
      Space spaceUnderSummary = ViewBindings.findChildViewById(rootView, id);
      if (spaceUnderSummary == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast still requires the root to
      // be a ConstraintLayout.
      return new AdviceNotificationContentSummaryItemBinding((ConstraintLayout) rootView,
          cancelButton, fincChanIcon, guidelineLeftVertical, guidelineRightVertical,
          spaceMidSummary, spaceUnderSummary, summaryText);
    }
    // id holds the first failed lookup, so the message reads "Missing required view with ID: "
    // followed by that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
