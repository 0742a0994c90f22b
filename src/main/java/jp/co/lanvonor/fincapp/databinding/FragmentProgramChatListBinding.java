/*
 * Binds the fragment_program_chat_list layout to eight typed views under a ConstraintLayout root.
 * They include a pager, a tab layout, a header image, a close button, a button-like text view and
 * a frame container. inflate builds the tree and delegates to bind. bind finds each child by ID in
 * a fixed order and constructs the instance only once every lookup has succeeded. When a lookup
 * fails, it converts the failing ID to its resource name and throws.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.fincapp.R;

public final class FragmentProgramChatListBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot with its ConstraintLayout type, so callers can use
   * constraint-specific APIs without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appbarShadow;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ViewPager2 chatRoomPager;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final AppCompatTextView moveProgramButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentProgramChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appbarShadow, @NonNull TextView chatName,
      @NonNull ViewPager2 chatRoomPager, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout frameLayout, @NonNull ImageView headerView,
      @NonNull AppCompatTextView moveProgramButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appbarShadow = appbarShadow;
    this.chatName = chatName;
    this.chatRoomPager = chatRoomPager;
    this.closeButton = closeButton;
    this.frameLayout = frameLayout;
    this.headerView = headerView;
    this.moveProgramButton = moveProgramButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always receives false, so the parent only decides the root's LayoutParams.
   * Attaching happens through addView afterwards, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentProgramChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramChatListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the value left after a break names the view that was not
    // found. With tab_layout as the only absent view, all seven earlier lookups succeed and the
    // message names tab_layout.
    int id;
    missingId: {
      id = R.id.appbar_shadow;
      ImageView appbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appbarShadow == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_room_pager;
      ViewPager2 chatRoomPager = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomPager == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Unlike the snake_case IDs around it, this constant is frameLayout in camelCase. The
      // layout's FrameLayout must carry exactly that ID, or bind stops here.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.move_program_button;
      // The cast to AppCompatTextView happens on this assignment, so a view with this ID of
      // another class throws ClassCastException instead of reaching the missing-view branch.
      AppCompatTextView moveProgramButton = ViewBindings.findChildViewById(rootView, id);
      if (moveProgramButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the view passed to bind; if bind is called directly
      // with a root of another type, it throws ClassCastException after every lookup has
      // succeeded.
      return new FragmentProgramChatListBinding((ConstraintLayout) rootView, appbarShadow, chatName,
          chatRoomPager, closeButton, frameLayout, headerView, moveProgramButton, tabLayout);
    }
    // getResourceName gives the full package:type/entry name for the numeric ID, so the message
    // points at a readable resource rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
