/*
 * Keeps a running average, minimum and maximum of Float samples, and subtracts one average from
 * another.
 */
package jp.co.lanvonor.analytics.tracking.profilers

/**
 * This is just a simple wrapper to calculate averages easily
 */
class AverageValue(average: Float = 0f) {

    /**
     * Starts at the constructor value, which never enters totalSum, so the first addValue
     * overwrites it.
     */
    var average = average
        private set

    private var totalSum = 0f
    /**
     * Holds the count including the sample being added, so samples 4 and 8 give (4 + 8) / 2 = 6.
     */
    private var counter = 1

    var minValue = Float.MAX_VALUE
        private set

    var maxValue = Float.MIN_VALUE
        private set

    fun addValue(value: Float) {
        if (minValue > value) {
            minValue = value
        }
        if (maxValue < value) {
            maxValue = value
        }
        totalSum += value
        average = totalSum / counter
        counter++
    }

    operator fun minus(averageTwo: AverageValue) = AverageValue(average - averageTwo.average)

    override fun equals(other: Any?): Boolean {
        if (other !is AverageValue) return false
        return this.average.compareTo(other.average) == 0
    }

    override fun hashCode() = average.hashCode()

    override fun toString() = "$average"
}
