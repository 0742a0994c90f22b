/*
 * Builds a year checked against the system clock's current year when the object is constructed.
 */
package com.lanvonor.domain.common.model

import java.util.Calendar

class Year(val value: Int){
    init {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val minYear = currentYear - 150
        // Both bounds are inclusive: currentYear - 150 and currentYear pass, while one year beyond
        // either bound throws.
        if(value < minYear || currentYear < value)
            throw AssertionError("$value range should from $minYear' to $currentYear")
    }
}
