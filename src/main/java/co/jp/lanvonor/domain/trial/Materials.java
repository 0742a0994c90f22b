/*
 * Serializable holder of an optional reference-servings text and a list of Ingredient, with value
 * equality and hashing over both fields.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class Materials implements Serializable {
    @Nullable
    private final String referenceServings;
    @NonNull
    private final List<Ingredient> ingredients;

    public Materials(@Nullable String referenceServings,
                     @NonNull List<Ingredient> ingredients) {
        this.referenceServings = referenceServings;
        this.ingredients = ingredients;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Materials material = (Materials) o;

        // Null-safe comparison: two null servings texts count as equal, but null against non-null
        // does not.
        if (referenceServings != null ? !referenceServings.equals(material.referenceServings) : material.referenceServings != null)
            return false;
        // List.equals checks size and order, so the same ingredients in a different order make the
        // two objects unequal.
        return ingredients.equals(material.ingredients);
    }

    @Override
    public int hashCode() {
        int result = referenceServings != null ? referenceServings.hashCode() : 0;
        result = 31 * result + ingredients.hashCode();
        return result;
    }
}
