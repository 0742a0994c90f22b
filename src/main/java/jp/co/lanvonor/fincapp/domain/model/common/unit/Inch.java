/*
 * Holds an inch value whose symbol is INCH, so NonSiUnit multiplies it by 0.0254; for example, 10
 * gives 0.254.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.Unit;

public class Inch extends NonSiUnit {

    @Override
    public Unit.Symbol getSymbol() {
        return getSpecificSymbol();
    }

    public Inch(double value) {
        super(value);
    }

    @Override
    public Symbol getSpecificSymbol() {
        return Symbol.INCH;
    }
}
