/*
 * Declares loading meal settings and saving them back.
 */
package com.lanvonor.domain.meal.settings;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

public interface MealSettingsRepository {
  @NotNull
  Single<MealSettings> fetchMealSettings();

  @NotNull
  Completable saveMealSettings(@NotNull MealSettings settings);
}
