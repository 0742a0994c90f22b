/*
 * Length amount tagged METRE, using the inherited base ratio of 1.
 */
package com.lanvonor.domain.common.model.unit;

public final class Metre extends SiBaseUnit {

    public Metre(double value) {
        super(value);
    }

    @Override
    public Symbol getSymbol() {
        return Symbol.METRE;
    }
}
