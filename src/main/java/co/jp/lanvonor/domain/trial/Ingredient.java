/*
 * Immutable serializable pair of an ingredient name and an optional amount, compared and hashed by
 * both fields.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Tryの材料
 */
public class Ingredient implements Serializable {

    @NonNull
    private final String name;
    @Nullable
    private final String amount;

    public Ingredient(@NonNull String name, @Nullable String amount) {
        this.name = name;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Ingredient that = (Ingredient) o;

        if (!name.equals(that.name)) return false;
        // A null amount matches only another null amount; otherwise String.equals decides.
        return amount != null ? amount.equals(that.amount) : that.amount == null;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // A null amount contributes 0, so ("salt", null) hashes to "salt".hashCode() * 31.
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    @Nullable
    public String getAmount() {
        return amount;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
