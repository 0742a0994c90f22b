/*
 * Binds the activity_chat layout, a toolbar header with title, subtitle and tags above a message
 * list with a footer, to typed fields. inflate creates the view tree and passes its root to bind.
 * bind resolves ten ids in a fixed order: eight from the app's R and two from com.lanvonor.data.R.
 * It then either builds an immutable holder or throws NullPointerException naming the first id
 * that found no view. Callers read the public fields and display getRoot.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.TagsView;
import jp.co.lanvonor.fincapp.ui.concierge.widget.ChatActionFooterView;
import jp.co.fincapp.R;

/**
 * Typed handles to the ten required child views of activity_chat. The progress and recycler_view
 * ids come from com.lanvonor.data.R.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it so the whole screen can
   * be set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appbarShadow;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the app's own footer view, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ChatActionFooterView chatSelectionContainer;

  /**
   * Typed as TagsView, so the view with id label has to be a TagsView.
   */
  @NonNull
  public final TagsView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stampContainer;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appbarShadow, @NonNull ImageView backButton,
      @NonNull ChatActionFooterView chatSelectionContainer, @NonNull TagsView label,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout stampContainer, @NonNull TextView subTitleView,
      @NonNull TextView titleView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbarShadow = appbarShadow;
    this.backButton = backButton;
    this.chatSelectionContainer = chatSelectionContainer;
    this.label = label;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.stampContainer = stampContainer;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root then carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false unconditionally, so the returned view is the layout's top
    // ConstraintLayout that bind casts. parent only affects its layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first miss ends the block. If appbar_shadow is present but both label and title_view
      // are missing, the message names label because it is checked earlier.
      id = R.id.appbar_shadow;
      ImageView appbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appbarShadow == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_selection_container;
      // The local's declared type determines what findChildViewById returns. A view of another
      // class under this id fails with ClassCastException, not the missing-view exception.
      ChatActionFooterView chatSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSelectionContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TagsView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // progress and recycler_view use com.lanvonor.data.R ids, so the layout must tag those views
      // with them.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stamp_container;
      FrameLayout stampContainer = ViewBindings.findChildViewById(rootView, id);
      if (stampContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point, so no field of the holder is null.
      return new ActivityChatBinding((ConstraintLayout) rootView, appbarShadow, backButton,
          chatSelectionContainer, label, progress, recyclerView, stampContainer, subTitleView,
          titleView, toolBar);
    }
    // getResourceName converts the failing numeric id into a readable resource name, which may
    // belong to either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
