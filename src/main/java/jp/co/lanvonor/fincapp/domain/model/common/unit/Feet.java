/*
 * Holds a feet value whose symbol is FEET, so NonSiUnit multiplies it by 0.3048; for example, 5
 * gives 1.524.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.Unit;

public class Feet extends NonSiUnit {
    @Override
    public Unit.Symbol getSymbol() {
        return getSpecificSymbol();
    }

    public Feet(double value) {
        super(value);
    }

    @Override
    public Symbol getSpecificSymbol() {
        return Symbol.FEET;
    }
}
