/*
 * Holds a pound value whose symbol is POUNDS, so NonSiUnit multiplies it by 0.45359237; for
 * example, 2 gives 0.90718474.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.Unit;

public class Pounds extends NonSiUnit {
    @Override
    public Unit.Symbol getSymbol() {
        return getSpecificSymbol();
    }

    public Pounds(double value) {
        super(value);
    }

    @Override
    public Symbol getSpecificSymbol() {
        return Symbol.POUNDS;
    }
}
