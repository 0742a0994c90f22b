/*
 * Binds list_item_try_detail_fitness_metadata: inflate builds a LinearLayout tree, and bind
 * requires one IndicationsView with ID metadata below its root.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.trial.IndicationsView;
import jp.co.fincapp.R;

public final class ListItemTryDetailFitnessMetadataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same ID and type as the metadata field of the recipe metadata binding, but is looked
   * up in a separate layout.
   */
  @NonNull
  public final IndicationsView metadata;

  private ListItemTryDetailFitnessMetadataBinding(@NonNull LinearLayout rootView,
      @NonNull IndicationsView metadata) {
    this.rootView = rootView;
    this.metadata = metadata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailFitnessMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachment, if requested, follows below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_try_detail_fitness_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailFitnessMetadataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.metadata;
      // A view with this ID that is not an IndicationsView causes ClassCastException here, not the
      // missing-view error.
      IndicationsView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      return new ListItemTryDetailFitnessMetadataBinding((LinearLayout) rootView, metadata);
    }
    // id is metadata, the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
