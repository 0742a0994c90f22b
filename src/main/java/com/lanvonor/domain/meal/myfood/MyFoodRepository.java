package com.lanvonor.domain.meal.myfood;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * My foods are addressed by a long id for delete and update.
 */
public interface MyFoodRepository {
  @NotNull
  Single<MyFoods> fetchMyFoodList();

  @NotNull
  Single<MyFoodButtonBase> fetchMyFoodButton();

  @NotNull
  Single<List<MyFoodNutritionItem>> fetchMyFoodNutrientItemList();

  @NotNull
  Single<List<MyFoodRegistrationItem>> fetchMyFoodRegistrationList();

  @NotNull
  Completable deleteMyFood(long id);

  /**
   * Registering yields the new MyFood, while updating with the same data type only completes.
   */
  @NotNull
  Single<MyFood> registerMyFood(@NotNull MyFoodRegistrationData data);

  @NotNull
  Completable updateMyFood(long id, @NotNull MyFoodRegistrationData data);
}
