/*
 * Orders meals by the declaration order of their meal type; an element that is not a UserMeal
 * fails the cast.
 */
package com.lanvonor.domain.meal

import java.util.Comparator

internal class MealTypeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as UserMeal).mealType.ordinal, (o2 as UserMeal).mealType.ordinal)
    }
}
