/*
 * Holds a centimetre value whose symbol is CENTIMETER, so SiPrefixUnit converts it with ratio
 * 0.01; for example, 150 gives 1.5.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.Unit;

public class Centimeter extends SiPrefixUnit {

    @Override
    public Unit.Symbol getSymbol() {
        return getSpecificSymbol();
    }

    public Centimeter(double value) {
        super(value);
    }

    @Override
    public Symbol getSpecificSymbol() {
        return Symbol.CENTIMETER;
    }
}
