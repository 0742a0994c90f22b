/*
 * Gives typed access to the views of the skipped-meal card layout, whose root is a CardView.
 * inflate creates the layout detached, optionally adds it to the parent, then calls bind. bind
 * checks each required child in a fixed order and throws on the first one absent. The
 * skippedCardView field and the root are the same object, taken by a cast rather than by a lookup.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ViewPostUserMealSkippedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View amountBackground;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountTextLabel;

  /**
   * The Guideline fields are ConstraintLayout helpers that position other children and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView calText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Space midSpace;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ConstraintLayout skippedCardContainer;

  @NonNull
  public final CardView skippedCardView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline textEndGuideline;

  @NonNull
  public final TextView textGramNum;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so bindings come only from bind, after every child has been found. rootView and
   * skippedCardView receive the same object.
   */
  private ViewPostUserMealSkippedItemBinding(@NonNull CardView rootView,
      @NonNull View amountBackground, @NonNull TextView amountText, @NonNull TextView amountTextLabel,
      @NonNull Guideline bottomGuideline, @NonNull TextView calText,
      @NonNull ImageButton deleteButton, @NonNull Guideline endGuideline, @NonNull Space midSpace,
      @NonNull TextView separator, @NonNull ConstraintLayout skippedCardContainer,
      @NonNull CardView skippedCardView, @NonNull Guideline startGuideline,
      @NonNull Guideline textEndGuideline, @NonNull TextView textGramNum,
      @NonNull TextView titleText, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.amountBackground = amountBackground;
    this.amountText = amountText;
    this.amountTextLabel = amountTextLabel;
    this.bottomGuideline = bottomGuideline;
    this.calText = calText;
    this.deleteButton = deleteButton;
    this.endGuideline = endGuideline;
    this.midSpace = midSpace;
    this.separator = separator;
    this.skippedCardContainer = skippedCardContainer;
    this.skippedCardView = skippedCardView;
    this.startGuideline = startGuideline;
    this.textEndGuideline = textEndGuideline;
    this.textGramNum = textGramNum;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns the root typed as CardView, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealSkippedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself, which bind needs as its root.
    // Attaching afterwards with addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_post_user_meal_skipped_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealSkippedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, the error
      // names the earliest in this sequence, e.g. amount_text before delete_button.
      id = R.id.amount_background;
      // amountBackground is typed as plain View, so only View members are available on it without
      // a cast.
      View amountBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountBackground == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_text_label;
      TextView amountTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountTextLabel == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cal_text;
      TextView calText = ViewBindings.findChildViewById(rootView, id);
      if (calText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.mid_space;
      Space midSpace = ViewBindings.findChildViewById(rootView, id);
      if (midSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so skipped_card_container must be a descendant of
      // the card, not the card.
      id = R.id.skipped_card_container;
      ConstraintLayout skippedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (skippedCardContainer == null) {
        break missingId;
      }

      // The card is the root itself, which findChildViewById does not match, so it is obtained by
      // a cast. A root that is not a CardView throws ClassCastException here.
      CardView skippedCardView = (CardView) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text_end_guideline;
      Guideline textEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textEndGuideline == null) {
        break missingId;
      }

      id = R.id.text_gram_num;
      TextView textGramNum = ViewBindings.findChildViewById(rootView, id);
      if (textGramNum == null) {
        break missingId;
      }

      // This id is read from com.lanvonor.data.R, not from this package's R. The lookup only succeeds
      // if the title view in the layout carries that id.
      id = com.lanvonor.data.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups succeeded. The root cast repeats the one made
      // for skippedCardView.
      return new ViewPostUserMealSkippedItemBinding((CardView) rootView, amountBackground,
          amountText, amountTextLabel, bottomGuideline, calText, deleteButton, endGuideline,
          midSpace, separator, skippedCardContainer, skippedCardView, startGuideline,
          textEndGuideline, textGramNum, titleText, topGuideline);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
