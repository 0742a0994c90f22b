/*
 * Base-unit value type that holds a double and converts to the base unit by multiplying by a
 * ratio, while subclasses supply the symbol.
 */
package com.lanvonor.domain.common.model.unit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public class SiBaseUnit extends Unit<SiBaseUnit.Symbol> implements SiBaseUnitConvertInterface{

    public SiBaseUnit(double value) {
        super(value);
    }

    public enum Symbol implements Unit.Symbol {
        METRE,
        KILOGRAM;

        /**
         * Kotlin-style entries list built once from values(), in declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    @Override
    public Symbol getSymbol() {
        // Subclasses must override this, because calling it on a plain instance throws.
        throw new AssertionError("You should implement your symbol");
    }

    @Override
    public SiBaseUnit toSiBaseUnit() {
        // With the ratio of 1, a value of 2.5 converts to 2.5.
        return new SiBaseUnit(this.getValue() * getSiBaseUnitRatio());
    }

    @Override
    public double getSiBaseUnitRatio() {
        return 1;
    }
}
