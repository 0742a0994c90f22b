/*
 * Base for SI-prefixed units. It converts to an SiBaseUnit the same way NonSiUnit does: the stored
 * value times the ratio held by the subclass's Symbol.
 */
package jp.co.lanvonor.fincapp.domain.model.common.unit;

import com.lanvonor.domain.common.model.unit.SiBaseUnit;
import com.lanvonor.domain.common.model.unit.SiBaseUnitConvertInterface;
import com.lanvonor.domain.common.model.unit.Unit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SiPrefixUnit extends Unit implements SiBaseUnitConvertInterface {
    /**
     * Both conversion methods below depend on this; if a subclass returns null here, they throw
     * NullPointerException.
     */
    public abstract Symbol getSpecificSymbol();

    public SiPrefixUnit(double value) {
        super(value);
    }

    @Override
    public SiBaseUnit toSiBaseUnit() {
        // For a Centimeter of 180, 180 × 0.01 gives an SiBaseUnit of 1.8.
        return new SiBaseUnit(getValue() * getSiBaseUnitRatio());
    }

    @Override
    public double getSiBaseUnitRatio() {
        return getSpecificSymbol().getRatio();
    }

    public enum Symbol implements Unit.Symbol {
        CENTIMETER(0.01);

        /**
         * Kotlin EnumEntries over the single constant, built once from values().
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final double ratio;

        Symbol(double ratio) {
            this.ratio = ratio;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final double getRatio() {
            return ratio;
        }
    }
}
