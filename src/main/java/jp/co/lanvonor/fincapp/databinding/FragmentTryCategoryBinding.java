/*
 * Binds the fragment_try_category layout: an app-bar shadow image, a focus container, a ViewPager
 * and the app's TryTabLayout under a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind looks up the four children in a fixed order and either returns an instance holding
 * them or throws, naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.lanvonor.fincapp.ui.trial.TryTabLayout;
import jp.co.fincapp.R;

public final class FragmentTryCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appbarShadow;

  @NonNull
  public final LinearLayout focusContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TryTabLayout tabLayout;

  private FragmentTryCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appbarShadow, @NonNull LinearLayout focusContainer,
      @NonNull ViewPager pager, @NonNull TryTabLayout tabLayout) {
    this.rootView = rootView;
    this.appbarShadow = appbarShadow;
    this.focusContainer = focusContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_try_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. So when attachToParent is true and an id is missing, the
    // exception is thrown after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTryCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order appbar_shadow, focus_container, pager, tab_layout, and the
    // first null stops the block. For example, if both pager and tab_layout are missing, id is
    // still R.id.pager at the break, and only pager is named.
    missingId: {
      id = R.id.appbar_shadow;
      ImageView appbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appbarShadow == null) {
        break missingId;
      }

      id = R.id.focus_container;
      LinearLayout focusContainer = ViewBindings.findChildViewById(rootView, id);
      if (focusContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The generic result is cast to TryTabLayout on assignment, so a view that has this id but a
      // different class fails here with ClassCastException instead of returning null.
      TryTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentTryCategoryBinding((RelativeLayout) rootView, appbarShadow, focusContainer,
          pager, tabLayout);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // id/tab_layout. The message therefore names the missing view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
