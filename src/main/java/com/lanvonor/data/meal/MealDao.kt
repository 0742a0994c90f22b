package com.lanvonor.data.meal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import io.reactivex.Single
import timber.log.Timber

@Dao
interface MealDao {
    /**
     * Upsert updates any meal or nutrient row with the same primary key in place, so the meal's
     * history rows stay.
     */
    @Upsert
    fun insertMealEntityAndNutrientEntity(Meals: List<MealEntity>, nutrients: List<NutrientEntity>)

    @Query("SELECT * FROM meal")
    @Transaction
    fun loadMealAndNutrientEntity(): Single<List<MealAndNutrientsEntity>>

    @Query("DELETE FROM meal WHERE id = :id")
    fun deleteMealEntity(id: Long): Int

    @Query("DELETE FROM nutrient WHERE mealId = :mealId")
    fun deleteNutrientEntity(mealId: Long): Int

    /**
     * Exceptions are logged and rethrown, so the transaction rolls back and callers see the failure.
     */
    @Transaction
    fun upserteMealHistory(
        meals: List<MealEntity>,
        nutrients: List<NutrientEntity>,
        mealHistory: List<MealHistoryEntity>
    ) {
        try {
            // The meals' old nutrients go first, so saving a meal again replaces its nutrients
            meals.forEach { deleteNutrientEntity(it.id) }
            insertMealEntityAndNutrientEntity(meals, nutrients)

            // An ignored insert returns -1, meaning the row exists and is updated instead
            mealHistory.forEach { mh ->
                val mealHistoryId = insertMealHistory(mh)
                if (mealHistoryId == -1L) {
                    updateMealHistory(mh)
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * IGNORE makes an existing history row return -1 instead of throwing, which drives the update
     * above.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMealHistory(mealHistory: MealHistoryEntity): Long

    @Update
    fun updateMealHistory(mealHistory: MealHistoryEntity)

    // Meals used for the given meal type come first, then the rest by last update
    @Query(
        "SELECT meal.*, case when meal_history.meal_type = :mealType then ('9000' || last_updated) when meal_history.last_updated is null then '1' else last_updated end as 'max_update' from meal left join meal_history on meal.id = meal_history.meal_id group by meal.id having max(max_update) order by max_update desc limit :limit"
    )
    /**
     * Rows of the matching type get '9000' prefixed so that, compared as text, they sort before
     * plain last_updated values. Meals with no history get '1' and sort last. The limit caps the
     * rows returned.
     */
    @Transaction
    fun loadMealAndMealHistoryEntity(mealType: String, limit: Int): Single<List<MealAndMealHistoryEntity>>
}
