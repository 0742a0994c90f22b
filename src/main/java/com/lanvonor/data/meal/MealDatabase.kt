/*
 * Room database holding meals, their nutrients and meal history in finc_meal.db at schema version
 * 3, opened lazily through an instance cached in the companion. Upgrades from versions 1 and 2 run
 * the two migrations in sequence, first adding the meal_history table and then the unit_name
 * column.
 */
package com.lanvonor.data.meal

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    version = 3,
    entities = [MealEntity::class, NutrientEntity::class, MealHistoryEntity::class],
    exportSchema = false
)
abstract class MealDatabase : RoomDatabase() {
    abstract fun mealDao(): MealDao

    companion object {
        private var instance: MealDatabase? = null

        @JvmStatic
        fun getDatabase(applicationContext: Context): MealDatabase {
            // The first call builds the database; later calls reuse the cached instance.
            var instance = this.instance
            if (instance == null) {
                instance =
                    Room
                        .databaseBuilder(
                            applicationContext,
                            MealDatabase::class.java,
                            "finc_meal.db"
                        )
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()
            }
            this.instance = instance
            return instance
        }

        @JvmStatic
        fun clear() {
            // Does nothing if getDatabase has not been called yet; otherwise deletes every row
            // from every table but keeps the schema, and clearAllTables must not run on the main
            // thread.
            if (instance != null) {
                instance!!.clearAllTables()
            }
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // meal_history is keyed by meal and meal type, so a meal has at most one history
                // row per type, and the foreign key declares cascading deletes from meal.
                database.execSQL(
                    "CREATE TABLE \n" +
                            "IF NOT EXISTS meal_history(\n" +
                            "    meal_id INTEGER NOT NULL,\n" +
                            "    meal_type TEXT NOT NULL,\n" +
                            "    last_updated TEXT NOT NULL,\n" +
                            "    FOREIGN KEY (meal_id) REFERENCES meal(id) ON DELETE CASCADE,\n" +
                            "    PRIMARY KEY (meal_id, meal_type)\n" +
                            ")"
                )

                database.execSQL(
                    "CREATE INDEX \n" +
                            "    index_meal_history_pk \n" +
                            "ON meal_history(meal_id, meal_type)"
                )

                database.execSQL(
                    "CREATE INDEX \n" +
                            "    index_meal_history_last_updated \n" +
                            "ON meal_history(last_updated) "
                )
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Meals that already exist get a null unit_name, which matches MealEntity's
                // nullable unitName.
                database.execSQL("ALTER TABLE meal ADD COLUMN unit_name TEXT")
            }
        }
    }

}
