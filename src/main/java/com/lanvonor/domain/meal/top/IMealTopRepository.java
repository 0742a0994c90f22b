package com.lanvonor.domain.meal.top;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;

/**
 * Covers a from/to LocalDate range; no order between them is checked here.
 */
public interface IMealTopRepository {
  @NotNull
  Single<MealTop> fetchMealTop(@NotNull LocalDate from, @NotNull LocalDate to);
}
