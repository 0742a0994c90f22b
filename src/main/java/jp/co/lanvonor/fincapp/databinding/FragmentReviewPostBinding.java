/*
 * Holds typed references to the views of the fragment_review_post layout under a RelativeLayout
 * root. These are three radio groups, each with good, normal and bad buttons, plus a date and
 * caption text, a hashtag text box for the review, a post button and a progress bar. Only the
 * three-argument inflate is offered, so callers always pass a parent (or null) and an attach flag.
 * bind finds all seventeen children by id in a fixed order and throws, naming the first missing
 * id, before the constructor is reached. The progress bar's id is declared in another module's R
 * class.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagAutoCompleteTextView;
import jp.co.fincapp.R;

public final class FragmentReviewPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton achievementBad;

  @NonNull
  public final RadioButton achievementGood;

  /**
   * The group and its three buttons are separate fields, and bind finds each button by id on the
   * root, not through the group.
   */
  @NonNull
  public final RadioGroup achievementGroup;

  @NonNull
  public final RadioButton achievementNormal;

  @NonNull
  public final TextView captionNoShared;

  @NonNull
  public final TextView date;

  @NonNull
  public final RadioButton evacuationBad;

  @NonNull
  public final RadioButton evacuationGood;

  @NonNull
  public final RadioGroup evacuationGroup;

  @NonNull
  public final RadioButton evacuationNormal;

  @NonNull
  public final FincValidationButton post;

  /**
   * Its id is com.lanvonor.data.R.id.progress, so the layout must give the bar that id for bind to
   * find it.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A HashTagAutoCompleteTextView; the layout element must be of this class or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final HashTagAutoCompleteTextView review;

  @NonNull
  public final RadioButton totalMoodBad;

  @NonNull
  public final RadioButton totalMoodGood;

  @NonNull
  public final RadioGroup totalMoodGroup;

  @NonNull
  public final RadioButton totalMoodNormal;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentReviewPostBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton achievementBad, @NonNull RadioButton achievementGood,
      @NonNull RadioGroup achievementGroup, @NonNull RadioButton achievementNormal,
      @NonNull TextView captionNoShared, @NonNull TextView date, @NonNull RadioButton evacuationBad,
      @NonNull RadioButton evacuationGood, @NonNull RadioGroup evacuationGroup,
      @NonNull RadioButton evacuationNormal, @NonNull FincValidationButton post,
      @NonNull ProgressBar progress, @NonNull HashTagAutoCompleteTextView review,
      @NonNull RadioButton totalMoodBad, @NonNull RadioButton totalMoodGood,
      @NonNull RadioGroup totalMoodGroup, @NonNull RadioButton totalMoodNormal) {
    this.rootView = rootView;
    this.achievementBad = achievementBad;
    this.achievementGood = achievementGood;
    this.achievementGroup = achievementGroup;
    this.achievementNormal = achievementNormal;
    this.captionNoShared = captionNoShared;
    this.date = date;
    this.evacuationBad = evacuationBad;
    this.evacuationGood = evacuationGood;
    this.evacuationGroup = evacuationGroup;
    this.evacuationNormal = evacuationNormal;
    this.post = post;
    this.progress = progress;
    this.review = review;
    this.totalMoodBad = totalMoodBad;
    this.totalMoodGood = totalMoodGood;
    this.totalMoodGroup = totalMoodGroup;
    this.totalMoodNormal = totalMoodNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentReviewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout's own root is returned; with
    // attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_review_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookups follow field order, so with both achievement_bad and total_mood_normal absent, only
    // achievement_bad is named in the exception.
    missingId: {
      id = R.id.achievement_bad;
      RadioButton achievementBad = ViewBindings.findChildViewById(rootView, id);
      if (achievementBad == null) {
        break missingId;
      }

      id = R.id.achievement_good;
      RadioButton achievementGood = ViewBindings.findChildViewById(rootView, id);
      if (achievementGood == null) {
        break missingId;
      }

      id = R.id.achievement_group;
      RadioGroup achievementGroup = ViewBindings.findChildViewById(rootView, id);
      if (achievementGroup == null) {
        break missingId;
      }

      id = R.id.achievement_normal;
      RadioButton achievementNormal = ViewBindings.findChildViewById(rootView, id);
      if (achievementNormal == null) {
        break missingId;
      }

      id = R.id.caption_no_shared;
      TextView captionNoShared = ViewBindings.findChildViewById(rootView, id);
      if (captionNoShared == null) {
        break missingId;
      }

      // The id entry is date, so R.id.date must exist in the app's R for this line to compile.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.evacuation_bad;
      RadioButton evacuationBad = ViewBindings.findChildViewById(rootView, id);
      if (evacuationBad == null) {
        break missingId;
      }

      id = R.id.evacuation_good;
      RadioButton evacuationGood = ViewBindings.findChildViewById(rootView, id);
      if (evacuationGood == null) {
        break missingId;
      }

      id = R.id.evacuation_group;
      RadioGroup evacuationGroup = ViewBindings.findChildViewById(rootView, id);
      if (evacuationGroup == null) {
        break missingId;
      }

      id = R.id.evacuation_normal;
      RadioButton evacuationNormal = ViewBindings.findChildViewById(rootView, id);
      if (evacuationNormal == null) {
        break missingId;
      }

      id = R.id.post;
      FincValidationButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // This id is taken from com.lanvonor.data.R, not the app's R. Renaming or removing it in that
      // class breaks this lookup at compile time.
      id = com.lanvonor.data.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.review;
      HashTagAutoCompleteTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.total_mood_bad;
      RadioButton totalMoodBad = ViewBindings.findChildViewById(rootView, id);
      if (totalMoodBad == null) {
        break missingId;
      }

      id = R.id.total_mood_good;
      RadioButton totalMoodGood = ViewBindings.findChildViewById(rootView, id);
      if (totalMoodGood == null) {
        break missingId;
      }

      id = R.id.total_mood_group;
      RadioGroup totalMoodGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalMoodGroup == null) {
        break missingId;
      }

      id = R.id.total_mood_normal;
      RadioButton totalMoodNormal = ViewBindings.findChildViewById(rootView, id);
      if (totalMoodNormal == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentReviewPostBinding((RelativeLayout) rootView, achievementBad, achievementGood,
          achievementGroup, achievementNormal, captionNoShared, date, evacuationBad, evacuationGood,
          evacuationGroup, evacuationNormal, post, progress, review, totalMoodBad, totalMoodGood,
          totalMoodGroup, totalMoodNormal);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
