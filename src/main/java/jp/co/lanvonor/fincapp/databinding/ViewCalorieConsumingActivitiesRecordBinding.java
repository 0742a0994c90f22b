/*
 * Binds a record card whose root is a CardView and exposes fourteen required children. They are a
 * divider, an activity image with its wrapper, an activity title, a minutes select view with
 * minute text and unit, and a seconds input label. They also include a RecyclerView for exclude
 * check boxes, a favorite button with its icon, text and spacer, and a right icon. inflate builds
 * the card from its layout and calls bind. bind looks up each child once in field order and stops
 * at the first absent one, reporting its id through a NullPointerException. The finished binding
 * holds final references, so callers read views without repeated searches.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewCalorieConsumingActivitiesRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View activityCardDivider;

  @NonNull
  public final ImageView activityImage;

  /**
   * Fields typed as plain View, such as this wrapper, the minutes select view and the favorite
   * button, accept any widget type; only the id must match.
   */
  @NonNull
  public final View activityImageWrapper;

  @NonNull
  public final View activityMinutesSelect;

  @NonNull
  public final TextView activitySecondsInputLabel;

  @NonNull
  public final TextView activityTitle;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only locates it.
   */
  @NonNull
  public final RecyclerView excludeCheckBoxes;

  @NonNull
  public final View favoriteButton;

  @NonNull
  public final ImageView favoriteButtonIcon;

  @NonNull
  public final TextView favoriteButtonText;

  @NonNull
  public final Space favoriteSpacer;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView minuteUnit;

  @NonNull
  public final ImageView rightIcon;

  private ViewCalorieConsumingActivitiesRecordBinding(@NonNull CardView rootView,
      @NonNull View activityCardDivider, @NonNull ImageView activityImage,
      @NonNull View activityImageWrapper, @NonNull View activityMinutesSelect,
      @NonNull TextView activitySecondsInputLabel, @NonNull TextView activityTitle,
      @NonNull RecyclerView excludeCheckBoxes, @NonNull View favoriteButton,
      @NonNull ImageView favoriteButtonIcon, @NonNull TextView favoriteButtonText,
      @NonNull Space favoriteSpacer, @NonNull TextView minuteText, @NonNull TextView minuteUnit,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.activityCardDivider = activityCardDivider;
    this.activityImage = activityImage;
    this.activityImageWrapper = activityImageWrapper;
    this.activityMinutesSelect = activityMinutesSelect;
    this.activitySecondsInputLabel = activitySecondsInputLabel;
    this.activityTitle = activityTitle;
    this.excludeCheckBoxes = excludeCheckBoxes;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonIcon = favoriteButtonIcon;
    this.favoriteButtonText = favoriteButtonText;
    this.favoriteSpacer = favoriteSpacer;
    this.minuteText = minuteText;
    this.minuteUnit = minuteUnit;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalorieConsumingActivitiesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the CardView root rather than parent, which bind's
    // cast relies on. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_calorie_consuming_activities_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalorieConsumingActivitiesRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_card_divider;
      View activityCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityCardDivider == null) {
        break missingId;
      }

      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_image_wrapper;
      View activityImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityImageWrapper == null) {
        break missingId;
      }

      id = R.id.activity_minutes_select;
      View activityMinutesSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityMinutesSelect == null) {
        break missingId;
      }

      id = R.id.activity_seconds_input_label;
      TextView activitySecondsInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (activitySecondsInputLabel == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // If this id sits on a view that is not a RecyclerView, the generic result fails its cast at
      // this assignment with ClassCastException rather than returning null.
      id = R.id.exclude_check_boxes;
      RecyclerView excludeCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (excludeCheckBoxes == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      View favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_icon;
      ImageView favoriteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonIcon == null) {
        break missingId;
      }

      id = R.id.favorite_button_text;
      TextView favoriteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonText == null) {
        break missingId;
      }

      id = R.id.favorite_spacer;
      Space favoriteSpacer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSpacer == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minute_unit;
      TextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the right icon in the layout must carry
      // that id.
      id = com.appsflyer.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast to CardView only after all fourteen lookups succeed.
      return new ViewCalorieConsumingActivitiesRecordBinding((CardView) rootView, activityCardDivider, activityImage, activityImageWrapper, activityMinutesSelect, activitySecondsInputLabel, activityTitle, excludeCheckBoxes, favoriteButton, favoriteButtonIcon, favoriteButtonText, favoriteSpacer, minuteText, minuteUnit, rightIcon);
    }
    // For example, if every child but minute_unit is found, id holds R.id.minute_unit, the
    // right_icon lookup never runs, and the message ends with "id/minute_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
