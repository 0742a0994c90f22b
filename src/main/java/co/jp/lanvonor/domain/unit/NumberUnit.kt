/*
 * Represents weights and lengths as immutable values that convert between metric and imperial
 * units. create turns a unit string into a concrete value, and callers then reach other units
 * through the WeightUnit or HeightUnit methods. Weight conversions go through kilograms and most
 * length conversions through metres, using the ratio constants in the companion. Every concrete
 * unit except Undefined rejects negative values in its constructor with IllegalArgumentException.
 * Converting to a class's own unit returns the same instance.
 */
package co.jp.lanvonor.domain.unit

sealed class NumberUnit {

    companion object {

        // for weight
        private const val RATIO_FROM_KG_TO_G = 1000f
        /**
         * Pounds per kilogram, so 70 kg becomes 154.3234 lbs.
         */
        private const val RATIO_FROM_KG_TO_POUNDS = 2.20462f

        // for length
        private const val RATIO_FROM_METRE_TO_FEET = 3.28084f
        private const val RATIO_FROM_METRE_TO_CENTIMETER = 100f
        /**
         * Inches per metre, used directly by Metre, Centimetre and Inch, while FeetInch derives
         * inches through feet instead.
         */
        private const val RATIO_FROM_METRE_TO_INCH = 39.3701f
        /**
         * Inches per foot, used both to split fractional feet into inches and to carry inches into
         * feet.
         */
        private const val RATIO_FROM_FEET_TO_INCH = 12f

        /**
         * FeetInch carries inches into feet once the inch part reaches this value, so a stored
         * inch part stays below 12.
         */
        private const val MAX_INCH_VALUE = 12f

        // unit name for value
        private const val UNIT_KILOGRAM = "kg" // basic
        private const val UNIT_GRAM = "g"
        private const val UNIT_POUNDS = "lbs"
        /**
         * create() does not read this one, so it never yields Metre.
         */
        private const val UNIT_METRE = "m"    // basic
        private const val UNIT_CENTIMETRE = "cm"
        private const val UNIT_FEET = "feet"
        private const val UNIT_INCH = "inch"
        /**
         * Only FeetInch.unit returns this; create has no branch for it, nor for gram or pounds.
         */
        private const val UNIT_FEET_INCH = "ft in"

        /**
         * Matching is exact and case-sensitive, so null or any other string such as "lbs" or "KG"
         * gives Undefined with the value unchecked. A negative value with a known unit throws from
         * that unit's constructor instead.
         */
        @JvmStatic
        fun create(value: Float, measurementSystemType: String?): NumberUnit = when (measurementSystemType) {
            UNIT_KILOGRAM -> Kilogram(value)
            UNIT_CENTIMETRE -> Centimetre(value)
            UNIT_FEET -> Feet(value)
            UNIT_INCH -> Inch(value)
            else -> Undefined(value)
        }
    }

    /**
     * Implemented by Kilogram, Gram and Pounds only; Undefined and the length classes lack it, so
     * callers must check the type before converting.
     */
    interface WeightUnit {
        fun toGram(): Gram
        fun toKilogram(): Kilogram
        fun toPounds(): Pounds
    }

    /**
     * Implemented by every length class, FeetInch included.
     */
    interface HeightUnit {
        fun toMetre(): Metre
        fun toCentimetre(): Centimetre
        fun toFeet(): Feet
        fun toInch(): Inch
        fun toFeetInch(): FeetInch
    }

    abstract fun unit(): String

    /**
     * Holds a value whose unit string was not recognised; it has no conversions and accepts
     * negative values.
     */
    class Undefined(val value: Float) : NumberUnit() {
        override fun unit(): String = ""
    }


    class Kilogram(val value: Float) : NumberUnit(), WeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("kilogram must be over 0.")
        }

        override fun toGram(): Gram = Gram(value * RATIO_FROM_KG_TO_G)
        override fun toPounds(): Pounds = Pounds(value * RATIO_FROM_KG_TO_POUNDS)
        override fun toKilogram(): Kilogram = this
        override fun unit(): String = UNIT_KILOGRAM
    }

    class Gram(val value: Float) : NumberUnit(), WeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("gram must be over 0.")
        }

        override fun toKilogram(): Kilogram = Kilogram(value / RATIO_FROM_KG_TO_G)
        /**
         * Goes through kilograms: 500 g is 0.5 kg, which gives about 1.1023 lbs.
         */
        override fun toPounds(): Pounds = Pounds(value / RATIO_FROM_KG_TO_G * RATIO_FROM_KG_TO_POUNDS)
        override fun toGram(): Gram = this
        override fun unit(): String = UNIT_GRAM
    }

    class Pounds(val value: Float) : NumberUnit(), WeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("pounds must be over 0.")
        }

        /**
         * 10 lbs is about 4.5359 kg, so about 4535.9 g.
         */
        override fun toGram(): Gram = Gram(value / RATIO_FROM_KG_TO_POUNDS * RATIO_FROM_KG_TO_G)
        override fun toKilogram(): Kilogram = Kilogram(value / RATIO_FROM_KG_TO_POUNDS)
        override fun toPounds(): Pounds = this
        override fun unit(): String = UNIT_POUNDS
    }

    class Metre(val value: Float) : NumberUnit(), HeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("centimeter must be over 0.")
        }

        override fun toMetre(): Metre = this
        override fun toCentimetre(): Centimetre = Centimetre(value * RATIO_FROM_METRE_TO_CENTIMETER)
        override fun toFeet(): Feet = Feet(value * RATIO_FROM_METRE_TO_FEET)
        override fun toInch(): Inch = Inch(value * RATIO_FROM_METRE_TO_INCH)
        override fun toFeetInch(): FeetInch {
            val feetValue = value * RATIO_FROM_METRE_TO_FEET
            // Feet keeps the whole part only, and the fraction is turned into inches; values are
            // non-negative, so toInt acts as floor. 1.75 m gives 5 ft and about 8.90 in.
            return FeetInch(Feet(feetValue.toInt().toFloat()), Inch((feetValue - feetValue.toInt()) * RATIO_FROM_FEET_TO_INCH))
        }

        override fun unit(): String = UNIT_METRE
    }

    class Centimetre(val value: Float) : NumberUnit(), HeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("centimeter must be over 0.")
        }

        override fun toMetre(): Metre = Metre(value / RATIO_FROM_METRE_TO_CENTIMETER)
        override fun toCentimetre(): Centimetre = this
        /**
         * 180 cm is 1.8 m, giving about 5.9055 ft here and about 70.866 in from toInch.
         */
        override fun toFeet(): Feet = Feet(value / RATIO_FROM_METRE_TO_CENTIMETER * RATIO_FROM_METRE_TO_FEET)
        override fun toInch(): Inch = Inch(value / RATIO_FROM_METRE_TO_CENTIMETER * RATIO_FROM_METRE_TO_INCH)
        override fun toFeetInch(): FeetInch {
            // This is the same split as in Metre: 175 cm gives 5 ft and about 8.90 in.
            val feetValue = value / RATIO_FROM_METRE_TO_CENTIMETER * RATIO_FROM_METRE_TO_FEET
            return FeetInch(Feet(feetValue.toInt().toFloat()), Inch((feetValue - feetValue.toInt()) * RATIO_FROM_FEET_TO_INCH))
        }

        override fun unit(): String = UNIT_CENTIMETRE
    }

    class Feet(val value: Float) : NumberUnit(), HeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("feet must be over 0.")
        }

        /**
         * 6 ft gives about 1.8288 m.
         */
        override fun toMetre(): Metre = Metre(value / RATIO_FROM_METRE_TO_FEET)
        override fun toCentimetre(): Centimetre = Centimetre(value / RATIO_FROM_METRE_TO_FEET * RATIO_FROM_METRE_TO_CENTIMETER)
        override fun toFeet(): Feet = this
        override fun toInch(): Inch = Inch(value * RATIO_FROM_FEET_TO_INCH)
        /**
         * Unlike Metre.toFeetInch, the fraction is not split into inches here: Feet(5.5) yields
         * 5.5 ft and 0 in.
         */
        override fun toFeetInch(): FeetInch = FeetInch(this, Inch(0f))

        override fun unit(): String = UNIT_FEET
    }

    class Inch(val value: Float) : NumberUnit(), HeightUnit {

        init {
            if (value < 0) throw IllegalArgumentException("inch must be over 0.")
        }

        override fun toMetre(): Metre = Metre(value / RATIO_FROM_METRE_TO_INCH)
        override fun toCentimetre(): Centimetre = Centimetre(value / RATIO_FROM_METRE_TO_INCH * RATIO_FROM_METRE_TO_CENTIMETER)
        /**
         * 30 in gives 2.5 ft.
         */
        override fun toFeet(): Feet = Feet(value / RATIO_FROM_FEET_TO_INCH)
        override fun toInch(): Inch = this
        /**
         * The FeetInch constructor carries whole feet, so Inch(30) becomes 2 ft 6 in.
         */
        override fun toFeetInch(): FeetInch = FeetInch(Feet(0f), this)

        override fun unit(): String = UNIT_INCH
    }

    /**
     * Holds a feet part and an inch part; only the inch part is normalised, so the feet part may
     * keep a fraction.
     */
    class FeetInch(feetArg: Feet, inchArg: Inch) : NumberUnit(), HeightUnit {

        val feet: Feet
        val inch: Inch

        init {
            // carry whole feet out of an inch value of 12 or more
            if (inchArg.value >= MAX_INCH_VALUE) {
                // With 30 in over 5 ft, 30 / 12 = 2.5 truncates to 2, so feet becomes 7 and inch
                // becomes 30 - 24 = 6; exactly 12 in gives 1 ft and 0 in.
                feet = Feet(feetArg.value + (inchArg.value / RATIO_FROM_FEET_TO_INCH).toInt())
                inch = Inch(inchArg.value - ((inchArg.value / RATIO_FROM_FEET_TO_INCH).toInt() * RATIO_FROM_FEET_TO_INCH))
            } else {
                feet = feetArg
                inch = inchArg
            }
        }

        /**
         * Both parts go through feet: 5 ft 9 in gives about 1.524 + 0.2286 = 1.7526 m.
         */
        override fun toMetre(): Metre = Metre(feet.value / RATIO_FROM_METRE_TO_FEET + inch.value / RATIO_FROM_FEET_TO_INCH / RATIO_FROM_METRE_TO_FEET)
        override fun toCentimetre(): Centimetre = Centimetre(feet.value / RATIO_FROM_METRE_TO_FEET * RATIO_FROM_METRE_TO_CENTIMETER + inch.value / RATIO_FROM_FEET_TO_INCH / RATIO_FROM_METRE_TO_FEET * RATIO_FROM_METRE_TO_CENTIMETER)
        /**
         * 5 ft 6 in gives 5.5 ft here and 66 in from toInch.
         */
        override fun toFeet(): Feet = Feet(feet.value + inch.value / RATIO_FROM_FEET_TO_INCH)
        override fun toInch(): Inch = Inch(inch.value + feet.value * RATIO_FROM_FEET_TO_INCH)
        override fun toFeetInch(): FeetInch = this

        override fun unit(): String = UNIT_FEET_INCH
    }
}
