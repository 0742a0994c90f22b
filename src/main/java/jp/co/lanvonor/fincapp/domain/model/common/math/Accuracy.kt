/*
 * Rounds values to zero, one, two or three decimal places; each constant holds the power-of-ten
 * scale it rounds by.
 */
package jp.co.lanvonor.fincapp.domain.model.common.math

enum class Accuracy(val decimal: Int) {
    DEFAULT(1),
    FIRST(10),
    SECOND(100),
    THIRD(1000);

    companion object {
        @JvmStatic
        fun calculate(d: Double, accuracy: Accuracy): Double {
            // Scale, round half up, then divide back: 1.26 with FIRST gives 13, then 1.3.
            return Math.round(d * accuracy.decimal).toDouble() / accuracy.decimal
        }

        @JvmStatic
        fun calculate(f: Float, accuracy: Accuracy): Float {
            return Math.round(f * accuracy.decimal).toFloat() / accuracy.decimal
        }
    }
}
