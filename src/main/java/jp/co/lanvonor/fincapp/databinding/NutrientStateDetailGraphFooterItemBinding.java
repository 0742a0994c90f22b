/*
 * Binds a graph footer made of a label icon, label text and a navigation button. There is no
 * inflate, so bind takes a root the caller has already inflated. It returns a binding only if all
 * three children are found by id; otherwise it throws a NullPointerException naming the first
 * missing id in lookup order.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class NutrientStateDetailGraphFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View recommendGraphLabelIcon;

  @NonNull
  public final TextView recommendGraphLabelText;

  @NonNull
  public final AppCompatButton recommendStandardNavigation;

  private NutrientStateDetailGraphFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View recommendGraphLabelIcon, @NonNull TextView recommendGraphLabelText,
      @NonNull AppCompatButton recommendStandardNavigation) {
    this.rootView = rootView;
    this.recommendGraphLabelIcon = recommendGraphLabelIcon;
    this.recommendGraphLabelText = recommendGraphLabelText;
    this.recommendStandardNavigation = recommendStandardNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientStateDetailGraphFooterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Because id is assigned before each search, a break leaves it at the failing id. For example,
    // if only recommend_standard_navigation is absent, the first two lookups pass and the message
    // names that third id.
    missingId: {
      id = R.id.recommend_graph_label_icon;
      View recommendGraphLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendGraphLabelIcon == null) {
        break missingId;
      }

      id = R.id.recommend_graph_label_text;
      TextView recommendGraphLabelText = ViewBindings.findChildViewById(rootView, id);
      if (recommendGraphLabelText == null) {
        break missingId;
      }

      id = R.id.recommend_standard_navigation;
      // The found view is cast to AppCompatButton on assignment, so a plain view under this id
      // throws ClassCastException.
      AppCompatButton recommendStandardNavigation = ViewBindings.findChildViewById(rootView, id);
      if (recommendStandardNavigation == null) {
        break missingId;
      }

      return new NutrientStateDetailGraphFooterItemBinding((ConstraintLayout) rootView,
          recommendGraphLabelIcon, recommendGraphLabelText, recommendStandardNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
