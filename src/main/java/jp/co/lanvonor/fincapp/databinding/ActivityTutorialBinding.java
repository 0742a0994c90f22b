/*
 * Binds the root of activity_tutorial, a ConstraintLayout, to typed references for its app bar and
 * shadow, toolbar, bottom navigation, floating action button, a finger image, two fragment
 * containers, five plain mask views, an overlay MaskView and the root itself. bind looks up
 * fourteen children by id in field order and stops at the first null, turning that id into its
 * resource name for the exception message. The last field is not looked up at all but taken from
 * the root, so tutorialContainer and getRoot() return the same object. All fields are final and
 * set once by the private constructor.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.lanvonor.fincapp.ui.common.MainToolbar;
import jp.co.lanvonor.fincapp.ui.common.MaskView;
import jp.co.fincapp.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView appbarShadow;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView finger;

  @NonNull
  public final FragmentContainerView mainFragmentInActivity;

  @NonNull
  public final FragmentContainerView mainFragmentOverlapBottomNav;

  /**
   * The five mask fields are typed as plain View, so only the presence of each id is checked, not
   * the child's class.
   */
  @NonNull
  public final View maskForNav1;

  @NonNull
  public final View maskForNav2;

  @NonNull
  public final View maskForNav3;

  @NonNull
  public final View maskForNav4;

  @NonNull
  public final View maskForNav5;

  /**
   * A MaskView, a separate class from the five plain mask views above, and looked up under its own
   * id.
   */
  @NonNull
  public final MaskView overlayMask;

  @NonNull
  public final MainToolbar toolbar;

  /**
   * Same object as rootView, exposed under its own name as well as through getRoot().
   */
  @NonNull
  public final ConstraintLayout tutorialContainer;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView appbarShadow,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FloatingActionButton fab,
      @NonNull ImageView finger, @NonNull FragmentContainerView mainFragmentInActivity,
      @NonNull FragmentContainerView mainFragmentOverlapBottomNav, @NonNull View maskForNav1,
      @NonNull View maskForNav2, @NonNull View maskForNav3, @NonNull View maskForNav4,
      @NonNull View maskForNav5, @NonNull MaskView overlayMask, @NonNull MainToolbar toolbar,
      @NonNull ConstraintLayout tutorialContainer) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.appbarShadow = appbarShadow;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
    this.finger = finger;
    this.mainFragmentInActivity = mainFragmentInActivity;
    this.mainFragmentOverlapBottomNav = mainFragmentOverlapBottomNav;
    this.maskForNav1 = maskForNav1;
    this.maskForNav2 = maskForNav2;
    this.maskForNav3 = maskForNav3;
    this.maskForNav4 = maskForNav4;
    this.maskForNav5 = maskForNav5;
    this.overlayMask = overlayMask;
    this.toolbar = toolbar;
    this.tutorialContainer = tutorialContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View: the lookups need it to contain all fourteen ids, and the casts below need it
   * to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.appbar_shadow;
      ImageView appbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appbarShadow == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.finger;
      ImageView finger = ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.main_fragment_in_activity;
      FragmentContainerView mainFragmentInActivity = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentInActivity == null) {
        break missingId;
      }

      id = R.id.main_fragment_overlap_bottom_nav;
      FragmentContainerView mainFragmentOverlapBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentOverlapBottomNav == null) {
        break missingId;
      }

      // The mask ids run from mask_for_nav_1 to mask_for_nav_5 and are checked in that order, so a
      // gap reports the lowest missing number.
      id = R.id.mask_for_nav_1;
      View maskForNav1 = ViewBindings.findChildViewById(rootView, id);
      if (maskForNav1 == null) {
        break missingId;
      }

      id = R.id.mask_for_nav_2;
      View maskForNav2 = ViewBindings.findChildViewById(rootView, id);
      if (maskForNav2 == null) {
        break missingId;
      }

      id = R.id.mask_for_nav_3;
      View maskForNav3 = ViewBindings.findChildViewById(rootView, id);
      if (maskForNav3 == null) {
        break missingId;
      }

      id = R.id.mask_for_nav_4;
      View maskForNav4 = ViewBindings.findChildViewById(rootView, id);
      if (maskForNav4 == null) {
        break missingId;
      }

      id = R.id.mask_for_nav_5;
      View maskForNav5 = ViewBindings.findChildViewById(rootView, id);
      if (maskForNav5 == null) {
        break missingId;
      }

      id = R.id.overlay_mask;
      MaskView overlayMask = ViewBindings.findChildViewById(rootView, id);
      if (overlayMask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This field has no lookup; the root is reused directly. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, before the constructor is reached.
      ConstraintLayout tutorialContainer = (ConstraintLayout) rootView;

      return new ActivityTutorialBinding((ConstraintLayout) rootView, appbarLayout, appbarShadow,
          bottomNavigationView, fab, finger, mainFragmentInActivity, mainFragmentOverlapBottomNav,
          maskForNav1, maskForNav2, maskForNav3, maskForNav4, maskForNav5, overlayMask, toolbar,
          tutorialContainer);
    }
    // Example: if overlay_mask is absent, id holds R.id.overlay_mask and the toolbar lookup is
    // skipped. getResourceName then supplies a name like package:id/overlay_mask for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
