/*
 * Every test gets a fresh in-memory database. A meal is written with one DAO call that takes its
 * meal rows, nutrient rows and history rows together. Reads go through two relation queries: meals
 * with their nutrients, and meals with their history, ordered for one meal type and cut to a
 * limit. The last test also counts rows with raw SQL to look at the tables directly.
 */
package com.lanvonor.data.meal

import android.app.Application
import androidx.room.Room
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.Nutrient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The meal cache in a real (in-memory) Room database: saving a meal again replaces it and its
 * nutrients and updates its history, meals used for the asked meal type come first, and deleting
 * a meal removes its rows in the other tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MealDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.mealDao()

    @After
    fun close() = db.close()

    /**
     * Only the food with id 1 gets the unit name bowl; every other id has none.
     */
    private fun food(id: Long, name: String, nutrients: List<Nutrient>) =
        Food(id, name, "yomi", "maker", 150f, Food.Type.USER_GENERATED, nutrients, if (id == 1L) "bowl" else null)

    /**
     * A null meal type writes no history row, so the meal is stored without history; the history
     * row keys the meal by food.id converted to Int.
     */
    private fun save(food: Food, mealType: String?, lastUpdated: String) = dao.upserteMealHistory(
        listOf(MealEntity.toEntity(food)),
        NutrientEntity.toEntity(food),
        listOfNotNull(mealType?.let { MealHistoryEntity(food.id.toInt(), it, lastUpdated) })
    )

    @Test
    fun savingAMealAgainReplacesItsNutrientsAndUpdatesItsHistory() {
        save(food(1, "rice", listOf(Nutrient.Calorie(1000f), Nutrient.Protein(0.002f))), "breakfast", "100")
        // The second save for id 1 carries only Fat, so Calorie and Protein must be gone
        // afterwards, not merged with it.
        save(food(1, "brown rice", listOf(Nutrient.Fat(0.003f))), "breakfast", "200")

        val stored = dao.loadMealAndNutrientEntity().blockingGet().single().fromEntity()
        assertEquals("brown rice", stored.name)
        assertEquals("bowl", stored.unitName)
        assertEquals(Food.Type.USER_GENERATED, stored.type)
        assertEquals(listOf(Nutrient.Fat::class.java), stored.nutrient.map { it::class.java })
        assertEquals(0.003f, stored.nutrient.single().amountSI)

        // Both saves were for breakfast, so the later one with 200 replaces the row with 100
        // instead of adding a second row.
        val history = dao.loadMealAndMealHistoryEntity("breakfast", 10).blockingGet().single().mealHistory
        assertEquals(listOf("200"), history.map { it.lastUpdated })
    }

    @Test
    fun savingAMealForAnotherMealTypeKeepsItsEarlierHistory() {
        save(food(1, "rice", emptyList()), "breakfast", "100")
        save(food(1, "rice", emptyList()), "dinner", "200")

        val history = dao.loadMealAndMealHistoryEntity("dinner", 10).blockingGet().single().mealHistory
        // A different meal type gets its own history row for the same meal, so both rows survive.
        assertEquals(setOf("breakfast" to "100", "dinner" to "200"), history.map { it.mealType to it.lastUpdated }.toSet())
    }

    @Test
    fun mealsOfTheAskedTypeComeFirstThenByLastUpdateUpToTheLimit() {
        save(food(1, "rice", emptyList()), "lunch", "300")
        save(food(2, "toast", emptyList()), "breakfast", "100")
        save(food(3, "soup", emptyList()), null, "")
        save(food(4, "curry", emptyList()), "dinner", "500")

        val ids = { limit: Int -> dao.loadMealAndMealHistoryEntity("breakfast", limit).blockingGet().map { it.meal.id } }

        // Toast matches breakfast and comes first; the rest follow by lastUpdated descending,
        // curry 500 then rice 300, and soup, which has no history, comes last.
        assertEquals(listOf(2L, 4L, 1L, 3L), ids(10))
        // The limit is applied after ordering, so a limit of 2 keeps toast and curry.
        assertEquals(listOf(2L, 4L), ids(2))
    }

    @Test
    fun deletingAMealRemovesItsNutrientsAndHistory() {
        save(food(1, "rice", listOf(Nutrient.Calorie(1000f))), "lunch", "300")
        save(food(2, "toast", listOf(Nutrient.Calorie(2000f))), "lunch", "400")

        // The DAO returns the number of rows deleted: 1 the first time, 0 once the meal is gone.
        assertEquals(1, dao.deleteMealEntity(1))
        assertEquals(0, dao.deleteMealEntity(1))

        val left = dao.loadMealAndNutrientEntity().blockingGet().single()
        assertEquals(2L, left.meal.id)
        assertEquals(listOf(2L), left.nutrient.map { it.mealId })
        // Raw counts check the tables themselves, since the relation read above only shows rows
        // still joined to a meal.
        val nutrientCount = db.query("SELECT COUNT(*) FROM nutrient", null).use { it.moveToFirst(); it.getInt(0) }
        val historyCount = db.query("SELECT COUNT(*) FROM meal_history", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, nutrientCount)
        assertEquals(1, historyCount)
    }
}
