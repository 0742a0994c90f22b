/*
 * Mass amount tagged KILOGRAM, using the inherited base ratio of 1.
 */
package com.lanvonor.domain.common.model.unit;

public final class Kilogram extends SiBaseUnit {

    public Kilogram(double value) {
        super(value);
    }

    @Override
    public Symbol getSymbol() {
        return Symbol.KILOGRAM;
    }
}
