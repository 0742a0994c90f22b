/*
 * Base for units outside the SI system. Each subclass names its Symbol, and that symbol's fixed
 * ratio converts the stored value into an SiBaseUnit by one multiplication.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.SiBaseUnit;
import com.lanvonor.domain.common.model.unit.SiBaseUnitConvertInterface;
import com.lanvonor.domain.common.model.unit.Unit;

public abstract class NonSiUnit extends Unit implements SiBaseUnitConvertInterface {

    /**
     * The constructor is package-private, so only subclasses in this package can extend this
     * class.
     */
    NonSiUnit(double value) {
        super(value);
    }

    public enum Symbol implements Unit.Symbol {
        POUNDS(0.45359237),
        FEET(0.3048),
        INCH(0.0254);
        private final double ratio;

        Symbol(double ratio) {
            this.ratio = ratio;
        }

        public double getRatio() {
            return ratio;
        }
    }

    @Override
    public SiBaseUnit toSiBaseUnit() {
        // Builds a new SiBaseUnit on each call; a value of 3 with INCH yields 3 × 0.0254 = 0.0762.
        return new SiBaseUnit(getValue() * getSiBaseUnitRatio());
    }

    @Override
    public double getSiBaseUnitRatio() {
        return getSpecificSymbol().getRatio();
    }

    public abstract Symbol getSpecificSymbol();
}
