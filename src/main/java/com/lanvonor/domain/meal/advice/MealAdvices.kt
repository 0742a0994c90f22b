/*
 * Holds one advice per day in a map and a day cursor, `currentDate`, that starts at today. The
 * navigation methods change the cursor and return the same instance rather than a copy.
 * `addAdvices` merges more days into the same map, and the oldest loaded day decides whether and
 * which earlier week to prefetch.
 */
package com.lanvonor.domain.meal.advice

import com.lanvonor.domain.meal.top.MealTop
import java.time.LocalDate

data class MealAdvices(
 val advices: HashMap<LocalDate, MealAdvice>
) {

 /**
  * This is declared outside the constructor, so the generated equals, hashCode and copy ignore it.
  */
 var currentDate: LocalDate = LocalDate.now()
  private set

 companion object {
  fun create(adviceList: List<MealAdvice>): MealAdvices {
   val advices = hashMapOf<LocalDate, MealAdvice>()
   // When two advices share a date, the later one in the list replaces the earlier.
   adviceList.forEach { advices[it.date] = it }
   return MealAdvices(advices)
  }
 }

 fun adviceList(): List<MealAdvice> = advices.values.toList()

 private fun oldestDate(): LocalDate? = adviceList().minByOrNull { it.date }?.date

 fun currentAdvice(): MealAdvice {
  // A day with no loaded advice yields an empty advice for that date instead of null.
  return advices[currentDate] ?: MealAdvice.createEmpty(currentDate)
 }

 /**
  * The cursor may step forward only while it is before today, so it never passes today.
  */
 fun canProceedNext(): Boolean = currentDate < LocalDate.now()

 fun next(): MealAdvices {
  currentDate = currentDate.plusDays(1)
  return this
 }

 fun needsPrefetch(): Boolean {
  // If nothing is loaded, there is no oldest day and so no prefetch.
  val oldestDate = oldestDate() ?: return false
  val prefetchCapacity = 3
   return MealTop.duration(oldestDate = oldestDate, currentDate) <= prefetchCapacity
 }

 fun prefetchDuration(): Pair<LocalDate?, LocalDate?> {
  // This gives the seven days just before the oldest loaded day: if the oldest is day 10, end is
  // day 9 and start is day 3. Both are null when nothing is loaded.
  val end = oldestDate()?.minusDays(1)
  val start = end?.minusDays(6)
  return start to end
 }

 fun hasPrevData(): Boolean {
  return adviceList().any{ it.date ==currentDate.minusDays(1) }
 }

 fun prev() :MealAdvices {
  currentDate = currentDate.minusDays(1)
  return this
 }

 fun addAdvices(advices: List<MealAdvice>): MealAdvices {
  advices.forEach { this.advices[it.date] = it }
  return this
 }

 fun onTheTargetDay(targetDay: LocalDate): MealAdvices {
  currentDate = targetDay
  return this
 }
}
