/*
 * Abstract immutable amount: the double is fixed at construction, and each subclass reports its
 * symbol of type T.
 */
package com.lanvonor.domain.common.model.unit;

abstract public class Unit<T extends Unit.Symbol> {

    /**
     * Empty marker for symbol types.
     */
    public interface Symbol{}

    private final double value;

    protected Unit(double value) {
        this.value = value;
    }

    final public double getValue() {
        return this.value;
    }

    abstract public T getSymbol();

}
