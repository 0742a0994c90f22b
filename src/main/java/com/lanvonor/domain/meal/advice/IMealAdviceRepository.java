package com.lanvonor.domain.meal.advice;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;

/**
 * The range is given as two LocalDate values; no order between them is checked here.
 */
public interface IMealAdviceRepository {
  @NotNull
  Single<MealAdvices> fetchMealAdvices(@NotNull LocalDate from, @NotNull LocalDate to);
}
