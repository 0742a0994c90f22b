/*
 * Component holding one indication as four strings, kind, name, unit and value, which Gson fills
 * from the same-named JSON keys; the getters return them unchanged.
 */
package com.lanvonor.domain.common.model.newtrial;

import com.google.gson.annotations.SerializedName;

public final class FincIndication implements FincTryComponentData {
    @SerializedName("kind")
    private final String kind;
    @SerializedName("name")
    private final String name;
    @SerializedName("unit")
    private final String unit;
    /**
     * The value is kept as a String, not a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    @SerializedName("value")
    private final String value;

    public FincIndication(final String kind, final String name, final String unit, final String value) {
        this.kind = kind;
        this.name = name;
        this.unit = unit;
        this.value = value;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getValue() {
        return this.value;
    }
}
