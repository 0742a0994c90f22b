/*
 * Binds the tutorial tab layout, whose root is a SwipeDisabledViewPager, exposing that root twice,
 * as rootView and viewPager, alongside a TabLayout found inside it. bind performs only one lookup,
 * so the missing-view exception can only ever name R.id.tab_layout.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import jp.co.lanvonor.fincapp.ui.tutorial.SwipeDisabledViewPager;
import jp.co.fincapp.R;

public final class FragmentMyPageTabLayoutTutorialBinding implements ViewBinding {
  /**
   * This is the same instance as viewPager; getRoot returns it already typed as the pager, so call
   * sites need no cast.
   */
  @NonNull
  private final SwipeDisabledViewPager rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeDisabledViewPager viewPager;

  private FragmentMyPageTabLayoutTutorialBinding(@NonNull SwipeDisabledViewPager rootView,
      @NonNull TabLayout tabLayout, @NonNull SwipeDisabledViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeDisabledViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageTabLayoutTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_page_tab_layout_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageTabLayoutTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root view itself is the view pager.
      SwipeDisabledViewPager viewPager = (SwipeDisabledViewPager) rootView;

      // A root of any other class fails the cast with ClassCastException before the constructor
      // runs.
      return new FragmentMyPageTabLayoutTutorialBinding((SwipeDisabledViewPager) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
