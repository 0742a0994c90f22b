/*
 * Fixes NumberUnit's behaviour through its public API: the create factory, the conversions between
 * weight and length units, and the argument checks. Floats are compared within delta unless
 * another tolerance is given. Each measure type except Undefined must refuse negative values with
 * IllegalArgumentException.
 */
package co.jp.lanvonor.domain.unit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Body weight and height are entered and shown in the user's own unit and converted by these rules. */
class NumberUnitTest {
    /**
     * An absolute float tolerance, wide enough for conversion rounding.
     */
    private val delta = 0.01f

    @Test
    fun createKnowsOnlyKilogramCentimetreFeetAndInch() {
        assertTrue(NumberUnit.create(60f, "kg") is NumberUnit.Kilogram)
        assertTrue(NumberUnit.create(170f, "cm") is NumberUnit.Centimetre)
        assertTrue(NumberUnit.create(5f, "feet") is NumberUnit.Feet)
        assertTrue(NumberUnit.create(60f, "inch") is NumberUnit.Inch)
        // Only the four listed unit strings are recognized. "lbs" and "m", which unit() itself
        // returns, still give Undefined, and so does null.
        assertTrue(NumberUnit.create(132f, "lbs") is NumberUnit.Undefined)
        assertTrue(NumberUnit.create(1.7f, "m") is NumberUnit.Undefined)
        assertTrue(NumberUnit.create(1f, null) is NumberUnit.Undefined)
        // Undefined's unit() is empty, and its negative value is not refused.
        assertEquals("", NumberUnit.create(-3f, "stone").unit())
    }

    @Test
    fun weightConvertsBetweenKilogramGramAndPounds() {
        val kg = NumberUnit.Kilogram(60f)
        assertEquals(60000f, kg.toGram().value, delta)
        // 60 kg is about 132.277 lb, and converting back must return 60 within delta.
        assertEquals(132.277f, kg.toPounds().value, delta)
        assertEquals(60f, kg.toPounds().toKilogram().value, delta)
        assertEquals(60f, NumberUnit.Gram(60000f).toKilogram().value, delta)
        assertEquals("lbs", kg.toPounds().unit())
    }

    @Test
    fun heightSplitsIntoFeetAndInches() {
        val feetInch = NumberUnit.Centimetre(175f).toFeetInch()
        assertEquals(5f, feetInch.feet.value, delta)
        // 175 cm is about 68.898 in, which is 5 ft (60 in) plus about 8.90 in.
        assertEquals(8.90f, feetInch.inch.value, delta)
        // The round trip back to centimetres gets a looser tolerance of 0.1.
        assertEquals(175f, feetInch.toCentimetre().value, 0.1f)
        assertEquals(1.75f, NumberUnit.Centimetre(175f).toMetre().value, delta)
        assertEquals(175f, NumberUnit.Metre(1.75f).toCentimetre().value, 0.1f)
        assertEquals("m", NumberUnit.Metre(1.75f).unit())
        assertEquals("cm", NumberUnit.Centimetre(175f).unit())
    }

    @Test
    fun inchesOfTwelveOrMoreCarryIntoFeet() {
        val thirty = NumberUnit.Inch(30f).toFeetInch()
        // 30 inches is 2 ft 6 in.
        assertEquals(2f, thirty.feet.value, delta)
        assertEquals(6f, thirty.inch.value, delta)
        val twelve = NumberUnit.FeetInch(NumberUnit.Feet(5f), NumberUnit.Inch(12f))
        // Building a FeetInch with 12 inches carries them over, giving 6 ft 0 in.
        assertEquals(6f, twelve.feet.value, delta)
        assertEquals(0f, twelve.inch.value, delta)
        // 5 ft 6 in is 5.5 ft and also 66 in.
        assertEquals(5.5f, NumberUnit.FeetInch(NumberUnit.Feet(5f), NumberUnit.Inch(6f)).toFeet().value, delta)
        assertEquals(66f, NumberUnit.FeetInch(NumberUnit.Feet(5f), NumberUnit.Inch(6f)).toInch().value, delta)
    }

    @Test
    fun zeroIsAllowedButNegativeMeasuresAreRefused() {
        assertEquals(0f, NumberUnit.Kilogram(0f).value, 0f)
        listOf<() -> Any>(
            { NumberUnit.Kilogram(-1f) }, { NumberUnit.Gram(-1f) }, { NumberUnit.Pounds(-1f) },
            { NumberUnit.Metre(-1f) }, { NumberUnit.Centimetre(-1f) }, { NumberUnit.Feet(-1f) },
            { NumberUnit.Inch(-1f) },
        ).forEach { make ->
            try {
                // Each lambda builds one measure with -1.
                make()
                // This AssertionError is not caught by the IllegalArgumentException handler, so a
                // measure that accepts -1 fails the test.
                throw AssertionError("a negative measure was accepted")
            } catch (expected: IllegalArgumentException) {
            }
        }
        // Undefined does no check
        assertEquals(-1f, NumberUnit.Undefined(-1f).value, 0f)
    }
}
