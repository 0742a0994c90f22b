/*
 * Binds the advice notification message item layout to typed fields. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the two guidelines, the title
 * icon, the title text and the nested list by id and keeps them in final fields. getRoot returns
 * the same ConstraintLayout that bind received. The lookups run in a fixed order, and the first id
 * not found ends the binding with an exception, so a partly filled object is never returned.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class AdviceNotificationContentMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeftVertical;

  @NonNull
  public final Guideline guidelineRightVertical;

  @NonNull
  public final ImageView messageTitleIcon;

  @NonNull
  public final TextView messageTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  private AdviceNotificationContentMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeftVertical, @NonNull Guideline guidelineRightVertical,
      @NonNull ImageView messageTitleIcon, @NonNull TextView messageTitleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.guidelineLeftVertical = guidelineLeftVertical;
    this.guidelineRightVertical = guidelineRightVertical;
    this.messageTitleIcon = messageTitleIcon;
    this.messageTitleText = messageTitleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceNotificationContentMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while this method decides on attaching. So when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.advice_notification_content_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceNotificationContentMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: a failed lookup breaks past the return, and
    // id still holds that lookup's id, so the message names the first missing view.
    // findChildViewById searches only beneath rootView and never matches rootView itself.
    missingId: {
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

      id = R.id.message_title_icon;
      ImageView messageTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleIcon == null) {
        break missingId;
      }

      id = R.id.message_title_text;
      TextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleText == null) {
        break missingId;
      }

      // This id comes from the com.lanvonor.data R class, so the list in this layout must carry that
      // same id or bind throws.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new AdviceNotificationContentMessageItemBinding((ConstraintLayout) rootView,
          guidelineLeftVertical, guidelineRightVertical, messageTitleIcon, messageTitleText,
          recyclerView);
    }
    // getResourceName yields a name of the form package:id/entry, for example ending in
    // id/message_title_text when only the title text is absent. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
