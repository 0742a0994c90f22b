package com.lanvonor.domain.meal;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;
import java.util.List;

/**
 * All reads and writes go through Single or Completable; void-like operations return Completable.
 */
public interface UserMealRepository {
  @NotNull
  Single<UserMealCourse> fetchMealAnalyzeResult(@NotNull String analyzeId, @NotNull String type);

  /**
   * Paging starts from an opaque cursor String.
   */
  @NotNull
  Single<UserMealPaging> fetch(@NotNull String cursor);

  @NotNull
  Single<List<UserMeal>> fetchByDay(@NotNull LocalDate date);

  @NotNull
  Single<UserMeal> fetchByRequl(int requl);

  @NotNull
  Single<UserMeal> save(@NotNull UserMeal userMeal);

  @NotNull
  Completable delete(@NotNull UserMeal userMeal);

  @NotNull
  Single<UserMealProfile> fetchProfile();

  @NotNull
  Single<UserMealProfile> saveProfile(@NotNull UserMealProfile profile);

  @NotNull
  Single<DietCourse> fetchDietCourse();

  @NotNull
  Single<List<DietCourseChoice>> fetchDietCourseChoices();

  @NotNull
  Single<DietCourse> saveDietCourse(@NotNull DietCourse dietCourse);

  /**
   * The query and cursor are passed separately, so each search page carries both.
   */
  @NotNull
  Single<FoodPaging> searchFood(@NotNull String query, @NotNull String cursor);

  /**
   * The count caps how many recorded foods of the given meal type are requested.
   */
  @NotNull
  Single<List<Food>> fetchRecordedFoods(@NotNull UserMeal.Type type, int count);

  @NotNull
  Single<List<RecommendedNutrient>> fetchRecommendedNutrient();

  @NotNull
  Single<Boolean> getIsFirstShown();

  /**
   * Stores the flag that getIsFirstShown reads back.
   */
  @NotNull
  Completable saveIsFirstShown(boolean isFirstShown);
}
