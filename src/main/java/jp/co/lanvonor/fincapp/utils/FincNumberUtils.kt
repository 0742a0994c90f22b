/*
 * Small integer helpers: counting and splitting decimal digits, parsing a float with a default,
 * and making short strings for badge counts and large numbers.
 */
package jp.co.lanvonor.fincapp.utils

object FincNumberUtils {
    fun getDigits(x: Int): Int {
        var x = x
        var ret = 1
        do {
            // Divides by ten until the value reaches zero, so 0 and 9 count 1 digit and 1234
            // counts 4.
            x /= 10
            if (x != 0) {
                ret++
            } else {
                break
            }
        } while (true)
        return ret
    }

    fun getMaxDigitsNumber(x: Int): Int {
        val intArr = getDigitNumber(x)
        val max = intArr.size - 1
        return intArr[max]
    }

    /**
     * Digits come out least significant first, so 1234 gives [4, 3, 2, 1], and getMaxDigitsNumber,
     * which reads the last slot, returns the leading digit 1.
     */
    fun getDigitNumber(x: Int): IntArray {

        var x = x
        val digitNum = getDigits(x)
        var i = 0
        val retv = IntArray(digitNum)
        do {
            retv[i] = x % 10
            i += 1
            x /= 10
            val noMoreNum = x == 0 && x % 10 == 0
            if (noMoreNum) {
                break
            }

        } while (true)

        return retv
    }


    fun safeParseFloat(stringValue: String, defaultValue: Float): Float {
        return try {
            stringValue.toFloat()
        } catch (exception: NumberFormatException) {
            defaultValue
        }
    }


    fun formatLargeBadgeNumber(nums: Int): String {
        var numString = ""
        if (nums > 0) {
            numString = if (nums > 99) "99+" else "$nums"
        }
        return numString
    }

    fun formatLargeBoundNumber(nums: Int): String {
        var numString = ""
        if (nums > 0) {
            numString = if (nums > 999) "999+" else "$nums"
        }
        return numString
    }

    fun formatLargeNumber(nums: Int): String {
        // Truncates to one decimal: 1,999,999 gives '1.9M', 12,345 gives '12.3K' and 999 stays
        // '999'.
        return if (nums >= 1000000) "${nums / 1000000}.${nums % 1000000 / 100000}M" else if (nums >= 1000) "${nums / 1000}.${nums % 1000 / 100}K" else nums.toString() + ""
    }
}
