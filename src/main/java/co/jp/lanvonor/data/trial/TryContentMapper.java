/*
 * Converts the API model FincTryContent into the domain TryContent as an RxJava Function, so it
 * can be passed directly to map(). apply checks the runtime type (fitness, then recipe, otherwise
 * the base type) and builds the matching domain class. The contributor, media, concierge-tag and
 * state helpers are used in all three branches. Indications are mapped only for fitness and
 * recipe. Fitness adds tag names, repetitions and steps, and recipe adds advice, steps, servings
 * and materials. The helpers keep no state, and each list helper returns a new ArrayList.
 */
package co.jp.lanvonor.data.trial;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.FincImage;
import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.common.IconBadgeKind;
import co.jp.lanvonor.domain.common.MediaInterface;
import co.jp.lanvonor.domain.common.Movie;
import co.jp.lanvonor.domain.trial.FitnessTryContent;
import co.jp.lanvonor.domain.trial.Indication;
import co.jp.lanvonor.domain.trial.IndicationKind;
import co.jp.lanvonor.domain.trial.Ingredient;
import co.jp.lanvonor.domain.trial.Materials;
import co.jp.lanvonor.domain.trial.RecipeTryContent;
import co.jp.lanvonor.domain.trial.StateKind;
import co.jp.lanvonor.domain.trial.Step;
import co.jp.lanvonor.domain.trial.TryContent;
import co.jp.lanvonor.domain.trial.TryContributor;

import com.lanvonor.domain.common.model.FincFitnessTryContent;
import com.lanvonor.domain.common.model.FincJob;
import com.lanvonor.domain.common.model.FincMovie;
import com.lanvonor.domain.common.model.FincRecipeTryContent;
import com.lanvonor.domain.common.model.FincTryContent;
import com.lanvonor.domain.common.model.Tag;
import com.lanvonor.domain.common.model.newtrial.FincIndication;
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can be reused for every item in a stream.
 */
public class TryContentMapper implements Function<FincTryContent, TryContent> {

  @Override
  public TryContent apply(FincTryContent fincTryContent) {
    // Anything that is neither fitness nor recipe, including any other subclass, falls through to
    // a plain TryContent and loses its subclass fields. imageUrl, author and mobileMovie are
    // dereferenced without checks, so a null in any of them throws NullPointerException out of
    // apply, which RxJava delivers as onError.
    if (fincTryContent instanceof FincFitnessTryContent) {
      FincFitnessTryContent fincFitnessTryContent = (FincFitnessTryContent) fincTryContent;
      // All arguments are positional and must match the FitnessTryContent constructor order.
      // isMyContent is passed both into the contributor and later as its own argument, after the
      // fitness-specific fields.
      return new FitnessTryContent(
              fincFitnessTryContent.isOfficial,
              fincFitnessTryContent.imageUrl.getUrl(),
              fincFitnessTryContent.contentType,
              fincFitnessTryContent.description,
              fincFitnessTryContent.title,
              createTryContributor(fincFitnessTryContent.author, fincFitnessTryContent.isMyContent),
              fincFitnessTryContent.details,
              fincFitnessTryContent.id,
              fincFitnessTryContent.createdAt,
              fincFitnessTryContent.updatedAt,
              createMedia(fincFitnessTryContent.mobileMovie),
              fincFitnessTryContent.tryTodoCount,
              fincFitnessTryContent.tryDoneCount,
              fincFitnessTryContent.tryCommentsCount,
              fincFitnessTryContent.getTryPageViewCount(),
              fincFitnessTryContent.isMyTryTodo,
              fincFitnessTryContent.isTryTodoOnceAdded,
              createTags(fincFitnessTryContent.tryFitnessTags),
              createIndications(fincFitnessTryContent.indications),
              fincFitnessTryContent.repetitions,
              createFitnessSteps(fincFitnessTryContent.tryFitnessSteps),
              fincFitnessTryContent.isMyContent,
              fincFitnessTryContent.myTryDoneIds,
              fincFitnessTryContent.getPermalinkHash(),
              getConciergeTags(fincFitnessTryContent.getConciergeTags()),
              StateKind.convertToState(fincFitnessTryContent.getState()),
              fincFitnessTryContent.getContentTypeTitle(),
              fincFitnessTryContent.getContentTypeIcon(),
              fincFitnessTryContent.getDetailEndpoint(),
              fincTryContent.getTryLikesCount(),
              fincTryContent.isLikedByMe()
      );
    } else if (fincTryContent instanceof FincRecipeTryContent) {
      FincRecipeTryContent fincRecipeTryContent = (FincRecipeTryContent) fincTryContent;
      // servings is passed twice, once on its own and once inside Materials with the ingredient
      // list, so both carry the same count. As in the fitness branch, isMyContent comes after the
      // type-specific fields.
      return new RecipeTryContent(
              fincRecipeTryContent.isOfficial,
              fincRecipeTryContent.imageUrl.getUrl(),
              fincRecipeTryContent.contentType,
              fincRecipeTryContent.description,
              fincRecipeTryContent.title,
              createTryContributor(fincRecipeTryContent.author, fincRecipeTryContent.isMyContent),
              fincRecipeTryContent.details,
              fincRecipeTryContent.id,
              fincRecipeTryContent.createdAt,
              fincRecipeTryContent.updatedAt,
              createMedia(fincRecipeTryContent.mobileMovie),
              fincRecipeTryContent.tryTodoCount,
              fincRecipeTryContent.tryDoneCount,
              fincRecipeTryContent.tryCommentsCount,
              fincRecipeTryContent.getTryPageViewCount(),
              fincRecipeTryContent.isMyTryTodo,
              fincRecipeTryContent.isTryTodoOnceAdded,
              fincRecipeTryContent.advice,
              createIndications(fincRecipeTryContent.indications),
              createRecipeSteps(fincRecipeTryContent.tryRecipeSteps),
              fincRecipeTryContent.servings,
              new Materials(fincRecipeTryContent.servings, createIngredients(fincRecipeTryContent.tryRecipeIngredients)),
              fincRecipeTryContent.isMyContent,
              fincRecipeTryContent.myTryDoneIds,
              fincRecipeTryContent.getPermalinkHash(),
              getConciergeTags(fincRecipeTryContent.getConciergeTags()),
              StateKind.convertToState(fincRecipeTryContent.getState()),
              fincRecipeTryContent.getContentTypeTitle(),
              fincRecipeTryContent.getContentTypeIcon(),
              fincRecipeTryContent.getDetailEndpoint(),
              fincTryContent.getTryLikesCount(),
              fincTryContent.isLikedByMe()
      );
    } else {
      // The base constructor takes isMyContent right after isMyTryTodo and before
      // isTryTodoOnceAdded, unlike the two subclass branches. Keep each argument list in its own
      // order when editing, because swapped booleans would still compile.
      return new TryContent(
              fincTryContent.isOfficial,
              fincTryContent.imageUrl.getUrl(),
              fincTryContent.contentType,
              fincTryContent.description,
              fincTryContent.title,
              createTryContributor(fincTryContent.author, fincTryContent.isMyContent),
              fincTryContent.details,
              fincTryContent.id,
              fincTryContent.createdAt,
              fincTryContent.updatedAt,
              createMedia(fincTryContent.mobileMovie),
              fincTryContent.tryTodoCount,
              fincTryContent.tryDoneCount,
              fincTryContent.tryCommentsCount,
              fincTryContent.getTryPageViewCount(),
              fincTryContent.isMyTryTodo,
              fincTryContent.isMyContent,
              fincTryContent.isTryTodoOnceAdded,
              fincTryContent.myTryDoneIds,
              fincTryContent.getPermalinkHash(),
              getConciergeTags(fincTryContent.getConciergeTags()),
              StateKind.convertToState(fincTryContent.getState()),
              fincTryContent.getContentTypeTitle(),
              fincTryContent.getContentTypeIcon(),
              fincTryContent.getDetailEndpoint(),
              fincTryContent.getTryLikesCount(),
              fincTryContent.isLikedByMe()
      );
    }
  }

  /**
   * Uses the display name unchanged, with no fallback.
   */
  @NonNull
  private static String createUserName(@NonNull FincTryContent.Author author) {
    return author.getDisplayName();
  }

  /**
   * Joins only the visible job names with a comma and a space. For example, visible Chef and
   * Trainer plus a hidden Nurse give "Chef, Trainer", and no visible jobs give an empty string.
   */
  @NonNull
  private static String createJob(@NonNull FincTryContent.Author author) {
    return TextUtils.join(", ", getVisibleJobNameList(author.getJobs()));
  }

  /**
   * Keeps the input order. Jobs whose visible flag is false are skipped, and duplicates stay.
   */
  private static List<String> getVisibleJobNameList(@NonNull List<FincJob> fincJobs) {
    List<String> jobs = new ArrayList<>();
    for (FincJob fincJob : fincJobs) {
      if (fincJob.visible) {
        jobs.add(fincJob.name);
      }
    }
    return jobs;
  }

  /**
   * isMyContent comes from the content, not the author, so the same author can be flagged
   * differently per item. The author's icon badge goes through IconBadgeKind, and a null image URL
   * object throws NullPointerException here.
   */
  private TryContributor createTryContributor(@NonNull FincTryContent.Author author, boolean isMyContent) {
    return new TryContributor(
            author.getIntroduction(),
            createJob(author),
            author.getImageUrl().getUrl(),
            createUserName(author),
            author.getId(),
            author.getFincUserId(),
            IconBadgeKind.convertToIconBadge(author.getIconBadge()),
            author.isFollowedByMe(),
            author.getFollowersCount(),
            author.getFolloweesCount(),
            isMyContent
    );
  }

  /**
   * Produces one Indication per input entry, in order, pairing the mapped kind with the raw value
   * unchanged.
   */
  @NonNull
  private static List<Indication> createIndications(@NonNull List<FincIndication> fincIndications) {
    List<Indication> list = new ArrayList<>();
    for (FincIndication fincIndication : fincIndications) {
      list.add(new Indication(createIndicationKind(fincIndication), fincIndication.getValue()));
    }
    return list;
  }

  /**
   * A null or empty kind returns NONE before the switch, which would throw NullPointerException on
   * a null string. Matching is exact and case-sensitive: "time" gives TIME but "Time" gives NONE,
   * "quantity" gives SALT, and any unknown text gives NONE.
   */
  @NonNull
  static IndicationKind createIndicationKind(@NonNull FincIndication fincIndication) {
    if (TextUtils.isEmpty(fincIndication.getKind())) {
      return IndicationKind.NONE;
    }

    switch (fincIndication.getKind()) {
      case "kilocalories":
        return IndicationKind.CALORIE;
      case "level":
        return IndicationKind.LEVEL;
      case "quantity":
        return IndicationKind.SALT;
      case "time":
        return IndicationKind.TIME;
      default:
        return IndicationKind.NONE;
    }
  }

  /**
   * Each step keeps its description plus a FincImage built from the full, thumb and small-thumb
   * URLs and the width and height. A step with a null imageUrl throws NullPointerException.
   */
  @NonNull
  static List<Step> createRecipeSteps(@NonNull List<FincRecipeTryContent.Step> fincSteps) {
    List<Step> steps = new ArrayList<>();
    for (FincRecipeTryContent.Step fincStep : fincSteps) {
      steps.add(new Step(
              fincStep.description,
              new FincImage(
                      fincStep.imageUrl.getUrl(),
                      fincStep.imageUrl.getThumbUrl(),
                      fincStep.imageUrl.getThumbSmallUrl(),
                      fincStep.imageUrl.width,
                      fincStep.imageUrl.height
              )
      ));
    }
    return steps;
  }

  /**
   * Pairs each name with its amount as given, keeping order; the amount is not parsed.
   */
  @NonNull
  static List<Ingredient> createIngredients(@NonNull List<FincRecipeTryContent.Ingredient> fincIngredients) {
    List<Ingredient> list = new ArrayList<>();
    for (FincRecipeTryContent.Ingredient ingredient : fincIngredients) {
      list.add(new Ingredient(ingredient.name, ingredient.amount));
    }
    return list;
  }

  /**
   * Mirrors createRecipeSteps for fitness steps and produces the same domain Step, so a change to
   * the Step mapping belongs in both loops.
   */
  @NonNull
  static List<Step> createFitnessSteps(@NonNull List<FincFitnessTryContent.Step> fincSteps) {
    List<Step> steps = new ArrayList<>();
    for (FincFitnessTryContent.Step fincStep : fincSteps) {
      steps.add(new Step(
              fincStep.description,
              new FincImage(
                      fincStep.imageUrl.getUrl(),
                      fincStep.imageUrl.getThumbUrl(),
                      fincStep.imageUrl.getThumbSmallUrl(),
                      fincStep.imageUrl.width,
                      fincStep.imageUrl.height
              )
      ));
    }
    return steps;
  }

  /**
   * Keeps only each tag's name. Other tag fields are dropped, and duplicate names stay.
   */
  @NonNull
  static List<String> createTags(@NonNull List<Tag> tags) {
    List<String> list = new ArrayList<>();
    for (Tag tag : tags) {
      list.add(tag.name);
    }
    return list;
  }

  // Falls back to a still image built from the thumbnail when the movie has no URL.
  @NonNull
  static MediaInterface createMedia(@NonNull FincMovie fincMovie) {
    // TextUtils.isEmpty treats null and "" alike, so either one takes the image path. thumb is
    // read on both paths, so it must be non-null.
    if (!TextUtils.isEmpty(fincMovie.getUrl())) {
      return new Movie(
              fincMovie.getUrl(),
              fincMovie.thumb.url,
              fincMovie.thumb.getUrl(),
              fincMovie.width,
              fincMovie.height
      );
    }
    // The image carries the movie's width and height. thumb.url fills both of the first two slots,
    // and thumb.getUrl() fills the third.
    return new FincImage(
            fincMovie.thumb.url,
            fincMovie.thumb.url,
            fincMovie.thumb.getUrl(),
            fincMovie.width,
            fincMovie.height
    );
  }

  /**
   * The only helper here that accepts null: it returns an empty list, so callers always receive a
   * non-null list. Each tag keeps its id and name, and -1 fills the last two HashTag arguments.
   */
  @NonNull
  static List<HashTag> getConciergeTags(@Nullable List<FincTryConciergeTag> fincTryConciergeTags) {
    List<HashTag> tags = new ArrayList<>();
    if (fincTryConciergeTags == null) {
      return tags;
    }
    for (FincTryConciergeTag fincTryConciergeTag : fincTryConciergeTags) {
      tags.add(new HashTag(
          fincTryConciergeTag.getId(),
          fincTryConciergeTag.getName(),
          -1,
          -1
      ));
    }
    return tags;
  }
}
