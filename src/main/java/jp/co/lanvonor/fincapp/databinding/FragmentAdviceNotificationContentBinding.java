/*
 * Binds the advice notification content fragment layout, a ConstraintLayout root with a
 * RecyclerView inside. inflate builds the view tree and calls bind, which uses the root itself as
 * the content container and looks up only the list by id, throwing if it is absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentAdviceNotificationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adviceNotificationContent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAdviceNotificationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adviceNotificationContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adviceNotificationContent = adviceNotificationContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdviceNotificationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived layout params; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceNotificationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_advice_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceNotificationContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container is the root itself, so it is cast rather than looked up, since
      // findChildViewById searches only beneath the root. This field and rootView end up referring
      // to the same object.
      ConstraintLayout adviceNotificationContent = (ConstraintLayout) rootView;

      // The id comes from the com.lanvonor.data R class, the same one the message item layout uses for
      // its list.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both the stored root and the container come from one cast of rootView. A root that is not
      // a ConstraintLayout already fails at the first cast.
      return new FragmentAdviceNotificationContentBinding((ConstraintLayout) rootView,
          adviceNotificationContent, recyclerView);
    }
    // Only the list lookup can break out of the block, so the message always names the
    // recycler_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
