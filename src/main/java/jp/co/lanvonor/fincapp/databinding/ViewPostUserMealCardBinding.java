/*
 * Binds one meal entry card: inflate builds R.layout.view_post_user_meal_card and passes the root
 * to bind. bind finds the card's children one by one, checking each for null, and only when every
 * one is found builds the binding with twenty views: the root card, eighteen looked-up children,
 * and mealMenuCardView, which is the root again. The views fall into four groups: amount input and
 * labels, calorie and gram texts, guidelines and spacers that only shape the layout, and a delete
 * button. Callers read these through the public fields; getRoot returns the card.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewPostUserMealCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so the lookup below accepts any view type under amount_background.
   */
  @NonNull
  public final View amountBackground;

  /**
   * An EditText, the only input field in the card; the other text children are TextViews.
   */
  @NonNull
  public final EditText amountText;

  @NonNull
  public final TextView amountTextLabel;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView calText;

  @NonNull
  public final TextView calTitleText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView iconText;

  /**
   * Holds the same object as rootView; it is taken from the root by cast, not by ID lookup.
   */
  @NonNull
  public final CardView mealMenuCardView;

  /**
   * Typed as androidx.legacy.widget.Space, so the view found under mid_space must be that class or
   * the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final Space midSpace;

  @NonNull
  public final TextView separator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline textEndGuideline;

  @NonNull
  public final TextView textGramNum;

  @NonNull
  public final TextView textGramUnit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView unitNameText;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ViewPostUserMealCardBinding(@NonNull CardView rootView, @NonNull View amountBackground,
      @NonNull EditText amountText, @NonNull TextView amountTextLabel,
      @NonNull Guideline bottomGuideline, @NonNull TextView calText, @NonNull TextView calTitleText,
      @NonNull ImageButton deleteButton, @NonNull Guideline endGuideline,
      @NonNull TextView iconText, @NonNull CardView mealMenuCardView, @NonNull Space midSpace,
      @NonNull TextView separator, @NonNull Guideline startGuideline,
      @NonNull Guideline textEndGuideline, @NonNull TextView textGramNum,
      @NonNull TextView textGramUnit, @NonNull TextView titleText, @NonNull Guideline topGuideline,
      @NonNull TextView unitNameText) {
    this.rootView = rootView;
    this.amountBackground = amountBackground;
    this.amountText = amountText;
    this.amountTextLabel = amountTextLabel;
    this.bottomGuideline = bottomGuideline;
    this.calText = calText;
    this.calTitleText = calTitleText;
    this.deleteButton = deleteButton;
    this.endGuideline = endGuideline;
    this.iconText = iconText;
    this.mealMenuCardView = mealMenuCardView;
    this.midSpace = midSpace;
    this.separator = separator;
    this.startGuideline = startGuideline;
    this.textEndGuideline = textEndGuideline;
    this.textGramNum = textGramNum;
    this.textGramUnit = textGramUnit;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.unitNameText = unitNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.view_post_user_meal_card, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealCardBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order, mostly alphabetical by field, and id is set before each
    // lookup, so the first missing one is reported even when several are absent; for example, with
    // both cal_text and unit_name_text missing, the break happens at cal_text and the message
    // names that ID.
    missingId: {
      id = R.id.amount_background;
      View amountBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountBackground == null) {
        break missingId;
      }

      id = R.id.amount_text;
      // findChildViewById is generic, so the found view is cast to EditText on assignment; a view
      // of another type under amount_text throws ClassCastException rather than being treated as
      // missing.
      EditText amountText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cal_title_text;
      TextView calTitleText = ViewBindings.findChildViewById(rootView, id);
      if (calTitleText == null) {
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

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The card root is used as mealMenuCardView directly, so no null check is needed; a root
      // that is not a CardView fails here with ClassCastException before the later lookups run.
      CardView mealMenuCardView = (CardView) rootView;

      id = R.id.mid_space;
      // This Space is the legacy class imported above, so it must match the layout's view type
      // exactly as well as be present.
      Space midSpace = ViewBindings.findChildViewById(rootView, id);
      if (midSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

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

      id = R.id.text_gram_unit;
      TextView textGramUnit = ViewBindings.findChildViewById(rootView, id);
      if (textGramUnit == null) {
        break missingId;
      }

      // title_text comes from com.lanvonor.data.R, not the app's R. Only a view whose integer ID
      // equals that constant is found.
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

      id = R.id.unit_name_text;
      TextView unitNameText = ViewBindings.findChildViewById(rootView, id);
      if (unitNameText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast to CardView again for
      // the private rootView field.
      return new ViewPostUserMealCardBinding((CardView) rootView, amountBackground, amountText,
          amountTextLabel, bottomGuideline, calText, calTitleText, deleteButton, endGuideline,
          iconText, mealMenuCardView, midSpace, separator, startGuideline, textEndGuideline,
          textGramNum, textGramUnit, titleText, topGuideline, unitNameText);
    }
    // id still holds the failed ID from the block above, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
